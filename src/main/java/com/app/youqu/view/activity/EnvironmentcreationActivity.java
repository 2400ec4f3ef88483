/*
 * Builds a case listing screen from three presenter requests. initView asks for a banner list
 * (rpType "hjcs") and page 1 of the case list, and each onResume asks for the unread-message
 * count. Banner results become a slider whose slides open a detail page or a web page. List
 * results fill a classic grid, a horizontal recycler and a newest grid, and each item opens
 * EnvironmentCaseDetailsActivity with its link and id. A code other than 10000 is shown as a toast
 * for the list and ignored for the banner and unread count; onFinish stops the slider if it was
 * cycling.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.ClassisRecyAdapter;
import com.app.youqu.adapter.EnvironmentcreationCaseAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.EnvironmentcreationContract;
import com.app.youqu.presenter.EnvironmentcreationPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.XGridView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnvironmentcreationActivity extends BaseMvpActivity<EnvironmentcreationPresenter> implements EnvironmentcreationContract.View , View.OnClickListener{
    @BindView(R.id.classisRecycler)
    RecyclerView classisRecycler;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @BindView(R.id.classisListView)
    XGridView classisListView;
    @BindView(R.id.newestListView)
    XGridView newestListView;
    @BindView(R.id.bannerRoot)
    RelativeLayout mBannerRoot;
    @BindView(R.id.ll_viewall)
    LinearLayout mLlViewAll;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    private LinearLayoutManager linearLayoutManager;
    private EnvironmentcreationCaseAdapter classisAdapter,newestAdapter;
    private List<String> classisList = new ArrayList<>();
    private List<String> newestList = new ArrayList<>();
    private KProgressHUD mSubmitHud;
    private HashMap<String, Object> creationMap = new HashMap<>();
    private HashMap<String, Object> unReadMsgMap = new HashMap<>();
    private int pageIndex = 1;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Set to true only when the slider has started cycling; onFinish reads it to decide whether to
     * stop the cycle.
     */
    private boolean isCarousel = false;
    private SliderLayout sliderLayout;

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
    public int getContentViewId() {
        return R.layout.activity_environmentcreation;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        mLlViewAll.setOnClickListener(this);
        mRlSearch.setOnClickListener(this);
        imgNews.setOnClickListener(this);
        // mPresenter is created and attached here, before the banner and list requests below are
        // sent through it.
        mPresenter= new EnvironmentcreationPresenter();
        mPresenter.attachView(this);
        HashMap<String, Object> map = new HashMap<>();
        // The same "hjcs" value is passed as type to both search screens in onClick.
        map.put("rpType", "hjcs");
        map.put("userId",sharedUtils.getShared_info("userId",this));
        mPresenter.getHomePageBanner(map);
        getEnvironmentCreationList(pageIndex,"");

    }

    @Override
    public void onFinish() {
       // sliderLayout is only created in onBannerSuccess, so it is null when no banner response
       // has succeeded, and cycling is stopped only if it was started.
       if(null!=sliderLayout){
           if(isCarousel){
               sliderLayout.stopAutoCycle();
           }
       }
    }

    @Override
    public void initLoadDialog() {
        final ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // Same non-cancellable HUD with an animated image as the details screen; showLoading and
        // hideLoading use it.
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void onEnvironmentCreationSuccess(EnvironmentcreationBean environmentcreationBean) {
        // Both result callbacks scroll back to the top, even when the response code then turns out
        // to be an error.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        // 10000 is the only code treated as success; any other shows the server message and leaves
        // the lists as they were.
        if(environmentcreationBean.getCode()!=10000){
            ToastUtil.showToast(environmentcreationBean.getMessage());
            return ;
        }
        // The grid adapters are created once and later updated through setData. The last argument,
        // 1 here and 2 for the newest grid, is the only difference between the two constructions.
        if(classisAdapter==null){
            classisAdapter=new EnvironmentcreationCaseAdapter(this,environmentcreationBean,1);
            classisListView.setAdapter(classisAdapter);
        }else{
            classisAdapter.setData(environmentcreationBean);
        }
        // Listeners are set again on each response and capture that response, so a tap at position
        // n reads item n of getJdal() from the latest data.
        classisListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EnvironmentcreationActivity.this,EnvironmentCaseDetailsActivity.class);
                // The details screen loads baseUrl + id + "/" + userId, so goodsDetailLink
                // supplies the base and the case id supplies the next path segment.
                intent.putExtra("baseUrl",environmentcreationBean.getResultObject().getJdal().get(position).getGoodsDetailLink());
                intent.putExtra("id",environmentcreationBean.getResultObject().getJdal().get(position).getId());
                startActivity(intent);
            }
        });
        /**
         * 推荐
         */
        linearLayoutManager= new LinearLayoutManager(EnvironmentcreationActivity.this);
        // Unlike the grids, the recycler gets a new horizontal layout manager and a new adapter
        // over the jdal list on each response.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classisRecycler.setLayoutManager(linearLayoutManager);
        ClassisRecyAdapter classisRecyAdapter = new ClassisRecyAdapter(EnvironmentcreationActivity.this,environmentcreationBean.getResultObject().getJdal());
        classisRecycler.setAdapter(classisRecyAdapter);
        classisRecyAdapter.setOnItemClickListener(new ClassisRecyAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(EnvironmentcreationActivity.this,EnvironmentCaseDetailsActivity.class);
                // Same extras as the classic grid, taken from the same jdal list, so a given
                // position opens the same page from either view.
                intent.putExtra("baseUrl",environmentcreationBean.getResultObject().getJdal().get(position).getGoodsDetailLink());
                intent.putExtra("id",environmentcreationBean.getResultObject().getJdal().get(position).getId());
                startActivity(intent);
            }
        });
        /**
         * 最新案例
         */
        if(newestAdapter==null){
            newestAdapter=new EnvironmentcreationCaseAdapter(this,environmentcreationBean,2);
            newestListView.setAdapter(newestAdapter);
        }else{
            newestAdapter.setData(environmentcreationBean);
        }
        newestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EnvironmentcreationActivity.this,EnvironmentCaseDetailsActivity.class);
                // The newest grid indexes getZxal() instead of getJdal().
                intent.putExtra("baseUrl",environmentcreationBean.getResultObject().getZxal().get(position).getGoodsDetailLink());
                intent.putExtra("id",environmentcreationBean.getResultObject().getZxal().get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBannerSuccess(final HomePagesBannerBean homePagesBannerBean) {
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        if(10000==homePagesBannerBean.getCode()) {
            List<String> picUrlList = new ArrayList<>();
            // Picture URLs are collected in list order, so slide i matches rollbannerList item i;
            // the click handler depends on this through finalI.
            for (HomePagesBannerBean.ResultObjectBean.RollbannerListBean rollbannerListBean : homePagesBannerBean.getResultObject().getRollbannerList()) {
                picUrlList.add(rollbannerListBean.getAdvtPicUrl());
            }
            String[] picUrls = picUrlList.toArray(new String[picUrlList.size()]);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            sliderLayout = new SliderLayout(this);
            sliderLayout.setLayoutParams(layoutParams);
            sliderLayout.requestLayout();
            for (int i = 0; i < picUrls.length; i++) {
                String url = picUrls[i];
                DefaultSliderView sliderView = new DefaultSliderView(this);
                sliderView.image(url);
                // Copies the loop index so each anonymous listener keeps its own slide position.
                final int finalI = i;
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // Type 0 opens the details screen with detailsUrl, which that screen loads
                        // directly. Type 1 opens WebActivity with a title and URL. Any other value
                        // makes the tap do nothing.
                        switch (homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getInteractiveType()) {
                            case 0:
                                Intent intent = new Intent(EnvironmentcreationActivity.this, EnvironmentCaseDetailsActivity.class);
                                intent.putExtra("detailsUrl",homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtHrefUrl());
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(EnvironmentcreationActivity.this, WebActivity.class);
                                intent1.putExtra("title", homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtName());
                                intent1.putExtra("baseUrl", homePagesBannerBean.getResultObject().getRollbannerList().get(finalI).getAdvtHrefUrl());
                                startActivity(intent1);
                                break;
                        }
                    }
                });
                sliderLayout.addSlider(sliderView);
            }
            // Index 0 puts the slider first in mBannerRoot's drawing order, so views already in
            // mBannerRoot are drawn over it.
            mBannerRoot.addView(sliderLayout, 0);
            sliderLayout.setCustomIndicator(customIndicator);
            // Exactly one picture stops cycling. Any other count starts it with a 3000 ms delay
            // and a 3000 ms period, with auto-recover on, and sets isCarousel for onFinish.
            if (picUrls.length == 1) {
                sliderLayout.stopAutoCycle();
            } else {
                isCarousel = true;
                sliderLayout.startAutoCycle(3000, 3000, true);
            }
        }
    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean unReadMsgCountBean) {
        // icon_news shows only when getUnDeal, getUnNotice and getUnSys are all 0. One unread item
        // of any kind switches to icon_unnews, and a code other than 10000 leaves the icon
        // unchanged.
        if (unReadMsgCountBean.getCode() == 10000) {
            if (unReadMsgCountBean.getResultObject().getUnDeal() == 0 && unReadMsgCountBean.getResultObject().getUnNotice() == 0 && unReadMsgCountBean.getResultObject().getUnSys() == 0) {
                imgNews.setImageResource(R.mipmap.icon_news);
            } else {
                imgNews.setImageResource(R.mipmap.icon_unnews);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.ll_viewall:
                Intent intent=new Intent(this,EnvironmentcreationSearchActivity.class);
                intent.putExtra("type","hjcs");
                startActivity(intent);

                break;
            case R.id.rl_search:
                startActivity(new Intent(this,SearchActivity.class).putExtra("type","hjcs"));
                break;
            case R.id.img_news:
                startActivity(new Intent(this, MessageActivity.class));
                break;
        }
    }

    private void getEnvironmentCreationList(int pageIndex,String name) {
        // creationMap is a shared field, so each call overwrites pageIndex, pageSize and name
        // instead of adding keys; pageSize is fixed at 10 per page.
        creationMap.put("pageIndex", pageIndex);
        creationMap.put("pageSize", 10);
        creationMap.put("name", name);
        mPresenter.getEnvironmentCreationList(creationMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and refilling the map re-sends the count request each time the screen returns
        // to the foreground. For example, after coming back from MessageActivity the icon reflects
        // the current counts.
        unReadMsgMap.clear();
        unReadMsgMap.put("userId",sharedUtils.getShared_info("userId",this));
        mPresenter.getUnReadMsgCount(unReadMsgMap);
    }
}
