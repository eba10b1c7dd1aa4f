/*
 * Adapts the banner library's ImageLoader: displayImage hands each path and ImageView to
 * ImageLoader2.loadBanner, while image views are created by the superclass unchanged.
 */
package com.hg365.ui.fragment.common;

import android.content.Context;
import android.widget.ImageView;

import com.hg365.component.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
         ImageLoader2.loadBanner(context, path, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
