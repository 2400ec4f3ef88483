// Stand-in for awen photopick's PhotoPickConfig (not served by any registry here): build() opens a
// dialog listing the jpg/jpeg/png files under the device's pictures folder (sub-folders included,
// newest first). The user ticks up to maxPickSize of them; confirm hands their absolute paths to the
// callback, cancel or back hands nothing. There is no camera, cropping, grid or GIF here, so
// pickMode, showCamera, clipPhoto, spanCount and showGif change nothing.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.awen.photo.photopick.bean.PhotoResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickConfig {

    public static final int MODE_MULTIP_PICK = 2;

    private PhotoPickConfig(Builder builder) {
        showPicker(builder.mActivity, builder.mMaxPickSize, builder.mCallback);
    }

    private static void showPicker(Activity activity, final int maxPickSize,
                                   final Builder.OnPhotoResultCallback callback) {
        final List<File> photos = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photos);
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File photo : photos) {
            names.add(photo.getName());
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        final TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setText(photos.isEmpty() ? "没有图片" : "已选 0/" + maxPickSize);
        final Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setEnabled(false);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(list);
        dialog.setContentView(root);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tick beyond maxPickSize is taken back at once.
                if (list.getCheckedItemCount() > maxPickSize) {
                    list.setItemChecked(position, false);
                }
                title.setText("已选 " + list.getCheckedItemCount() + "/" + maxPickSize);
                confirm.setEnabled(list.getCheckedItemCount() > 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    if (list.isItemChecked(i)) {
                        paths.add(photos.get(i).getAbsolutePath());
                    }
                }
                dialog.dismiss();
                callback.onResult(new PhotoResultBean(paths));
            }
        });
        dialog.show();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)")) {
                out.add(file);
            }
        }
    }

    public static class Builder {

        public interface OnPhotoResultCallback {
            void onResult(PhotoResultBean result);
        }

        private final Activity mActivity;
        private int mMaxPickSize = 1;
        private OnPhotoResultCallback mCallback;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            mMaxPickSize = maxPickSize;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            return this;
        }

        public Builder clipPhoto(boolean clipPhoto) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder showGif(boolean showGif) {
            return this;
        }

        public Builder setOnPhotoResultCallback(OnPhotoResultCallback callback) {
            mCallback = callback;
            return this;
        }

        /** Opens the picker. */
        public PhotoPickConfig build() {
            return new PhotoPickConfig(this);
        }
    }
}
