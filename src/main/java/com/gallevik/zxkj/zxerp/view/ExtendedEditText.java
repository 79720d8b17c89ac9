/*
 * EditText that mirrors every TextWatcher add and remove made after construction into its own
 * list, so clearTextChangedListeners can detach exactly those watchers in one call.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 记住自己添加过的 TextWatcher，可以一次全部移除。
 * 列表里复用的输入框在失去焦点时用它清掉上一行留下的监听。
 */
public class ExtendedEditText extends AppCompatEditText {

    private ArrayList<TextWatcher> watchers = new ArrayList<>();
    // 构造完成后才记录，父类构造时加的监听不算
    private boolean tracking = true;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // During the superclass constructor, field initializers have not run yet, so tracking is
        // still false and watchers still null. This check keeps those early adds out of the list
        // and avoids touching the null field.
        if (tracking) {
            watchers.add(watcher);
        }
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (tracking) {
            watchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    /**
     * 移除所有通过 addTextChangedListener 添加的监听
     */
    public void clearTextChangedListeners() {
        // Calls super directly, so the loop does not re-enter the override and change watchers
        // while iterating over it.
        for (TextWatcher watcher : watchers) {
            super.removeTextChangedListener(watcher);
        }
        watchers.clear();
    }

    // 调用方也用这个名字
    public void removeAllTextWatchers() {
        clearTextChangedListeners();
    }
}
