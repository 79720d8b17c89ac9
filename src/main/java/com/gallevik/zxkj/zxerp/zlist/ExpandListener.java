/*
 * Callback fired when a group row's expand bar is clicked.
 */
package com.gallevik.zxkj.zxerp.zlist;

public interface ExpandListener {
    //参数代表被点击的哪一个layout，这些layout都是放在recyclerview中的item
    void onExpandToggle(int position);
}
