// Stands in for the foamtrace photo picker library's preview screen (not served): shows the given
// images one at a time, built in code, with previous / next / delete / done buttons. The remaining
// paths come back under EXTRA_RESULT ("preview_result"), also on the back key.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity implements View.OnClickListener {

    /** Result extra: ArrayList&lt;String&gt; of the paths left after deleting. */
    public static final String EXTRA_RESULT = "preview_result";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private final ArrayList<String> paths = new ArrayList<String>();
    private int current;
    private ImageView imageView;
    private TextView titleView;
    private Button previousButton;
    private Button nextButton;
    private Button deleteButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (given != null) {
            paths.addAll(given);
        }
        current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setPadding(24, 24, 24, 24);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        previousButton = addButton(buttons, "上一张");
        nextButton = addButton(buttons, "下一张");
        deleteButton = addButton(buttons, "删除");
        doneButton = addButton(buttons, "完成");
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        show();
    }

    private Button addButton(LinearLayout row, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void show() {
        if (paths.isEmpty()) {
            current = 0;
            titleView.setText("0/0");
            imageView.setImageDrawable(null);
        } else {
            current = Math.max(0, Math.min(current, paths.size() - 1));
            titleView.setText((current + 1) + "/" + paths.size());
            imageView.setImageBitmap(decode(paths.get(current)));
        }
        previousButton.setEnabled(current > 0);
        nextButton.setEnabled(current < paths.size() - 1);
        deleteButton.setEnabled(!paths.isEmpty());
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<String>(paths));
        setResult(RESULT_OK, data);
    }

    /** Decodes a file scaled down to about 1024 pixels on its long side, or null. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1024) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public int getCurrentItem() {
        return current;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    @Override
    public void onClick(View v) {
        if (v == previousButton) {
            current--;
            show();
        } else if (v == nextButton) {
            current++;
            show();
        } else if (v == deleteButton) {
            if (!paths.isEmpty()) {
                paths.remove(current);
            }
            show();
        } else if (v == doneButton) {
            finish();
        }
    }
}
