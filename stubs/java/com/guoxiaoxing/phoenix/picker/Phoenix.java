// Stand-in for Phoenix 1.x (com.github.guoxiaoxing:phoenix): entry point of the image picker.
package com.guoxiaoxing.phoenix.picker;

import android.content.Intent;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** The picked files in the picker's result intent (empty if none). */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> result = data == null ? null : data.<MediaEntity>getParcelableArrayListExtra(PickerActivity.EXTRA_RESULT);
        return result != null ? result : new ArrayList<MediaEntity>();
    }
}
