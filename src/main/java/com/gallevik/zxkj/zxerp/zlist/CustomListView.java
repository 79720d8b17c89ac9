/*
 * ListView that measures to the total height of all its rows, so it shows every row and has
 * nothing left to scroll.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 *这个方法就是让ListView的高度填满，再使用这个自定义列表的时候不能出现滚动条
 */

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    //1、onMeasure()方法其实就是对View进行测量的，系统会将View的布局结构自上而下的遍历一次，
    //完成对每个View的测量工作。然后可以通过getMeasuredWidth()/getMeasuredHeight()方法来获取到View测量出的宽/高，
    // 以便于在后面对View进行定位。
    //2、MeasureSpec类有一个"提供父布局加在子View上的约束"——SpecMode，有三种模式：

    // 父布局没有给子View施加任何约束、可以使任意大——UNSPECIFIED。
    // 父布局决定子View的确切大小，子View被限定在给定的边界里，而忽略它本身大小——EXACTLY。
    // 父布局给子View指定一个可用大小（最大值）———AT_MOST。
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is replaced. In AT_MOST mode ListView measures its rows and reports
        // their summed height, capped at 536870911 (Integer.MAX_VALUE >> 2).
        int expandSpec = MeasureSpec.makeMeasureSpec(
        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
