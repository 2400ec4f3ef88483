// Stand-in for awen photopick's PhotoPagerConfig (not served by any registry here): build() opens
// the given images full screen, one per page of a ViewPager, starting at the given position; Glide
// loads them, a tap closes the viewer. There is no saving and no opening animation here, so
// setSavaImage and setOpenDownAnimate change nothing.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * All the work happens in the private constructor, which build() calls: it makes a full-screen
 * Dialog around a ViewPager, whose adapter creates an ImageView only when a page is needed and
 * removes it from the container when the pager drops that page.
 */
public class PhotoPagerConfig {

    private PhotoPagerConfig(final Builder builder) {
        final Dialog dialog = new Dialog(builder.mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(builder.mActivity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(builder.mActivity).load(builder.mUrls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.mPosition);
        dialog.setContentView(pager);
        dialog.show();
    }

    public static class Builder {

        private final Activity mActivity;
        private ArrayList<String> mUrls = new ArrayList<>();
        private int mPosition;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            mUrls = urls;
            return this;
        }

        public Builder setSavaImage(boolean savaImage) {
            return this;
        }

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        /** Opens the viewer. */
        public PhotoPagerConfig build() {
            return new PhotoPagerConfig(this);
        }
    }
}
