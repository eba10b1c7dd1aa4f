// Stand-in for Phoenix 1.x (com.github.guoxiaoxing:phoenix): the picker's options; start opens the stand-in's
// PickerActivity (files of a folder, see there). Grid, preview, camera, animation, sound and thumbnail options
// only shape the real gallery screen and are accepted without effect.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

public class PhoenixOption {
    public static final int THEME_DEFAULT = 0;

    private int maxPickNumber = 1;
    private int minPickNumber;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private List<MediaEntity> pickedMediaList = new ArrayList<MediaEntity>();

    public PhoenixOption theme(int theme) { return this; }
    public PhoenixOption fileType(int fileType) { return this; }
    public PhoenixOption spanCount(int spanCount) { return this; }
    public PhoenixOption enablePreview(boolean enable) { return this; }
    public PhoenixOption enableCamera(boolean enable) { return this; }
    public PhoenixOption enableAnimation(boolean enable) { return this; }
    public PhoenixOption thumbnailHeight(int height) { return this; }
    public PhoenixOption thumbnailWidth(int width) { return this; }
    public PhoenixOption enableClickSound(boolean enable) { return this; }

    public PhoenixOption maxPickNumber(int number) {
        maxPickNumber = number;
        return this;
    }

    public PhoenixOption minPickNumber(int number) {
        minPickNumber = number;
        return this;
    }

    public PhoenixOption enableCompress(boolean enable) {
        enableCompress = enable;
        return this;
    }

    /** Files up to this many KB are not compressed. */
    public PhoenixOption compressPictureFilterSize(int kb) {
        compressPictureFilterSize = kb;
        return this;
    }

    public PhoenixOption pickedMediaList(List<MediaEntity> picked) {
        pickedMediaList = picked != null ? picked : new ArrayList<MediaEntity>();
        return this;
    }

    /** Opens the picker; its result comes to onActivityResult under requestCode, read by Phoenix.result. */
    public void start(Activity activity, int type, int requestCode) {
        ArrayList<String> picked = new ArrayList<String>();
        for (MediaEntity media : pickedMediaList) picked.add(media.getLocalPath());
        Intent intent = new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MAX, maxPickNumber)
                .putExtra(PickerActivity.EXTRA_MIN, minPickNumber)
                .putExtra(PickerActivity.EXTRA_COMPRESS_KB, enableCompress ? compressPictureFilterSize : -1)
                .putStringArrayListExtra(PickerActivity.EXTRA_PICKED, picked);
        activity.startActivityForResult(intent, requestCode);
    }
}
