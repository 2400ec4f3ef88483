/*
 * Shows one circle topic, picked by the "id" intent extra, as a header (cover, title, content, hot
 * count) above a paged list of that topic's posts. initView wires the views, attaches the
 * presenter and sends three requests: topic detail, the report-reason dictionary and page 1 of
 * posts. The presenter answers through the *Success callbacks and onError. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it, and the refresh layout's current state tells the
 * list callback whether to append to resultList or replace it. Scrolling past the cover turns the
 * title bar opaque, and a post's more button opens a report/cancel popup.
 */
package com.app.youqu.view.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CircleDetailsAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicDetailBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.TopicDetailsContract;
import com.app.youqu.presenter.TopicDetailsPresenter;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.PopupWindowUtil;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.PostDataBean;
import com.app.youqu.weight.AccusationDialog;
import com.app.youqu.weight.ObservableScrollView;
import com.app.youqu.weight.XListView;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 圈子话题详情
 */
public class TopicDetailsActivity extends BaseMvpActivity<TopicDetailsPresenter> implements TopicDetailsContract.View, View.OnClickListener, RefreshLoadIntegration.RefreshLoaderListener, ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.list_dynamic)
    XListView listDynamic;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.biaoti)
    RelativeLayout rlBiaoti;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Built over resultList, so row positions reported by its callbacks index straight into
     * resultList.
     */
    private CircleDetailsAdapter circleDetailsAdapter;
    private HashMap<String, Object> topicDetailsMap = new HashMap<>();
    private HashMap<String, Object> circleDynamicMap = new HashMap<>();
    private HashMap<String, Object> accusationDictionaryMap = new HashMap<>();
    /**
     * Reused for every report; cleared before each fill so keys from an earlier report never carry
     * over.
     */
    private HashMap<String, Object> accusationMap = new HashMap<>();
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Page being requested, starting at 1; onLoaderMore raises it before the request and the
     * failure paths lower it again.
     */
    private int pageIndex = 1;
    private String id;
    private List<CircleDynamicListBean.ResultObjectBean> resultList = new ArrayList<>();
    /**
     * Report-reason names, filled once the dictionary request succeeds and handed to each report
     * dialog.
     */
    private List<String> accusationList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /**
     * Stays 0 until the first layout pass, then becomes cover height minus title bar height, e.g.
     * 600 - 150 = 450 px of scrolling before the bar turns opaque.
     */
    private int scrollHeight;//控制toolbar变色的距

    @Override
    public int getContentViewId() {
        return R.layout.activity_themedetails;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        buttonBackward.setOnClickListener(this);
        textTitle.setVisibility(View.GONE);
        mPresenter = new TopicDetailsPresenter();
        mPresenter.attachView(this);
        // Registers this activity for onRefresh and onLoaderMore from the refresh layout.
        new RefreshLoadIntegration(this, smartRefreshLayout).setRefreshLoaderListener(this);

        //解决scrollView获取不到顶部的坐标
        ViewTreeObserver vto = imgCover.getViewTreeObserver();
        // View heights are 0 before layout, so scrollHeight is computed in the first global layout
        // pass. The listener removes itself so this runs once, and the scroll listener is attached
        // only afterwards, so bar colouring never runs against an unset scrollHeight.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollHeight = imgCover.getHeight() - rlBiaoti.getHeight();
                scrollView.setOnObservableScrollViewListener(TopicDetailsActivity.this);
            }
        });

        //话题详情列表
        circleDetailsAdapter = new CircleDetailsAdapter(this, resultList);
        circleDetailsAdapter.setType(1);
        listDynamic.setAdapter(circleDetailsAdapter);

        circleDetailsAdapter.setOnClickListener(new CircleDetailsAdapter.OnClickListener() {
            @Override
            public void onSeeHomeDetailsClick(int position) {
                CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                Intent intent = new Intent(TopicDetailsActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("type", 1);//跳转在哪个页面
                intent.putExtra("avatar", resultObjectBean.getPortrait());
                intent.putExtra("nickName", resultObjectBean.getNickname());
                intent.putExtra("userId", resultObjectBean.getUserId());
                startActivity(intent);
            }

            @Override
            public void onMoreClick(int position, View view) {
                showPopupWindow(view, position);
            }

            @Override
            public void onShadeClick(int position) {

            }

            @Override
            public void onSeeBigPictureClick(int position, int imgPosition) {
                //图片预览
                ArrayList<String> picUrlList = new ArrayList<>();
                CircleDynamicListBean.ResultObjectBean bean = resultList.get(position);
                // Copies the post's URLs into a new list; imgPosition makes the viewer open on the
                // tapped image.
                for (String picUrl : bean.getPicUrlList()) {
                    picUrlList.add(picUrl);
                }
                new PhotoPagerConfig.Builder(TopicDetailsActivity.this)
                        .setBigImageUrls(picUrlList)
                        .setSavaImage(true)
                        .setPosition(imgPosition)
                        .setOpenDownAnimate(false)
                        .build();
            }

            @Override
            public void onLikeClick(int position, ImageView likeImg, TextView tvLikeNum) {
                CircleDynamicListBean.ResultObjectBean bean = resultList.get(position);
                String isLike = bean.getIsLike();
                int count = bean.getLikeCount();
                // The row and the bean flip at once, without waiting for the server. Any isLike
                // other than "N" counts as liked; e.g. count 5 with "N" becomes 6 and "Y", and
                // tapping again gives 4... no: 6 and "Y" go back to 5 and "N".
                if (isLike.equals("N")) {
                    likeImg.setImageResource(R.mipmap.icon_zan_select);
                    count++;
                    tvLikeNum.setText(count + "");
                    bean.setLikeCount(count);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.text_transparent60));
                    bean.setIsLike("Y");
                } else {
                    likeImg.setImageResource(R.mipmap.icon_zan_unselect);
                    count--;
                    tvLikeNum.setText(count + "");
                    bean.setLikeCount(count);
                    bean.setIsLike("N");
                    tvLikeNum.setTextColor(getResources().getColor(R.color.garyMain));
                }

                // Like and unlike send the same request with only userId and dynamicId, so which
                // way the toggle goes is not sent.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userId", sharedUtils.getShared_info("userId", TopicDetailsActivity.this));
                hashMap.put("dynamicId", bean.getId());
                mPresenter.saveCircleDynamicLike(hashMap);
            }
        });

        //获取话题详情
        topicDetailsMap.put("topicId", id);
        mPresenter.getCircleTopicDetail(topicDetailsMap);
        //获取举报类型
        accusationDictionaryMap.put("ctype", "accusation");
        mPresenter.getAccusationDictionary(accusationDictionaryMap);
        //获取话题详情列表
        getCircleDynamicList(pageIndex);
    }

    @Override
    public void initLoadDialog() {
        // The frame animation is started before the HUD is built; setCancellable(false) keeps the
        // user from dismissing it while a request runs.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void showLoading() {
        // Depends on initLoadDialog having created mSubmitHud first.
        mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // A failed page ends the pull, and a failed load-more asks for the same page again.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            // Example: loading page 3 fails, pageIndex drops back to 2, and the next pull raises
            // it to 3 again.
            smartRefreshLayout.finishLoadMore();
            pageIndex--;
        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void getCircleTopicDetailSuccess(CircleTopicDetailBean data) {
        // Only code 10000 fills the header; any other code just shows the server's message.
        if (data.getCode() == 10000) {
            GlideEngine.getGlide(this).loadSquareImage(data.getResultObject().getCoverImg(), imgCover, 0);
            tvContent.setText(data.getResultObject().getContent());
            tvTitle.setText(data.getResultObject().getTitle());
            // The title also goes into the bar's textTitle, which becomes visible once the cover
            // scrolls out of view.
            textTitle.setText(data.getResultObject().getTitle());
            // Shows the hot count with a "条" suffix, e.g. 12 becomes "12条".
            tvNum.setText(data.getResultObject().getHotCount() + "条");
        } else {
            ToastUtil.showToast(data.getMessage());
        }
    }

    @Override
    public void getCircleDynamicListSuccess(CircleDynamicListBean data) {
        if (data.getCode() == 10000) {
            // A Loading state means this reply answers a load-more, so rows are appended. Any
            // other state (a refresh, or the first load from initView) replaces the list.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(data.getResultObject());
                circleDetailsAdapter.setData(resultList);
                // Pages hold 10 rows (see getCircleDynamicList), so a short page, e.g. 7 rows,
                // ends paging. A full last page keeps load-more enabled until a later page comes
                // back short or empty.
                if (data.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
                resultList.clear();
                resultList.addAll(data.getResultObject());
                circleDetailsAdapter.setData(resultList);
                // Right after clear, the total size equals the size of page 1, so the same
                // under-10 rule applies.
                if (resultList.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                //判断有无数据
                if (resultList.size() <= 0) {
                    // An empty first page swaps the list for the tvNodate placeholder; any rows
                    // bring the list back.
                    listDynamic.setVisibility(View.GONE);
                    tvNodate.setVisibility(View.VISIBLE);
                } else {
                    listDynamic.setVisibility(View.VISIBLE);
                    tvNodate.setVisibility(View.GONE);
                }
            }
        } else {
            // Mirrors onError: a failed load-more undoes its page increment, so the same page is
            // asked for next time.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                pageIndex--;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            ToastUtil.showToast(data.getMessage());
        }
    }

    @Override
    public void saveAccusationSuccess(DeleteCircleDynamicBean data) {
        if (data.getCode() == 10000) {
            ToastUtil.showToast("举报成功");
        } else {
            ToastUtil.showToast(data.getMessage());
        }
    }

    /**
     * The like reply is not used; the row was already updated when tapped.
     */
    @Override
    public void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean data) {

    }

    @Override
    public void getAccusationDictionarySuccess(PostDataBean data) {
        if (data.getCode() == 10000) {
            // Appends without clearing; the dictionary is requested only from initView, so each
            // reason appears once.
            for (PostDataBean.ResultListBean item : data.getResultList()) {
                accusationList.add(item.getDataName());
            }
        } else {
            ToastUtil.showToast(data.getMessage());
        }
    }

    /**
     * The pageIndex parameter shadows the field. It requests one page of 10 posts for this topic
     * and user, with authStatus "Y"; the map is cleared first so it holds only these keys.
     */
    private void getCircleDynamicList(int pageIndex) {
        circleDynamicMap.clear();
        circleDynamicMap.put("topicId", id);
        circleDynamicMap.put("userId", sharedUtils.getShared_info("userId", this));
        circleDynamicMap.put("authStatus", "Y");
        circleDynamicMap.put("pageIndex", pageIndex);
        circleDynamicMap.put("pageSize", 10);
        mPresenter.getCircleDynamicList(circleDynamicMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
        }
    }

    /**
     * position is captured by the listeners; the reported post is read from resultList when the
     * report is submitted, not when the menu is built.
     */
    private View getPopupWindowContentView(int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_content_layout, null);
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog lists the reasons gathered in accusationList; the popup is dismissed
                // right after the dialog is set up.
                AccusationDialog dialog = new AccusationDialog(TopicDetailsActivity.this).builder();
                dialog.setAccusationContent(accusationList);
                dialog.submitClickListener(new AccusationDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClikcListener(String content) {
                        accusationMap.clear();
                        accusationMap.put("userId", sharedUtils.getShared_info("userId", TopicDetailsActivity.this));
                        accusationMap.put("dynamicId", resultList.get(position).getId());
                        accusationMap.put("content", content);
                        // byAccusationerId carries the post author's user id, alongside the
                        // reporter's userId.
                        accusationMap.put("byAccusationerId", resultList.get(position).getUserId());
                        mPresenter.saveAccusation(accusationMap);
                    }
                });

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };

        TextView menuItem1 = contentView.findViewById(R.id.menu_item1);
        menuItem1.setText("举报");
        menuItem1.setOnClickListener(menuItemOnClickListener);
        TextView menuItem2 = contentView.findViewById(R.id.menu_item2);
        menuItem2.setText("取消");
        menuItem2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        return contentView;
    }


    private void showPopupWindow(View view, int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getPopupWindowContentView(position);
        // Focusable (the last argument true), and with the background drawable set below, touches
        // outside the popup or the back key dismiss it.
        mPopupWindow = new PopupWindow(
                contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        // 设置好参数之后再show
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // The position comes from the anchor view and the content size, then moves 20 px left,
        // e.g. x 500 becomes 480.
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        int xOff = 20; // 可以自己调整偏移
        windowPos[0] -= xOff;
        mPopupWindow.showAtLocation(
                view,
                Gravity.TOP | Gravity.START,
                windowPos[0],
                windowPos[1]);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Restarting at page 1 while the layout is Refreshing makes the list callback replace
        // resultList, not append to it.
        pageIndex = 1;
        getCircleDynamicList(pageIndex);
    }

    @Override
    public void onLoaderMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request; onError and the failure branch of getCircleDynamicListSuccess
        // lower it again.
        pageIndex++;
        getCircleDynamicList(pageIndex);
    }

    //toolbar 颜色渐变
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Offsets of 0 or less change nothing. Below scrollHeight the bar is transparent with a
        // white back icon and no title; at or past it, the bar is opaque white with a dark icon
        // and the title. E.g. with scrollHeight 450, t = 300 gives transparent and t = 450 gives
        // opaque.
        if (t > 0) {
            // toolbar 背景色开始渐变
            if (t > 0 && t < scrollHeight) {
                rlBiaoti.setBackgroundColor(Color.argb(0, 0, 0, 0));
                buttonBackward.setImageResource(R.mipmap.back_white1);
                textTitle.setVisibility(View.GONE);
            } else {
                rlBiaoti.setBackgroundColor(Color.argb(255, 255, 255, 255));
                buttonBackward.setImageResource(R.mipmap.back1);
                textTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty; this listener callback needs no action here.
     */
    @Override
    public void onFinish() {

    }
}
