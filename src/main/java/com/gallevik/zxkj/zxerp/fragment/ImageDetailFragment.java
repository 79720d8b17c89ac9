/*
 * One page of a full-size image viewer. onCreate reads the image url from the fragment's
 * arguments, and onCreateView loads it with Picasso into a zoomable ScaleView. Taps reach
 * ImageTapListener through ImageTapForwarder, and long presses reach ImageLongClickListener; both
 * are given this fragment.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.view.zoomimageview.ScaleView;
import com.squareup.picasso.Picasso;

/**
 * 大图浏览的一页：可缩放的图片，单击关闭界面，长按可保存到相册。
 */
public class ImageDetailFragment extends BaseFragment {

    String imageUrl;

    /**
     * The url goes through the arguments, so it survives the fragment being recreated.
     */
    public static Fragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        // The key "url" must match the one read in onCreate.
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments gets a null imageUrl, so no image load starts.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        ScaleView imageView = (ScaleView) view.findViewById(R.id.image);
        // ImageTapForwarder adapts the ScaleView tap callback to the OnImageTapListener interface.
        imageView.setOnScaleTapListener(new ImageTapForwarder(new ImageTapListener(this)));
        imageView.setOnLongClickListener(new ImageLongClickListener(this));
        // When the url is null or empty, Picasso is never called and the view keeps what the
        // layout gives it.
        if (imageUrl != null && !imageUrl.equals("")) {
            // empty_photo is shown both while the image loads and if the load fails.
            Picasso.with(getActivity()).load(imageUrl).placeholder(R.mipmap.empty_photo).error(R.mipmap.empty_photo).into(imageView);
        }
        return view;
    }
}
