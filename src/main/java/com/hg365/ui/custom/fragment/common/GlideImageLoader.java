/*
 * Adapts the banner library's ImageLoader by passing each banner image path and target view to
 * ImageLoader2.loadImage, while image views come from the base implementation.
 */
package com.hg365.ui.custom.fragment.common;

import android.content.Context;
import android.widget.ImageView;

import com.hg365.component.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
	@Override
	public void displayImage(Context context, Object path,
							 ImageView imageView) {
		ImageLoader2.loadImage(context,path,imageView);
	}

	@Override
	public ImageView createImageView(Context context) {
		return super.createImageView(context);
	}
}
