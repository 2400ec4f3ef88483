package com.app.youqu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (a URL, a file path or a resource id) into an ImageView, cut to a circle or to
 * a square with rounded corners.
 */
public class GlideEngine {

    private final Context context;

    private GlideEngine(Context context) {
        this.context = context;
    }

    public static GlideEngine getGlide(Context context) {
        return new GlideEngine(context);
    }

    /**
     * The int is the callers' border hint; a circle is drawn without one.
     */
    public void loadCircleImage(Object src, ImageView imageView, int border) {
        Glide.with(context).load(src).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * radius is the corner radius in pixels; 0 gives square corners.
     */
    public void loadSquareImage(Object src, ImageView imageView, int radius) {
        RequestOptions options = radius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners(radius))
                : RequestOptions.bitmapTransform(new CenterCrop());
        Glide.with(context).load(src).apply(options).into(imageView);
    }
}
