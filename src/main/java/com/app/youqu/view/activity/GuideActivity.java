/*
 * Shows a swipeable guide of three full-page images and a start button. initView builds one
 * ImageView per image resource and serves them through an inline PagerAdapter. The button stores
 * firstEntry as 1 in SharedUtils, opens LoginActivity and calls removeALLActivity. No presenter is
 * created.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseMvpActivity {

    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page order follows this array. getCount uses its length, which matches imagelist because one
     * view is built per entry.
     */
    private int[] image ={R.mipmap.spalsh_img1,R.mipmap.spalsh_img2,R.mipmap.spalsh_img3};
    private List<ImageView> imagelist;
    private SharedUtils sharedUtils = new SharedUtils();
    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initView() {
        imagelist = new ArrayList<ImageView>();
        for(int i=0;i<image.length;i++)
        {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(image[i]);
            imagelist.add(imageView);
        }

        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // The pre-built view itself is the page key, which is why isViewFromObject can
                // compare by identity and destroyItem can remove the same instance by position.
                container.addView(imagelist.get(position));
                return imagelist.get(position);
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView(imagelist.get(position));
            }
            @Override
            public int getCount() {
                return image.length;
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view==object;
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // firstEntry is written as 1 before LoginActivity starts and before
                // removeALLActivity runs.
                sharedUtils.saveShared_int("firstEntry", 1, GuideActivity.this);
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                removeALLActivity();
            }
        });
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

}
