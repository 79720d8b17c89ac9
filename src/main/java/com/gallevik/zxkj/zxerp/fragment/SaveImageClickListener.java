/*
 * Handles the choice in the save-picture dialog. Its single item, index 0, starts SaveImageTask on
 * a new thread so the download stays off the main thread, and a toast is shown at once without
 * waiting for the thread.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

class SaveImageClickListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener longClickListener;

    SaveImageClickListener(ImageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            new Thread(new SaveImageTask(this)).start();
            Toast.makeText(this.longClickListener.fragment.getActivity(), "保存图片成功", Toast.LENGTH_SHORT).show();
        }

    }
}
