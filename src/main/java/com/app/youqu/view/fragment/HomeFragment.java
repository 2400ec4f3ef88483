/*
 * Builds the home tab: initView wires the clicks, creates and attaches a HomePresenter and asks
 * for the banner and recommendation data with the saved userId. The presenter answers through the
 * HomeContract.View callbacks, which fill the slider and the two lists, or toast the server
 * message when the code is not 10000. Each onResume asks again for the unread counts to switch the
 * message icon, and onDestroy stops the slider cycling if it was started.
 */
package com.app.youqu.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.HomeRollAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.HomeRecommendBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.HomeContract;
import com.app.youqu.presenter.HomePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.EnvironmentcreationActivity;
import com.app.youqu.view.activity.GardenPurchaseActivity;
import com.app.youqu.view.activity.GardenServiceActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.SearchActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.XListView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;

/**
 * 首页：轮播图、园采买/园服务/环境创设入口、横幅列表和推荐列表，标题栏有搜索和消息。
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.list_homebanner)
    XListView listHomeBanner;
    @BindView(R.id.list_recommend)
    XListView listRecommend;

    /**
     * Built in initLoadDialog; showLoading and hideLoading assume it already exists.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Reused for every unread-count request and cleared first, so each request carries only the
     * current userId.
     */
    private HashMap<String, Object> unReadMsgMap = new HashMap<>();
    /**
     * Set only when auto-cycling starts, so onDestroy stops cycling only if it ran.
     */
    private boolean isCarousel = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        mRlSearch.setOnClickListener(this);
        imgNews.setOnClickListener(this);
        tvPurchase.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvEnvironment.setOnClickListener(this);
        // The presenter is created here, so onResume and the data callbacks depend on initView
        // having run.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // 首页横幅与其他页面同一个接口，rpType "sy" 表示首页
        HashMap<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("rpType", "sy");
        // An empty userId, the store's default when nobody is logged in, is still sent.
        bannerMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        mPresenter.getHomePageBanner(bannerMap);
        HashMap<String, Object> recommendMap = new HashMap<>();
        recommendMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        mPresenter.getHomePageRecommend(recommendMap);
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        // The cast requires loading_animation to yield an AnimationDrawable; starting it now keeps
        // the frames moving each time the dialog is shown.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // setCancellable(false) means the user cannot dismiss it; only hideLoading does.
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
    public void onError(Throwable e) {
        // Failures of any of the three requests land here; an IOException shows the network
        // message, and anything else shows the generic one.
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onBannerSuccess(final HomePagesBannerBean homePagesBannerBean) {
        // 10000 is the success code; any other code shows the server's message and leaves the
        // slider and lists as they were.
        if (10000 == homePagesBannerBean.getCode()) {
            final List<HomePagesBannerBean.ResultObjectBean.RollbannerListBean> rollbannerList = homePagesBannerBean.getResultObject().getRollbannerList();
            // Old slides are removed first, so a repeated answer replaces the carousel instead of
            // appending to it.
            slider.removeAllSliders();
            for (int i = 0; i < rollbannerList.size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                sliderView.image(rollbannerList.get(i).getAdvtPicUrl());
                // The index is copied into a final local so each click handler reads its own row.
                // Example: the third slide opens rollbannerList.get(2).
                final int finalI = i;
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView baseSliderView) {
                        //0为url,1为跳转h5
                        switch (rollbannerList.get(finalI).getInteractiveType()) {
                            // Type 0 passes the link to EnvironmentCaseDetailsActivity as
                            // detailsUrl; type 1 opens WebActivity with the banner name as title
                            // and the link as baseUrl; any other type does nothing.
                            case 0:
                                Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
                                intent.putExtra("detailsUrl", rollbannerList.get(finalI).getAdvtHrefUrl());
                                startActivity(intent);
                                break;
                            case 1:
                                Intent webIntent = new Intent(getActivity(), WebActivity.class);
                                webIntent.putExtra("title", rollbannerList.get(finalI).getAdvtName());
                                webIntent.putExtra("baseUrl", rollbannerList.get(finalI).getAdvtHrefUrl());
                                startActivity(webIntent);
                                break;
                        }
                    }
                });
                slider.addSlider(sliderView);
            }
            slider.setCustomIndicator(customIndicator);
            // 只有一张时不轮播
            if (rollbannerList.size() > 1) {
                isCarousel = true;
                // With two or more slides, for example three banners, cycling starts with 3000 ms
                // timings, and isCarousel records this for onDestroy.
                slider.startAutoCycle(3000, 3000, true);
            }

            // The adapter and the click handler both read getHomebannerList from the same answer,
            // so a row's position matches its entry.
            HomeRollAdapter homeRollAdapter = new HomeRollAdapter(getActivity(), homePagesBannerBean.getResultObject().getHomebannerList());
            listHomeBanner.setAdapter(homeRollAdapter);
            listHomeBanner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
                    intent.putExtra("detailsUrl", homePagesBannerBean.getResultObject().getHomebannerList().get(position).getAdvtHrefUrl());
                    startActivity(intent);
                }
            });
            mScrollView.scrollTo(0, 0);
        } else {
            ToastUtil.showToast(homePagesBannerBean.getMessage());
        }
    }

    @Override
    public void onReCommendSuccess(final HomeRecommendBean homeRecommendBean) {
        // Same success check as the banner answer; on failure the recommendation list keeps
        // whatever it showed.
        if (10000 == homeRecommendBean.getCode()) {
            // 推荐与横幅行结构相同，沿用 HomeRollAdapter，type 1 在图片下显示名称
            HomeRollAdapter recommendAdapter = new HomeRollAdapter(getActivity(), homeRecommendBean.getResultList());
            recommendAdapter.setType(1);
            listRecommend.setAdapter(recommendAdapter);
            listRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Recommendation taps always open WebActivity, unlike slides, whose target
                    // depends on the interactive type.
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", homeRecommendBean.getResultList().get(position).getAdvtName());
                    intent.putExtra("baseUrl", homeRecommendBean.getResultList().get(position).getAdvtHrefUrl());
                    startActivity(intent);
                }
            });
        } else {
            ToastUtil.showToast(homeRecommendBean.getMessage());
        }
    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean bean) {
        // A failed code keeps the current icon. Example: unDeal 0, unNotice 2, unSys 0 shows the
        // unread icon; all zero shows the plain one.
        if (bean.getCode() == 10000) {
            if (bean.getResultObject().getUnDeal() == 0 && bean.getResultObject().getUnNotice() == 0 && bean.getResultObject().getUnSys() == 0) {
                imgNews.setImageResource(R.mipmap.icon_news);
            } else {
                imgNews.setImageResource(R.mipmap.icon_unnews);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap opens a screen without extras: search, messages, garden purchase, garden
        // service or environment creation.
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.img_news:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_purchase:
                startActivity(new Intent(getActivity(), GardenPurchaseActivity.class));
                break;
            case R.id.tv_service:
                startActivity(new Intent(getActivity(), GardenServiceActivity.class));
                break;
            case R.id.tv_environment:
                startActivity(new Intent(getActivity(), EnvironmentcreationActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从消息页返回时刷新未读状态
        unReadMsgMap.clear();
        unReadMsgMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        // Relies on the presenter attached in initView; the answer arrives in onGetUnReadMsgCount.
        mPresenter.getUnReadMsgCount(unReadMsgMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only cycling that was started; a single-slide or empty carousel was never cycled.
        if (isCarousel) {
            slider.stopAutoCycle();
        }
    }
}
