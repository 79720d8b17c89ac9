/*
 * Fragment that shows one remote image with zoom support and can save it to external storage. The
 * URL and page index come through the constructor. onCreateView inflates the layout, and
 * initImageView loads the URL with Picasso into a ScaleView and attaches tap and long-press
 * listeners, each given this fragment. showSaveDialog offers save or cancel through listener
 * classes, and saveImage writes the shown bitmap as a JPEG file.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.view.zoomimageview.ScaleView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片显示的Fragment
 */

@SuppressLint("ValidFragment")
public class PictrueFragmentMg extends Fragment {
    private String imageUrl;
    int pageIndex;
    ScaleView imageView;

    @SuppressLint("ValidFragment")
    public PictrueFragmentMg(String url, int index) {
        this.imageUrl = url;
        this.pageIndex = index;
    }

    /**
     * Package-private and final, so listener classes in this package can open the dialog; both
     * buttons are given this fragment.
     */
    final void showSaveDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("保存图片").setPositiveButton("确定", new PictureSaveDialogListener(this)).
                setNegativeButton("取消", new PictureCancelDialogListener(this)).show();
    }

    private void initImageView(View view) {
        imageView = (ScaleView) view.findViewById(R.id.iv_picture);
        // The same drawable is used as placeholder and as error image, so a failed load looks the
        // same as one still pending.
        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.bg_empty_banner).
                error(R.drawable.bg_empty_banner).into(imageView);

        imageView.setOnScaleTapListener(new PictureExitListener(this));
        imageView.setOnLongClickListener(new PictureLongClickListener(this));
    }

    public void saveImage(ImageView iv) {
        // Files go to a zxerp folder at the external storage root; mkdir creates only that last
        // folder level.
        String path = Environment.getExternalStorageDirectory().
                getAbsolutePath() + File.separator + "zxerp";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The current time in milliseconds names the file, so each save normally gets a new name.
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, filename);
        Drawable drawable = iv.getDrawable();
        // Returns without a message when the view shows no image yet.
        if (drawable == null) {
            return;
        }
        if (file.isDirectory()) {
            Toast.makeText(getActivity(), "已保存", Toast.LENGTH_LONG).show();
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // The drawable must be a BitmapDrawable for this cast; quality 100 is the highest
                // JPEG setting.
                Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(file);
                // The media scan broadcast lets gallery apps index the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri);
                getActivity().sendBroadcast(intent);
                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                // On a write failure only the stack trace is printed, and no toast is shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_showable_picture, null);
        initImageView(view);
        return view;
    }

}
