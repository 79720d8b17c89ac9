/*
 * Shows one picture, loaded from a URL with Picasso, in a zoomable ScaleView inside the
 * big-picture pager, and lets the user close or save it. A tap goes through CloseOnTapListener and
 * finishes the activity. A long press goes through SaveLongClickListener to showSaveDialog, whose
 * confirm button calls saveImage with scaleView. scaleView is set in initView during onCreateView,
 * so the save path works only after the view exists.
 */
package com.gallevik.zxkj.zxerp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.view.zoomimageview.ScaleView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("ValidFragment")
public class PictrueFragment extends BaseFragment {

    /**
     * Source URL for the picture, given at construction and read once in initView.
     */
    private String imageUrl;

    @SuppressLint("ValidFragment")
    public PictrueFragment(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Package-private so SaveConfirmListener can pass it to saveImage. It is null until
     * onCreateView runs initView.
     */
    ScaleView scaleView;



    //展示长按保存的对话框
    final void showSaveDialog() {
        // The builder uses getActivity(), so the fragment must be attached. The cancel button only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("保存图片")
                .setPositiveButton("确定",new SaveConfirmListener(this))
                .setNegativeButton("取消", new SaveCancelListener(this));
        builder.show();
    }
    //展示大图，设置点击关闭,长按保存
    private void initView(View view) {
        scaleView= (ScaleView) view.findViewById(R.id.scaleview);
        //设置点击关闭整个activity
        scaleView.setOnScaleTapListener(new CloseOnTapListener(this));
        //长按保存图片
        scaleView.setOnLongClickListener(new SaveLongClickListener(this));
        // scaleView holds the empty_photo drawable while loading and after a failed load, so that
        // placeholder is what a save would write in those cases.
        Picasso.with(getActivity()).load(imageUrl).placeholder(R.mipmap.empty_photo).error(R.mipmap.empty_photo).into(scaleView);
    }

    //保存图片
    public void saveImage(ImageView imageView) {
        // Saves into a zxerp folder at the root of external storage. mkdir creates only this one
        // level.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"zxerp";
        File file = new File(path);
        //若该文件夹不存在创建
        if(!file.exists()){
            file.mkdir();
        }
        // The file name is the current time in milliseconds plus .jpg, so saves made in different
        // milliseconds never overwrite each other.
        long timeStamp = System.currentTimeMillis();
        String fileName = timeStamp + ".jpg";
        File imageFile = new File(file,fileName);
        Drawable drawable = imageView.getDrawable();
        // With no drawable, nothing is saved and no message is shown.
        if(drawable!=null){
            // The save is skipped, with an 已保存 toast, only when a directory already has that name.
            if (imageFile.isDirectory()) {
                Toast.makeText(getActivity(),"已保存", Toast.LENGTH_LONG).show();
            }else {
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(imageFile);
                    // The cast requires a BitmapDrawable. The JPEG is written at quality 100, the
                    // highest.
                    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100,outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // 其次把文件插入到系统图库
                    Uri uri = Uri.fromFile(imageFile);
                    // Asks the media scanner to index the new file so it shows up in the system
                    // gallery.
                    Intent intent =  new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    getActivity().sendBroadcast(intent);
                    Toast.makeText(getActivity(),"保存成功", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // On a write failure only the stack trace is printed; the user sees no toast.
                    e.printStackTrace();
                }
            }
        }
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means container's layout params are not applied to the
        // layout root.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_pictrue, null);

        initView(view);
        return view;
    }
}
