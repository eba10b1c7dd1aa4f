// Stand-in for Phoenix 1.x (com.github.guoxiaoxing:phoenix): the gallery screen. The phone's gallery and camera are
// a device; this screen lists the image files of a folder (system property hg365.pickerDir, by default the app's
// external files dir), lets the user check up to the allowed number and returns them on "确定". Files over the
// compression limit are re-encoded as JPEG into the cache dir.
package com.guoxiaoxing.phoenix.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerActivity extends Activity {
    public static final String EXTRA_MAX = "phoenix.maxPick", EXTRA_MIN = "phoenix.minPick",
            EXTRA_COMPRESS_KB = "phoenix.compressKb", EXTRA_PICKED = "phoenix.picked", EXTRA_RESULT = "phoenix.result";

    private final List<File> files = new ArrayList<File>();
    private ListView list;
    private int max, min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        min = getIntent().getIntExtra(EXTRA_MIN, 0);
        String dir = System.getProperty("hg365.pickerDir");
        File folder = dir != null ? new File(dir) : getExternalFilesDir(null);
        File[] found = folder != null ? folder.listFiles() : null;
        if (found != null) {
            Arrays.sort(found);
            for (File f : found) {
                if (f.isFile() && f.getName().matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)")) files.add(f);
            }
        }
        List<String> names = new ArrayList<String>();
        for (File f : files) names.add(f.getName());

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Lists file names only, with no thumbnails, preview or camera, unlike the library's
        // gallery grid.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        List<String> picked = getIntent().getStringArrayListExtra(EXTRA_PICKED);
        for (int i = 0; i < files.size(); i++) {
            if (picked != null && picked.contains(files.get(i).getPath())) list.setItemChecked(i, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() <= max) return;
            if (max == 1) {
                list.clearChoices();
                list.setItemChecked(position, true);
            } else {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            }
        });

        TextView folderView = new TextView(this);
        folderView.setText(files.isEmpty() ? "没有图片: " + folder : String.valueOf(folder));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> finishWithPicks());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(folderView);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void finishWithPicks() {
        if (list.getCheckedItemCount() < min) {
            Toast.makeText(this, "至少选择" + min + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        int compressKb = getIntent().getIntExtra(EXTRA_COMPRESS_KB, -1);
        ArrayList<MediaEntity> result = new ArrayList<MediaEntity>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (!checked.get(i)) continue;
            File file = files.get(i);
            String compressed = compressKb >= 0 && file.length() > compressKb * 1024L ? compress(file, i) : null;
            result.add(new MediaEntity(file.getPath(), compressed));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /** The file as a quality-80 JPEG in the cache dir, or null if it can't be decoded or written. */
    private String compress(File file, int index) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) return null;
        File out = new File(getCacheDir(), "phoenix_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream) ? out.getPath() : null;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
