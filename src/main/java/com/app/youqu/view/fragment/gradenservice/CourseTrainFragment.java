/*
 * Shows course training content from one presenter call. initView sends rpType and userId to
 * getCourseList. On success, rollbannerList becomes an image carousel inserted into mBannerRoot,
 * and homebannerList fills an XListView. Each slide opens a details page or a web page by its
 * interactiveType, and each list row opens a details page. isCarousel records whether auto-cycling
 * was started, so onDestroy stops it only then.
 */
package com.app.youqu.view.fragment.gradenservice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.youqu.R;
import com.app.youqu.adapter.HomeRollAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.contract.CourseTrainContract;
import com.app.youqu.presenter.CourseTrainPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.XListView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：课程培训
 */

public class CourseTrainFragment extends BaseMvpFragment<CourseTrainPresenter> implements CourseTrainContract.View, View.OnClickListener {

    @BindView(R.id.xListview)
    XListView xListview;

    /**
     * Built in code on each successful response, separate from the bound slider field. It stays
     * null if no success arrives.
     */
    private SliderLayout               sliderLayout;
    @BindView(R.id.bannerRoot)
    RelativeLayout mBannerRoot;
    @BindView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @BindView(R.id.slider)
    SliderLayout   slider;
    Unbinder unbinder;

    private List<String>            courseTrainList = new ArrayList<>();//课程培训集合
    /**
     * Request parameters sent by initView.
     */
    private HashMap<String, Object> courseTrainMap  = new HashMap<>();
    private HashMap<String, Object> dictionaryMap   = new HashMap<>();
    private String                  courseType      = "wjjpx";
    private KProgressHUD      mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * True only after startAutoCycle has been called, which happens when the slide count is not
     * exactly one.
     */
    private boolean isCarousel = false;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    private static final String TAG = "CourseTrainFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coursetrain;
    }

    @Override
    protected void initView(View view) {
        // Resets the scroll position to the top when the view is set up.
        mScrollView.scrollTo(0, 0);

        mPresenter = new CourseTrainPresenter();
        mPresenter.attachView(this);
        // rpType is fixed to yfw, and userId is read from SharedUtils storage.
        courseTrainMap.put("rpType", "yfw");
        courseTrainMap.put("userId", sharedUtils.getShared_info("userId",getActivity()));
        mPresenter.getCourseList(courseTrainMap);
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(getActivity())
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void showLoading() {
        mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }

    @Override
    public void onCourseListSuccess(final HomePagesBannerBean homePagesBannerBean) {
        // Only code 10000 builds the banner and list. Any other code shows the server's message.
        if (10000 == homePagesBannerBean.getCode()) {

            List<String> picUrlList = new ArrayList<>();
            for (HomePagesBannerBean.ResultObjectBean.RollbannerListBean rollbanner : homePagesBannerBean.getResultObject().getRollbannerList()) {
                picUrlList.add(rollbanner.getAdvtPicUrl());
            }

            // picUrls keeps the order of rollbannerList, so slide index i matches list index i in the
            // click handler.
            final String[] picUrls = picUrlList.toArray(new String[picUrlList.size()]);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Each successful response creates a new SliderLayout and inserts it at index 0 of
            // mBannerRoot, so it draws beneath the root's other children.
            sliderLayout = new SliderLayout(getActivity());
            sliderLayout.setLayoutParams(layoutParams);
            sliderLayout.requestLayout();
            for (int i = 0; i < picUrls.length; i++) {

                String url = picUrls[i];
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());


                sliderView.image(url);
                // The loop index is copied into a final local so the click listener can find the
                // rollbannerList entry for its slide. For example, slide 2 reads entry 2.
                final int finalI = i;
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        //0为url,1为跳转h5
                        switch (homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getInteractiveType()) {
                            // Type 0 opens EnvironmentCaseDetailsActivity with detailsUrl. Type 1
                            // opens WebActivity with title and baseUrl. Any other value does
                            // nothing.
                            case 0:
                                Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
                                intent.putExtra("detailsUrl", homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtHrefUrl());
                                startActivity(intent);
                                break;
                            case 1:
                                Intent inttent = new Intent(getActivity(), WebActivity.class);
                                inttent.putExtra("title", homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtName());
                                inttent.putExtra("baseUrl", homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtHrefUrl());
                                startActivity(inttent);
                                break;
                        }
                    }
                });

                sliderLayout.addSlider(sliderView);
            }
            mBannerRoot.addView(sliderLayout, 0);
            // Exactly one picture stops cycling. Any other count, including zero, starts cycling
            // with 3000 ms timings and sets isCarousel.
            if (picUrls.length == 1) {
                sliderLayout.stopAutoCycle();
            } else {
                isCarousel = true;
                sliderLayout.startAutoCycle(3000, 3000, true);
            }

            HomeRollAdapter homeRollAdapter = new HomeRollAdapter(getActivity(), homePagesBannerBean.getResultObject().getHomebannerList());
            homeRollAdapter.setType(1);
            xListview.setAdapter(homeRollAdapter);
            xListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
                    // The clicked position indexes homebannerList directly, the same list passed
                    // to HomeRollAdapter.
                    intent.putExtra("detailsUrl", homePagesBannerBean.getResultObject().getHomebannerList().get(position).getAdvtHrefUrl());
                    startActivity(intent);
                }
            });
        } else {
            ToastUtil.showToast(homePagesBannerBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error as a toast and also logs its message under TAG.
        ToastUtil.showErrorToast(e);
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // sliderLayout is null when no successful response arrived. Auto-cycling is stopped only
        // when it was started.
        if (sliderLayout != null) {
            if (isCarousel) {
                sliderLayout.stopAutoCycle();
            }
        }
    }
}
