/*
 * Turns connect results into UI feedback on the handler's thread. A message with what 4 carries
 * the connected BluetoothDevice in obj and leads to onConnected, and what 5 leads to
 * onConnectFailed; both dismiss the progress dialog.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BltHandler extends Handler {
    final BaseBltActivity activity;

    BltHandler(BaseBltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // 连接成功
            case 4:

                // obj must be a non-null BluetoothDevice, since its name is read for the toast.
                BluetoothDevice finalDevice = (BluetoothDevice) msg.obj;

                Toast.makeText(activity, "已连接" + finalDevice.getName() + "设备", Toast.LENGTH_LONG)
                        
                        .show();

                activity.progressDialog.dismiss();

                activity.onConnected();
                break;

            // 连接失败
            case 5:

                Toast.makeText(activity, "连接异常，请稍后重试", Toast.LENGTH_LONG)
                        .show();
                activity.progressDialog.dismiss();

                activity.onConnectFailed();

                break;
            // Other codes are ignored and leave the dialog open.
            default:
                break;
        }
    }
}
