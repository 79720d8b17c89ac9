/*
 * An EditText that keeps the cursor at the end of its text.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LastInputEditText extends EditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed cursor is moved, so a selected range is left alone; setSelection
        // re-enters here with start equal to end at the text length.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

}
