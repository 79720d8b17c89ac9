/*
 * Lets the user pick a Bluetooth printer. Bonded devices are listed at start and again whenever
 * the adapter is switched on or off, and discovery adds found devices to the same list. A tap
 * starts SaveDeviceTask on a new thread for the chosen device. The state line shows the saved
 * address, a progress or failure message, or the reason nothing can be listed.
 */
package com.gallevik.zxkj.zxerp.store;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.store.utilblt.BaseBltActivity;
import com.gallevik.zxkj.zxerp.store.utilblt.BltManager;

import java.util.ArrayList;

/**
 * 蓝牙打印机设置：列出已配对和搜索到的设备，点选一台后由 SaveDeviceTask 记下地址（device/address）并连接。
 * 收银小票等页面之后按这个地址重连。
 */
public class BlueSettingActivity extends BaseBltActivity implements View.OnClickListener {

    String TAG = "BlueSettingActivity";

    TextView stateText;
    ListView deviceListView;
    /**
     * 列表中的设备，与 deviceNames 一一对应
     */
    final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    final ArrayList<String> deviceNames = new ArrayList<>();
    /**
     * Wraps deviceNames directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    ArrayAdapter<String> deviceAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BlueSettingActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        findViewById(R.id.store_blue_back).setOnClickListener(this);
        findViewById(R.id.store_blue_search).setOnClickListener(this);
        stateText = (TextView) findViewById(R.id.store_blue_state);
        deviceListView = (ListView) findViewById(R.id.store_blue_devices);
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, deviceNames);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
    }

    /**
     * 上次保存的打印机地址，没有时为空串
     */
    private String savedAddress() {
        SharedPreferences blueSp = getSharedPreferences("device", MODE_PRIVATE);
        return blueSp.getString("address", "");
    }

    private void showSavedPrinter() {
        String address = savedAddress();
        if (address.length() > 0) {
            stateText.setText("当前打印机：" + address);
        } else {
            stateText.setText("未设置打印机，请选择设备");
        }
    }

    /**
     * 显示已配对的设备；蓝牙没打开时请求打开，打开后 onBluetoothOpened 再来一次
     */
    void showBondedDevices() {
        BluetoothAdapter bluetoothAdapter = BltManager.getInstance().getBluetoothAdapter();
        // Both lists are cleared and redrawn first, so when Bluetooth is missing or off the list
        // ends up empty instead of showing stale devices.
        devices.clear();
        deviceNames.clear();
        deviceAdapter.notifyDataSetChanged();
        if (bluetoothAdapter == null) {
            stateText.setText("该手机不支持蓝牙");
            return;
        }
        // On this path the saved-printer line is not shown; it comes back once the list is rebuilt
        // with Bluetooth on.
        if (!bluetoothAdapter.isEnabled()) {
            stateText.setText("蓝牙未打开");
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
            return;
        }
        showSavedPrinter();
        // Discovered devices are not kept, because each rebuild starts again from the bonded set
        // only.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
    }

    void addDevice(BluetoothDevice device) {
        // contains uses BluetoothDevice equality, which compares addresses, so a bonded device
        // that discovery reports again is not listed twice.
        if (device == null || devices.contains(device)) {
            return;
        }
        devices.add(device);
        // The name and address go on two lines, added at the same index as the device, so each row
        // position maps straight into devices.
        deviceNames.add(device.getName() + "\n" + device.getAddress());
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * 保存并连接所选设备，连接在工作线程里进行，结果回到 handler
     */
    void connectDevice(int position) {
        // position is the row index from the list view, which equals the index in devices because
        // both lists always grow together.
        BluetoothDevice device = devices.get(position);
        stateText.setText("正在连接" + device.getName() + "...");
        new Thread(new SaveDeviceTask(this, device)).start();
    }

    private void searchDevices() {
        BluetoothAdapter bluetoothAdapter = BltManager.getInstance().getBluetoothAdapter();
        // Discovery only starts when the adapter exists and is on; otherwise the bonded-list path
        // reports the problem and may ask to enable Bluetooth.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            stateText.setText("正在搜索设备...");
            bluetoothAdapter.startDiscovery();
        } else {
            showBondedDevices();
        }
    }

    @Override
    public void onBluetoothOpened() {
        showBondedDevices();
    }

    @Override
    public void onBluetoothClosed() {
        showBondedDevices();
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        addDevice(device);
    }

    @Override
    public void onConnected() {
        showSavedPrinter();
    }

    @Override
    public void onConnectFailed() {
        stateText.setText("连接失败，请重新选择设备");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_blue_back:
                finish();
                break;
            case R.id.store_blue_search:
                searchDevices();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_setting);
        initViews();
        showBondedDevices();
    }

    @Override
    public void onDestroy() {
        BluetoothAdapter bluetoothAdapter = BltManager.getInstance().getBluetoothAdapter();
        if (bluetoothAdapter != null) {
            // Stops any discovery started by the search button before the screen goes away.
            bluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }
}
