/*
 * Shows a looping loading image: the item_loading layout is inflated into this FrameLayout, and
 * its image starts animating as soon as the view is built, whether in code or from XML.
 */
package com.app.youqu.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.youqu.R;
import com.bumptech.glide.Glide;

@SuppressLint("AppCompatCustomView")
public class LoadingView extends FrameLayout {
    private Context mContext;
    private ImageView imgLoad;
    private LayoutInflater inflater;

    /**
     * Both constructors set inflater and run initView, in code and from a layout.
     */
    public LoadingView(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout directly, so view is this FrameLayout
        // itself and findViewById searches the inflated children.
        View view = inflater.inflate(R.layout.item_loading, this);
        imgLoad = view.findViewById(R.id.img_loading);
        // The image's background must be an AnimationDrawable, or this cast throws; Glide then
        // loads the loading image as the drawable on top of that background.
        AnimationDrawable drawable = (AnimationDrawable) imgLoad.getBackground();
        drawable.start();
        Glide.with(mContext).load(R.mipmap.loading).into(imgLoad);
    }
}
