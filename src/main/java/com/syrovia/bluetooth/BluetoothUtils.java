/*
 * Static helpers around the default Android Bluetooth adapter for finding, classifying, pairing
 * and disconnecting printers. The central path is parseDeviceType, which accepts a device name as
 * a printer in one of two ways: the name matches an entry in a decoded list of LSPP names, or it
 * ends in a numeric serial after its last '-' that passes a check digit. The digits of that serial
 * pick the connection type and, when a holder is given, the dpi. getConnectionType, isPrinter and
 * getBondedPrinters all go through it without a dpi holder. Adapter lookups return null, "" or
 * false instead of throwing, and pairing and PIN setting call BluetoothDevice methods by
 * reflection.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.syrovia.codec.string.StringDecoder;
import com.syrovia.common.Logger;
import com.syrovia.common.StringUtils;
import com.syrovia.printer.DzPrinter;
import com.syrovia.printer.IDzPrinter;
import com.syrovia.printer.PrinterStrings;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class BluetoothUtils {
	private static Logger logger = Logger.getLogger("Bluetooth.Utils");

	/**
	 * Decoded once when the class loads; parseDeviceType splits it on each call and compares each
	 * trimmed entry with the device name, ignoring case.
	 */
	private static String lsppNames = StringDecoder.decode(PrinterStrings.lsppNames);
	/**
	 * The standard Serial Port Profile UUID used for RFCOMM connections.
	 */
	public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * @param bat 本地蓝牙适配器。
	 * @param address 远程蓝牙设备的地址。
	 * @return 远程蓝牙设备的名称。
	 */
	private static String getDeviceName(BluetoothAdapter bat, String address) {
		String name = "";

		// Any failure, including a missing adapter or a bad address, leaves the result as ""
		// rather than throwing.
		try {
			BluetoothDevice device = getRemoteDevice(bat, address);
			name = device == null ? "" : device.getName();
		} catch (Throwable t) {
		}

		return name;
	}

	/**
	 * @param address 远程蓝牙设备的地址。
	 * @return 远程蓝牙设备的名称。
	 */
	public static String getDeviceName(String address) {
		return getDeviceName(BluetoothAdapter.getDefaultAdapter(), address);
	}

	/**
	 * 取消设备扫描。
	 */
	public static void cancelDiscovery() {
		try {
			BluetoothAdapter bat = BluetoothAdapter.getDefaultAdapter();
			if (bat != null && bat.isDiscovering()) {
				bat.cancelDiscovery();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * 根据蓝牙地址取得对应的蓝牙设备对象。
	 *
	 * @param bat 本地蓝牙适配器。
	 * @param address 远程设备的蓝牙地址。
	 * @return 远程蓝牙设备。
	 */
	public static BluetoothDevice getRemoteDevice(BluetoothAdapter bat, String address) {
		// Returns null when bat is null or when getRemoteDevice rejects the address (it throws
		// IllegalArgumentException for a malformed address); the rejection is logged.
		if (bat != null) {
			try {
				return bat.getRemoteDevice(address);
			} catch (Exception e) {
				logger.warn("BluetoothUtils.getRemoteDevice(.., %s) failed for %s", address, e.toString());
			}
		}

		return null;
	}

	/**
	 * 根据蓝牙地址取得对应的蓝牙设备对象。
	 *
	 * @param address 远程设备的蓝牙地址。
	 * @return 远程蓝牙设备。
	 */
	public static BluetoothDevice getRemoteDevice(String address) {
		try {
			BluetoothAdapter bat = BluetoothAdapter.getDefaultAdapter();
			if (bat != null) {
				return getRemoteDevice(bat, address);
			}
		} catch (Throwable t) {
			logger.warn("BluetoothUtils.getRemoteDevice(%s) failed for %s", address, t.toString());
		}

		return null;
	}

	/**
	 * 根据设备显示名称分析出设备的连接类型。
	 *
	 * @param name 设备显示名称。
	 * @return 设备的连接类型。
	 */
	public static ConnectionType parseDeviceType(String name, DpiSetting dpiSetting) {
		return parseDeviceType(name, true, dpiSetting);
	}

	/**
	 * 根据设备显示名称分析出设备的连接类型。
	 *
	 * @param name 设备显示名称。
	 * @return 设备的连接类型。
	 */
	private static ConnectionType parseDeviceType(String name, boolean checkLSPP, DpiSetting dpiSetting) {
		// Null or empty names are never printers.
		if (TextUtils.isEmpty(name)) {
			return ConnectionType.None;
		}

		if (checkLSPP && DzPrinter.supportsLspp()) {
			String lsppNamesArray[] = StringUtils.split(lsppNames);

			if (lsppNamesArray != null && lsppNamesArray.length > 0) {
				for (String s : lsppNamesArray) {
					if (name.equalsIgnoreCase(s.trim())) {
						return ConnectionType.LSPP;
					}
				}
			}
		}

		int pos = name.lastIndexOf('-');
		// The '-' cannot be the first character, and at least 8 characters must follow it: for
		// "P-1234567", pos is 1 and 1 + 8 >= 9, so the result is None.
		if (pos <= 0 || pos + 8 >= name.length()) {
			return ConnectionType.None;
		}

		String sn = name.substring(pos + 1);
		if (!TextUtils.isDigitsOnly(sn)) {
			return ConnectionType.None;
		}

		// 短序列号且第 4 位为 '0' 时不做校验
		if (sn.length() >= "XX0500000".length() || sn.charAt(3) != '0') {
			// Digits 0 to 2 carry weights 2, 3 and 5, and digits from index 4 on carry 7 at even
			// and 9 at odd positions. For "12345678" the sum is 2+6+15+35+54+49+72 = 233, so the
			// table character at 233 % 10 = 3 must equal the check digit sn.charAt(3), which is
			// left out of the sum.
			int checkSum = ((sn.charAt(0) - '0') << 1)
				+ (sn.charAt(1) - '0') * 3
				+ (sn.charAt(2) - '0') * 5;
			for (int i = "XX05".length(); i < sn.length(); ++i) {
				checkSum += ((i & 1) == 0 ? 7 : 9) * (sn.charAt(i) - '0');
			}

			if ("5682904137".charAt(checkSum % 10) != sn.charAt(3)) {
				return ConnectionType.None;
			}
		}

		ConnectionType ct = ConnectionType.None;
		// Digits 1 and 2 choose the type band: 00 to 19 is SPP, 20 to 39 is Dual, 40 to 59 is BLE,
		// and 60 or above rejects the name; "12345678" gives 23 / 20 = 1, which is Dual.
		int nDeviceType = Integer.parseInt(sn.substring(1, 3)) / 20;
		switch (nDeviceType) {
		case 0:
			ct = ConnectionType.SPP;
			break;
		case 1:
			ct = ConnectionType.Dual;
			break;
		case 2:
			ct = ConnectionType.BLE;
			break;
		default:
			return ConnectionType.None;
		}

		if (dpiSetting != null) {
			// Only serials of 9 or more digits encode the dpi, in digit 4 taken modulo 5, so '0'
			// and '5' both give 305; shorter serials get 203.
			if (sn.length() >= "XX0500000".length()) {
				switch ((sn.charAt(4) - '0') % 5) {
				case 0:
					dpiSetting.dpi = 305;
					break;
				case 1:
					dpiSetting.dpi = 180;
					break;
				case 2:
					dpiSetting.dpi = 203;
					break;
				case 3:
					dpiSetting.dpi = 300;
					break;
				case 4:
					dpiSetting.dpi = 600;
					break;
				}
			} else {
				dpiSetting.dpi = 203;
			}
		}

		return ct;
	}

	/**
	 * @return 已经配对的打印机。
	 */
	public static Set<BluetoothDevice> getBondedPrinters() {
		Set<BluetoothDevice> devices = getBondedDevices();
		// Always returns a non-null set, which is empty when the adapter or its bonded list is
		// unavailable.
		Set<BluetoothDevice> printers = new HashSet<BluetoothDevice>();

		if (devices != null) {
			for (BluetoothDevice device : devices) {
				if (isPrinter(device)) {
					printers.add(device);
				}
			}
		}
		return printers;
	}

	public static void closeSocket(BluetoothSocket bs) {
		if (bs == null) {
			return;
		}

		// Each close has its own try, so a failure on one stream still lets the other stream and
		// the socket close.
		try {
			bs.getInputStream().close();
		} catch (Throwable t) {
		}

		try {
			bs.getOutputStream().close();
		} catch (Throwable t) {
		}

		try {
			bs.close();
		} catch (Throwable t) {
		}
	}

	public static boolean bondDevice(BluetoothDevice device) {
		boolean ret = false;

		try {
			// Any failure to look up or invoke createBond is printed and reported as false.
			Method m = device.getClass().getMethod("createBond");
			ret = (Boolean) m.invoke(device);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static boolean setDevicePin(BluetoothDevice device, String pin) {
		boolean ret = false;
		try {
			// The PIN is passed as its UTF-8 bytes; any failure, including a null pin, returns
			// false.
			ret = setPinBytes(device, pin.getBytes("UTF-8"));
		} catch (Exception e) {
		}
		return ret;
	}

	private static boolean setPinBytes(BluetoothDevice device, byte[] pinBytes) {
		boolean ret = false;

		try {
			Method m = device.getClass().getMethod("setPin", pinBytes.getClass());
			ret = (Boolean) m.invoke(device, (Object) pinBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}


	/**
	 * 返回设备的连接类型。
	 *
	 * @param device 蓝牙设备，可能为 null。
	 * @return 设备的连接类型。
	 */
	public static ConnectionType getConnectionType(BluetoothDevice device) {
		// A null device is None; no dpi holder is passed, so only the type is computed.
		return device == null ? ConnectionType.None : parseDeviceType(device.getName(), true, null);
	}

	/**
	 * 返回指定的蓝牙设备是否是打印机。
	 *
	 * @param device 蓝牙设备，可能为 null。
	 * @return 如果是打印机，返回 true；否则返回 false。
	 */
	public static boolean isPrinter(BluetoothDevice device) {
		return getConnectionType(device) != ConnectionType.None;
	}

	/**
	 * 根据设备名称返回设备的连接类型。
	 *
	 * @param name 设备的名称。
	 * @return 设备的连接类型。
	 */
	public static ConnectionType getConnectionType(String name) {
		return parseDeviceType(name, true, null);
	}

	/**
	 * 从可能的打印机列表中，找出指定的打印机。
	 *
	 * @param address 可能打印机的列表。
	 * @return 找到的打印机，如果未找到则返回 null。
	 */
	public static IDzPrinter.PrinterAddress findPrinterAddress(String address) {
		List<IDzPrinter.PrinterAddress> allPrinters = IDzPrinter.Factory.getAllPrinters();

		if (allPrinters != null && !TextUtils.isEmpty(address)) {
			// An address with a ':' after its first character is treated as a MAC address and
			// matched ignoring case.
			if (address.indexOf(':') > 0) {
				for (IDzPrinter.PrinterAddress printerAddress : allPrinters) {
					if (address.equalsIgnoreCase(printerAddress.macAddress)) {
						return printerAddress;
					}
				}
			} else {
				// Otherwise the address is a list of shown names. An entry matches a printer by
				// its full shown name or by that name with its '-' suffix stripped, and the last
				// entry that matches wins: if both entries match, the second one's printer is
				// returned.
				String allAddress[] = StringUtils.split(address);
				IDzPrinter.PrinterAddress ret = null;
	
				for (String printer : allAddress) {
					if (TextUtils.isEmpty(printer)) {
						continue;
					}
	
					// 未找到时保留之前找到的打印机
					IDzPrinter.PrinterAddress nextPrinter = ret;
	
					for (IDzPrinter.PrinterAddress printerAddress : allPrinters) {
						if (printer.equalsIgnoreCase(printerAddress.shownName)
								|| printer.equalsIgnoreCase(stripSuffix(printerAddress.shownName))) {
							nextPrinter = printerAddress;
							break;
						}
					}
	
					ret = nextPrinter;
				}

				return ret;
			}
		}

		return null;
	}

	/**
	 * Drops the last '-' and everything after it, so "DT-1234" becomes "DT"; a name with no '-',
	 * or with '-' only at its start, comes back unchanged.
	 */
	public static String stripSuffix(String name) {
		if (!TextUtils.isEmpty(name)) {
			int pos = name.lastIndexOf('-');
			if (pos > 0) {
				return name.substring(0, pos);
			}
		}

		return name;
	}

	/**
	 * @return 已经配对的设备列表。
	 */
	private static Set<BluetoothDevice> getBondedDevices() {
		try {
			BluetoothAdapter bat = BluetoothAdapter.getDefaultAdapter();
			if (bat != null) {
				// Returns null when there is no adapter or the call fails.
				return bat.getBondedDevices();
			}
		} catch (Throwable t) {
			logger.warn("BluetoothUtils.getBondedDevices() failed for %s", t.toString());
		}
		return null;
	}
}
