/*
 * Builds one ImageView page per entry of the shared selected-image list and shows them in a
 * ViewPagerFixed. It wires the back, delete and finish buttons and the page listener to separate
 * listener classes that hold this activity. Those listeners reach the pages and the position
 * through the package-private fields.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.util.ActivityStack;
import com.gallevik.zxkj.zxerp.util.BitmapLoader;
import com.gallevik.zxkj.zxerp.util.ImageItem;
import com.gallevik.zxkj.zxerp.util.ResourceHelper;
import com.gallevik.zxkj.zxerp.zoom.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 预览已选的图片（BitmapLoader.selectedImages），可逐张删除；extra "position" 是先显示的一张。
 */
public class GalleryActivity extends BaseActivity {

    // 当前显示的图片位置，与 selectedImages、imagePaths 对齐
    int currentPosition;
    Button finishButton;
    // 每张图片一页
    ArrayList<View> imagePaths = new ArrayList<>();
    GalleryPagerAdapter pagerAdapter;
    ViewPagerFixed viewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // ResourceHelper is initialised before its getString is used for the button label.
        ResourceHelper.init(this);
        currentPosition = getIntent().getIntExtra("position", 0);

        findViewById(R.id.gallery_back).setOnClickListener(new GalleryCloseListener(this));
        findViewById(R.id.gallery_delete).setOnClickListener(new GalleryDeleteListener(this));
        finishButton = (Button) findViewById(R.id.gallery_finish);
        finishButton.setOnClickListener(new GalleryFinishListener(this));
        // Shows the picked count against ActivityStack.limit; e.g. with 3 images and a limit of 9
        // the label ends in (3/9).
        finishButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit + ")");

        // Pages are added in list order, so a page index equals the index in selectedImages.
        for (ImageItem item : BitmapLoader.selectedImages) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(item.getBitmap());
            imagePaths.add(imageView);
        }
        viewContainer = (ViewPagerFixed) findViewById(R.id.gallery_pager);
        pagerAdapter = new GalleryPagerAdapter(this, imagePaths);
        viewContainer.setAdapter(pagerAdapter);
        viewContainer.addOnPageChangeListener(new GalleryPageChangeListener(this));
        // A position past the end, e.g. 5 with 3 images, leaves the pager on its first page and
        // resets currentPosition to 0 to match.
        if (currentPosition < imagePaths.size()) {
            viewContainer.setCurrentItem(currentPosition);
        } else {
            currentPosition = 0;
        }
    }
}
