// Stand-in for PictureSelector's gallery screen: lists the image and/or video files found by extension in
// external storage (its top level and its Pictures, DCIM and Movies folders), lets the user tick up to the
// maximum, and returns them as LocalMedia (images compressed through CompressHelper when asked).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME = "picture_mime";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_GIF = "picture_gif";
    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    private final List<File> files = new ArrayList<>();
    private int mime, max;
    private boolean compress, gif;
    private ListView listView;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mime = in.getIntExtra(EXTRA_MIME, PictureMimeType.ofAll());
        max = Math.max(1, in.getIntExtra(EXTRA_MAX, 9));
        compress = in.getBooleanExtra(EXTRA_COMPRESS, false);
        gif = in.getBooleanExtra(EXTRA_GIF, true);

        // Files are found by scanning these folders by extension, not by the MediaStore query
        // PictureSelector uses, so media stored elsewhere is not listed.
        File root = Environment.getExternalStorageDirectory();
        scan(root, 0);
        for (String sub : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            scan(new File(root, sub), 4);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        String rootPath = root.getAbsolutePath() + File.separator;
        for (File f : files) names.add(f.getAbsolutePath().replace(rootPath, ""));

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setChoiceMode(max == 1 ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (max > 1 && listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
            updateOk();
        });
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        empty.setPadding(40, 40, 40, 40);
        listView.setEmptyView(empty);
        page.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        okButton = new Button(this);
        okButton.setOnClickListener(v -> finishWithSelection());
        page.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(page);
        updateOk();
    }

    private void scan(File dir, int depth) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                if (depth > 0) scan(f, depth - 1);
            } else if (kindOf(f) != 0) {
                files.add(f);
            }
        }
    }

    /** ofImage() or ofVideo() for a file this gallery lists, 0 for any other file. */
    private int kindOf(File f) {
        String name = f.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        boolean image = IMAGE_EXT.contains(ext) || (gif && ext.equals("gif"));
        if (image && mime != PictureMimeType.ofVideo()) return PictureMimeType.ofImage();
        if (VIDEO_EXT.contains(ext) && mime != PictureMimeType.ofImage()) return PictureMimeType.ofVideo();
        return 0;
    }

    private void updateOk() {
        okButton.setText("确定(" + listView.getCheckedItemCount() + "/" + max + ")");
    }

    private void finishWithSelection() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (!checked.get(i)) continue;
            File f = files.get(i);
            int kind = kindOf(f);
            LocalMedia media = new LocalMedia(f.getAbsolutePath(), kind == PictureMimeType.ofVideo() ? duration(f) : 0, kind);
            if (compress && kind == PictureMimeType.ofImage()) {
                // Compression goes through CompressHelper here, whereas PictureSelector compresses
                // with its own Luban-based compressor.
                File out = CompressHelper.getDefault(this).compressToFile(f);
                if (!out.equals(f)) {
                    media.setCompressed(true);
                    media.setCompressPath(out.getAbsolutePath());
                }
            }
            result.add(media);
        }
        if (result.isEmpty()) {
            Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private static long duration(File f) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(f.getAbsolutePath());
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Host helper: the list a person ticks files in (row i is getFiles().get(i)). */
    public ListView getListView() {
        return listView;
    }

    /** Host helper: the files listed, in row order. */
    public List<File> getFiles() {
        return files;
    }

    /** Host helper: the OK button. */
    public Button getOkButton() {
        return okButton;
    }
}
