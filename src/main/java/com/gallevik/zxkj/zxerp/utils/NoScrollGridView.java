/*
 * GridView that measures itself to the full height of its rows, so it does not scroll on its own
 * inside a scrolling parent.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The largest size a MeasureSpec can hold with AT_MOST lets the grid grow to its content
		// height; the width spec passes through unchanged.
		int measureSpec =  MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, measureSpec);
	}
	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
