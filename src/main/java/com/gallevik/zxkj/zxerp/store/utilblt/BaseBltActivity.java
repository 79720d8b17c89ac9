/*
 * Connects activities that extend it to the last-used printer and forwards Bluetooth events to
 * empty hooks they can override. onCreate registers a BltCallbackAdapter with the BltManager
 * singleton and builds the progress dialog, and onDestroy unregisters it. checkBluetoothEnabled
 * either asks the system to enable Bluetooth or calls ensureConnected. ensureConnected reports a
 * live socket, or starts a thread that runs reconnectLastDevice. That method shows the dialog,
 * finds the saved address among bonded devices and passes the connect to BltManager along with the
 * handler, whose messages close the dialog.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.gallevik.zxkj.zxerp.base.BaseActivity;

import java.util.Set;

/**
 * 顾名思义，这是个Activity基类，在onCreate中，注册了DeviceEventListener
 * 之后，继承这个方法的Activity，可以实现DeviceEventListener中
 * 的各种方法获取各个事件（不必再注册DeviceEventListener）
 * <p>
 * 同时这个基类提供了如下方法：
 * checkBluetoothEnabled()                                      打开蓝牙
 * reconnectLastDevice()                                        连接上次使用的设备
 * <p>
 * onDestroy()中会调用 BltManager.getInstance().unregisterListener(this) 反注册
 */
public class BaseBltActivity extends BaseActivity {

    /**
     * Package-private so BltHandler can dismiss it and ShowDialogTask can show it; it stays null
     * until onCreate runs.
     */
    ProgressDialog progressDialog;
    /**
     * Created with the activity, so it handles messages on the looper of the constructing thread
     * even when reconnectLastDevice runs on a worker thread.
     */
    public Handler handler = new BltHandler(this);
    private BluetoothDevice lastDevice;

    /**
     * 找到蓝牙设备
     *
     * @param device 找到的蓝牙设备
     */

    public void onDeviceFound(BluetoothDevice device) {
    }

    /**
     * 蓝牙已连接
     */
    public void onConnected() {
    }


    /**
     * Called by ensureConnected when the BltManager socket exists and is connected, so no new
     * connect is started.
     */
    public void onAlreadyConnected() {
    }

    public void onDisconnected() {

    }


    /**
     * 开始配对
     */
    public void onDevicePairing(BluetoothDevice device) {
    }

    /**
     * 完成配对
     */
    public void onDevicePaired(BluetoothDevice device) {
    }

    /**
     * 取消配对
     */
    public void onDeviceUnpaired(BluetoothDevice device) {
    }

    /**
     * 蓝牙刚被打开
     */
    public void onBluetoothOpened() {
    }

    /**
     * 蓝牙刚被关闭
     */
    public void onBluetoothClosed() {
    }

    /**
     * 蓝牙连接失败
     */
    public void onConnectFailed() {
    }

    /**
     * 检测蓝牙是否打开
     */
    public void checkBluetoothEnabled() {
        // A null adapter means the device has no Bluetooth, and the flow stops with only a log
        // entry.
        if (BltManager.getInstance().getBluetoothAdapter() != null) {
            if (!BltManager.getInstance().getBluetoothAdapter().isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity returns at once without the user's answer, so this branch starts
                // no connect.
                startActivity(intent);
                Log.d("BaseBltActivity", "是否打开蓝牙，否");
            } else {
                ensureConnected();
                Log.d("BaseBltActivity", "是否打开蓝牙，是");

            }
        } else {
            Log.i("BaseBltActivity", "该手机不支持蓝牙");
        }
    }

    /**
     * 连接打印机：检测蓝牙并连接上次使用的设备
     */
    public void connectPrinter() {
        checkBluetoothEnabled();
    }

    /**
     * 确保蓝牙socket连接已建立
     */
    private void ensureConnected() {

        if (BltManager.getInstance().getBluetoothSocket() != null) {
            Log.d("StoreActivity", "蓝牙已打开，socket连接已建立");

            if (BltManager.getInstance().getBluetoothSocket().isConnected()) {
                Log.d("StoreActivity", "socket连接已建立，连接状态");
                onAlreadyConnected();
            } else {
                Log.d("StoreActivity", "socket连接已建立，失连状态");

                //失联状态
                Thread thread = new Thread(new ReconnectTask(this));
                // Both connecting branches run reconnectLastDevice on a fresh thread, which keeps
                // the bonded-device lookup and the connect call off the UI thread.
                thread.start();
                onDisconnected();

            }
        } else {//重新连接
            Thread thread = new Thread(new ConnectTask(this));
            thread.start();
            Log.d("StoreActivity", "蓝牙已打开，socket连接未建立");
        }


    }


    /**
     * 连接上次用过的设备，建议放到异步任务中做，不要放在UI主线程里面
     */
    public void reconnectLastDevice() {

        // Posted to the UI thread because this method runs on a worker thread and the dialog must
        // be shown from the UI thread.
        runOnUiThread(new ShowDialogTask(this));


        SharedPreferences pref = getSharedPreferences("device", MODE_PRIVATE);
        // The default is the empty string, never null, so the check below always passes; an empty
        // address simply matches no bonded device, and that ends as a failed connect.
        String address = pref.getString("address", "");
        Log.d("StoreActivity", "存在sp中的地址address" + address);


        if (address != null) {

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            Set<BluetoothDevice> devices = adapter.getBondedDevices(); //已经配对的设备集合
            if (devices.size() > 0) {
                for (BluetoothDevice device : devices) {
                    Log.d("StoreActivity", "配对过的设备地址" + device.getAddress());

                    // Only an exact string match on the saved address counts; the first match
                    // connects and returns, so the failure message below is skipped.
                    if (device.getAddress().equals(address)) {
                        Log.d("StoreActivity", "最后一次连接设备" + device.getAddress());
                        lastDevice = device;
                        BltManager.getInstance().connect(lastDevice.getAddress(), handler);

                        return;
                    }
                }
            }
        }
        // Reached when no bonded device has the saved address, including an empty bonded set;
        // message 5 takes the failure path: toast, dialog dismissed, onConnectFailed.
        handler.obtainMessage(5).sendToTarget();

    }


    private void registerCallback() {
        BltManager.getInstance().registerListener(this, new BltCallbackAdapter(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerCallback();
        //创建progressDialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("正在连接蓝牙打印机");
            progressDialog.setMessage("请稍后...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BltManager.getInstance().unregisterListener(this);
    }


}
