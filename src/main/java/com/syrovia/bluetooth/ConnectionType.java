/*
 * The connection kinds parseDeviceType derives from a name; None means not a printer.
 */
package com.syrovia.bluetooth;

public enum ConnectionType {
	None,
	LSPP,
	SPP,
	BLE,
	Dual
}
