/*
 * Course detail screen opened with a course id and a course name passed as intent extras. It shows
 * the name as the title, requests the course details as soon as initView runs, and lets the user
 * save the course to a collection or add it to a garden list. Every request goes through
 * CourseDetailsPresenter, and the save and add requests include the stored user id. Results come
 * back in the onXxxSuccess callbacks; the details and add callbacks only show the server message.
 * After one successful save, isCollection stops any further save requests.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.CourseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CourseDetailsContract;
import com.app.youqu.presenter.CourseDetailsPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsPresenter> implements CourseDetailsContract.View, View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.collection)
    TextView tvCollection;
    @BindView(R.id.join)
    TextView join;

    private SharedUtils sharedUtils = new SharedUtils();
    private KProgressHUD mSubmitHud;
    /**
     * Set only when a save returns code 10000; once true, taps on the collection label send
     * nothing.
     */
    private boolean isCollection = false;
    private String name;
    /**
     * The course id from the intent; it is sent as "id" in the details request and as "goodsId" in
     * the save and add requests.
     */
    private String id;

    @Override
    public void showLoading() {
        mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // If an extra is missing, getStringExtra returns null, and that null is then sent as the
        // id.
        id = intent.getStringExtra("courseId");
        name = intent.getStringExtra("courseName");
        buttonBackward.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        join.setOnClickListener(this);
        textTitle.setText(name);
        mPresenter = new CourseDetailsPresenter();
        mPresenter.attachView(this);

        // The details request goes out as soon as initView runs, so the loading HUD must already
        // exist by then.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        mPresenter.getCourseDetails(map);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coursedetails;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void initLoadDialog() {
        ImageView loadingView = new ImageView(this);
        loadingView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadingView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onCourseDetailsSuccess(CourseDetailsBean bean) {
        // Only the message is shown; none of the details are put into the views.
        ToastUtil.showToast(bean.getMessage());
    }

    @Override
    public void onSaveCollectionSuccess(SaveMyCollectionBean bean) {
        // On any other code nothing changes and no toast appears, so isCollection stays false and
        // another tap retries the save.
        if (10000 == bean.getCode()){
            tvCollection.setText("已收藏");
            isCollection = true;
            ToastUtil.showToast("收藏成功");
        }
    }

    @Override
    public void onCancelCollectionSuccess(SaveMyCollectionBean bean) {

    }

    @Override
    public void onAddGardenListSuccess(AddshopcarBean bean) {
        ToastUtil.showToast(bean.getMessage());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.collection:
                // Blocks a second save after one has succeeded.
                if (isCollection)return;
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId",sharedUtils.getShared_info("userId",this));//用户id
                map.put("goodsId",id);//商品id
                // The goods type is a fixed string passed as it stands.
                map.put("goodsType","kcpx");//商品类型
                mPresenter.saveCollection(map);
                break;
            case R.id.button_backward:
                finish();
                break;
            case R.id.join:
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("userId",sharedUtils.getShared_info("userId",this));//用户id
                map2.put("goodsId",id);//商品id
                // The name sent is the title taken from the "courseName" extra.
                map2.put("cname",name);//商品名称
                mPresenter.addGardenList(map2);
                break;
        }
    }
}
