/*
 * A mutable holder that parseDeviceType fills with a resolution, which defaults to 203.
 */
package com.syrovia.bluetooth;

public final class DpiSetting {
	public int dpi = 203;
}
