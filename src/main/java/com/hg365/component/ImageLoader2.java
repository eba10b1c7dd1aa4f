/*
 * Static helpers that pass an image source to Glide and show it in an ImageView. They differ only
 * in placeholder and error drawables, disk caching and the bitmap transformation. Each call builds
 * its own request tied to the given context through Glide.with, so the helpers share no state and
 * can be called in any order.
 */
package com.hg365.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hg365.R;
import com.hg365.util.common.DensityUtil;

public class ImageLoader2 {

    /**
     * Builds the same request as loadImageWithPlaceholder. url is an Object, so any source Glide's
     * load accepts can be passed.
     */
    public static void loadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.no_banner).into(imageView);
    }

    /**
     * 直接加载图片
     */
    public static void loadImageDirect(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url)
            .placeholder(R.drawable.no_banner)
            .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so the 5.0 value is converted through
        // DensityUtil.dp2px first.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 5.0F)));
        Glide.with(context).load(url)
            .placeholder(R.mipmap.ic_item_default)
            .error(R.mipmap.ic_item_default)
            .centerCrop()
            .apply(requestOptions)
            .into(imageView);
    }

    /**
     * radius reaches RoundedCorners unconverted, so it is a pixel count.
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView,int radius) {
        Glide.with(context).load(url)
            .placeholder(R.drawable.no_banner)
            .error(R.drawable.no_banner)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
            .into(imageView);
    }

    /**
     * 加载圆角图片（用于用户头像）
     */
    public static void loadAvatarRounded(Context context, String url, ImageView imageView) {
        // Disk caching is off, so a load not served from memory fetches the URL again. Only a
        // failed load shows icon_avatar; there is no placeholder while the image is pending.
        Glide.with(context).load(url)
            .error(R.drawable.icon_avatar)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
            .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadAvatarCircle(Context context, String url, ImageView imageView) {
        // Same caching and error handling as loadAvatarRounded, but CircleCrop cuts the bitmap to
        // a circle.
        Glide.with(context).load(url)
            .error(R.drawable.icon_avatar)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(imageView);
    }
}
