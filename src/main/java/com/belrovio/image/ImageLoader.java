package com.belrovio.image;

import android.content.Context;
import android.widget.ImageView;

// No network on this host: every load shows the placeholder and keeps the url as the view's tag.
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes) {
        imageView.setImageResource(placeholderRes);
        imageView.setTag(url);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        imageView.setTag(url);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url, int radiusDp, int placeholderRes) {
        loadImage(context, imageView, url, placeholderRes);
    }

    public static void loadAvatar(Context context, ImageView imageView, String url, int placeholderRes) {
        loadImage(context, imageView, url, placeholderRes);
    }
}
