// Stands in for the foamtrace photo picker library's picker screen (not served): a plain list of the
// image files in the device's Pictures folder (and its subfolders), built in code. In single mode a
// tap returns the tapped file; in multi mode files are checked (up to the maximum) and the done
// button returns them. The chosen paths come back under EXTRA_RESULT ("select_result").
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    /** Result extra: ArrayList&lt;String&gt; of the chosen paths. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final List<String> paths = new ArrayList<String>();
    private ListView listView;
    private TextView countView;
    private int mode;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        if (mode == MODE_SINGLE) {
            maxCount = 1;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countView = new TextView(this);
        countView.setPadding(24, 24, 24, 24);
        root.addView(countView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView emptyView = new TextView(this);
        emptyView.setText("No pictures");
        emptyView.setPadding(24, 24, 24, 24);
        root.addView(emptyView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(emptyView);
        Button doneButton = new Button(this);
        doneButton.setText("完成");
        doneButton.setOnClickListener(this);
        doneButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        root.addView(doneButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // The picker library lists images from the device's media store. Here only files under the
        // public Pictures folder count, picked by file suffix.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        collectImages(pictures, paths);
        List<String> names = new ArrayList<String>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        int rowLayout = mode == MODE_SINGLE ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice;
        listView.setAdapter(new ArrayAdapter<String>(this, rowLayout, names));
        listView.setChoiceMode(mode == MODE_SINGLE ? ListView.CHOICE_MODE_NONE
                : ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(this);

        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (mode == MODE_MULTI && selected != null) {
            for (String path : selected) {
                int index = paths.indexOf(path);
                if (index >= 0 && getCheckedPaths().size() < maxCount) {
                    listView.setItemChecked(index, true);
                }
            }
        }
        updateCount();
    }

    /** The image files under dir, newest first. */
    static void collectImages(File dir, List<String> out) {
        List<File> found = new ArrayList<File>();
        collect(dir, found);
        File[] files = found.toArray(new File[0]);
        Arrays.sort(files, new NewestFirst());
        for (File file : files) {
            out.add(file.getAbsolutePath());
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isImage(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /** The checked paths, in list order. */
    public ArrayList<String> getCheckedPaths() {
        ArrayList<String> checked = new ArrayList<String>();
        SparseBooleanArray states = listView.getCheckedItemPositions();
        if (states == null) {
            return checked;
        }
        for (int i = 0; i < paths.size(); i++) {
            if (states.get(i)) {
                checked.add(paths.get(i));
            }
        }
        return checked;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == MODE_SINGLE) {
            ArrayList<String> result = new ArrayList<String>();
            result.add(paths.get(position));
            finishWith(result);
            return;
        }
        if (listView.isItemChecked(position) && getCheckedPaths().size() > maxCount) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        }
        updateCount();
    }

    @Override
    public void onClick(View v) {
        finishWith(getCheckedPaths());
    }

    private void updateCount() {
        if (mode == MODE_SINGLE) {
            countView.setText(paths.size() + "");
        } else {
            countView.setText(getCheckedPaths().size() + "/" + maxCount);
        }
    }

    private void finishWith(ArrayList<String> result) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Orders files by modification time, newest first. */
    static class NewestFirst implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            long diff = b.lastModified() - a.lastModified();
            return diff > 0 ? 1 : diff < 0 ? -1 : a.getName().compareTo(b.getName());
        }
    }
}
