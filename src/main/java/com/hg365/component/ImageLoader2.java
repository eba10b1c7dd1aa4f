package com.hg365.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.f;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.resource.bitmap.i;
import com.bumptech.glide.load.resource.bitmap.t;
import com.hg365.R;
import com.hg365.util.common.DensityUtil;

/**
 * Every loader starts from the passed Context and finishes on the given ImageView. The methods
 * differ only in the resources, the radius value and the extra options they chain in between.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, Object url, ImageView imageView) {
        // The int cast is redundant with loadImageWithPlaceholder, which chains the same no_banner
        // resource without it. As shown, the two methods build identical requests.
        c_2.b(context).a(url).b((int) R.drawable.no_banner).a(imageView);
    }

    /**
     * 直接加载图片
     */
    public static void loadImageDirect(Context context, Object url, ImageView imageView) {
        c_2.b(context).a(url).a(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, Object url, ImageView imageView) {
        c_2.b(context).a(url)
            .b(R.drawable.no_banner)
            .a(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // The 5 dp radius is converted to pixels by DensityUtil, so the corner size follows screen
        // density. loadImageWithRadius passes its radius unconverted.
        com.bumptech.glide.f.f requestOptions = f.b(new t(DensityUtil.dp2px(context, 5.0F)));
        c_2.b(context).a(url)
            .b(R.mipmap.ic_item_default)
            .a(R.mipmap.ic_item_default)
            .f()
            .a(requestOptions)
            .a(imageView);
    }

    /**
     * radius is used exactly as given, with no dp conversion.
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView,int radius) {
        c_2.b(context).a(url)
            .b(R.drawable.no_banner)
            .a(R.drawable.no_banner)
            .a(f.b(new t(radius)))
            .a(imageView);
    }

    /**
     * 加载圆角图片（用于用户头像）
     */
    public static void loadAvatarRounded(Context context, String url, ImageView imageView) {
        // The radius here is a fixed 10 with no DensityUtil conversion, unlike loadRoundedImage.
        c_2.b(context).a(url)
            .a(R.drawable.icon_avatar)
            .a(j.b)
            .a(f.b(new t(10)))
            .a(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadAvatarCircle(Context context, String url, ImageView imageView) {
        c_2.b(context).a(url)
            .a(R.drawable.icon_avatar)
            .a(j.b)
            .a(f.b(new i()))
            .a(imageView);
    }
}
