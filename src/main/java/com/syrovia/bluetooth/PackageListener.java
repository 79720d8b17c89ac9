/*
 * Declares no methods; PackageReader keeps a field of this type.
 */
package com.syrovia.bluetooth;

public interface PackageListener {
}
