/*
 * Wraps the device Bluetooth adapter. init must run first to fetch the adapter. Screens register a
 * BrSearchDevices receiver for discovery, bonding and adapter-state broadcasts. connect opens an
 * RFCOMM socket using SppUuid.sppUuid. A connected socket is kept in
 * MyApplication.bluetoothSocket, which getBluetoothSocket returns, so all callers share the last
 * connected socket.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.gallevik.zxkj.zxerp.global.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 蓝牙管理：持有蓝牙适配器，为界面注册蓝牙广播，按地址或设备建立 SPP 连接。
 * 连接结果以消息发给调用方的 handler：4 已连接（obj 为设备），5 连接失败。
 */
public class BltManager {
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds one receiver per Context, so unregisterListener can find the receiver that a given
     * context registered.
     */
    private final Map<Context, BrSearchDevices> receivers = new HashMap<>();

    public static BltManager getInstance() {
        return BltManagerHolder.manager;
    }

    public void init(Context context) {
        // getDefaultAdapter returns null on hardware without Bluetooth. Until init runs the field
        // stays null, so connect and getBluetoothAdapter depend on init having been called.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BluetoothSocket getBluetoothSocket() {
        return MyApplication.bluetoothSocket;
    }

    /**
     * 注册蓝牙广播，事件交给 listener
     */
    public void registerListener(Context context, DeviceEventListener listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        BrSearchDevices receiver = new BrSearchDevices(listener);
        context.registerReceiver(receiver, filter);
        receivers.put(context, receiver);
    }

    public void unregisterListener(Context context) {
        // The entry is removed before unregistering, so a second call for the same context finds
        // nothing and skips unregisterReceiver. That call would throw for a receiver that is no
        // longer registered.
        BrSearchDevices receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void connect(String address, Handler handler) {
        connect(bluetoothAdapter.getRemoteDevice(address), handler);
    }

    /**
     * 连接设备，应在工作线程中调用
     */
    public void connect(BluetoothDevice device, Handler handler) {
        try {
            // Discovery is cancelled first because an ongoing scan slows the connection attempt.
            bluetoothAdapter.cancelDiscovery();
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SppUuid.sppUuid);
            // connect blocks until the link is up or fails, which is why this must run off the
            // main thread. Only IOException is caught; it posts message 5.
            socket.connect();
            MyApplication.bluetoothSocket = socket;
            handler.obtainMessage(4, device).sendToTarget();
        } catch (IOException e) {
            handler.obtainMessage(5).sendToTarget();
        }
    }
}
