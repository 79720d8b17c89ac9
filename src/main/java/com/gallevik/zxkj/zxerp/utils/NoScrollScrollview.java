/*
 * ScrollView that takes a gesture away from its children once the finger has moved vertically
 * farther than the system touch slop from where it went down.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoScrollScrollview extends ScrollView{

    /**
     * Screen y of the last ACTION_DOWN, compared against on each move; touchSlop is set in every
     * constructor.
     */
    private int lastY = 0;
    private int touchSlop = 0;
	public NoScrollScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		
	}

	public NoScrollScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		
	}

	public NoScrollScrollview(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

	}

	
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. slop 8 and down at 100: a move to 109 is intercepted, while a move to 105
                // falls through to the base ScrollView.
                if (Math.abs(y - lastY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
