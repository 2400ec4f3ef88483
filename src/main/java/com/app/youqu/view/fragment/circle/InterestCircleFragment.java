/*
 * Shows a feed of circle posts under a horizontal strip of recommended topics, paging the feed
 * with pull-to-refresh and sending likes and reports through the presenter. initView attaches the
 * presenter, starts the topic, report-reason and first-page feed requests, and wires both
 * adapters. The presenter answers through the success callbacks and onError, which read the
 * refresh layout's state to decide whether a feed reply replaces the list, is appended to it, or
 * undoes a page step. pageIndex and resultList hold the shared paging state: onRefresh resets to
 * page 1, onLoaderMore advances, and a failed load-more steps back.
 */
package com.app.youqu.view.fragment.circle;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CircleDetailsAdapter;
import com.app.youqu.adapter.RecommendTopicAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.InterestCircleContract;
import com.app.youqu.presenter.InterestCirclePresenter;
import com.app.youqu.utils.PopupWindowUtil;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.PostDataBean;
import com.app.youqu.view.activity.circle.AllTopicActivity;
import com.app.youqu.view.activity.circle.PersonalHomePageActivity;
import com.app.youqu.view.activity.circle.ReleaseCircleActivity;
import com.app.youqu.view.activity.circle.TopicDetailsActivity;
import com.app.youqu.weight.AccusationDialog;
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
 * 功能描述:趣圈页面
 */
public class InterestCircleFragment extends BaseMvpFragment<InterestCirclePresenter> implements View.OnClickListener, InterestCircleContract.View, RefreshLoadIntegration.RefreshLoaderListener {
    /**
     * Each annotated view is assigned from the layout id it names by
     * InterestCircleFragment_ViewBinding, so these fields are null until binding has run.
     */
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cycv_topic)
    RecyclerView cycvTopic;
    @BindView(R.id.list_circle)
    XListView listCircle;
    @BindView(R.id.img_alltopic)
    ImageView imgAllTopic;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Parameters for the recommended-topic request; the map is kept and its three keys are
     * overwritten on each refresh.
     */
    private HashMap<String, Object> circleTopicMap = new HashMap<>();
    /**
     * Feed request parameters, cleared and rebuilt by getCircleDynamicList for every page.
     */
    private HashMap<String, Object> circleDynamicMap = new HashMap<>();
    private HashMap<String, Object> accusationDictionaryMap = new HashMap<>();
    /**
     * Parameters for one report submission, cleared and refilled on each submit.
     */
    private HashMap<String, Object> accusationMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    private CircleDetailsAdapter circleDetailsAdapter;
    private RecommendTopicAdapter recommendTopicAdapter;
    /*获取当前数据页码*/
    private int pageIndex = 1;
    /**
     * Backing list shared with circleDetailsAdapter; every click callback indexes it by adapter
     * position, so it must hold exactly the rows the list shows.
     */
    private List<CircleDynamicListBean.ResultObjectBean> resultList = new ArrayList<>();
    private List<CircleTopicBean.ResultObjectBean> recommendList = new ArrayList<>();
    /**
     * Report reasons offered in the report dialog; empty until the dictionary reply has been
     * handled.
     */
    private List<String> accusationList = new ArrayList<>();
    /**
     * The menu shown most recently; both menu items dismiss it through this field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Built in initLoadDialog and used by showLoading and hideLoading, so initLoadDialog must run
     * before either.
     */
    private KProgressHUD mSubmitHud;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interestcircle;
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
    protected void initView(View view) {
        fabAdd.setOnClickListener(this);
        imgAllTopic.setOnClickListener(this);
        // The presenter must be attached before any request below, since each one goes through
        // mPresenter.
        mPresenter = new InterestCirclePresenter();
        mPresenter.attachView(this);
        //获取推荐话题列表
        circleTopicMap.put("ctype", "recommend");
        // Recommended topics are requested as page 1 with 5 items; onRefresh repeats the same
        // three values.
        circleTopicMap.put("pageIndex", 1);
        circleTopicMap.put("pageSize", 5);
        mPresenter.getCircleTopicList(circleTopicMap);
        //举报字典表
        accusationDictionaryMap.put("ctype", "accusation");
        mPresenter.getAccusationDictionary(accusationDictionaryMap);
        getCircleDynamicList(pageIndex);
        // Routes pull-down to onRefresh and pull-up to onLoaderMore on this layout.
        new RefreshLoadIntegration(getActivity(),smartRefreshLayout).setRefreshLoaderListener(this);
        circleDetailsAdapter = new CircleDetailsAdapter(getActivity(), resultList);
        circleDetailsAdapter.setType(1);
        listCircle.setAdapter(circleDetailsAdapter);
        circleDetailsAdapter.setOnClickListener(new CircleDetailsAdapter.OnClickListener() {

            @Override
            public void onShadeClick(int position) {


            }

            @Override
            public void onSeeHomeDetailsClick(int position) {
                // position indexes resultList, the same list the adapter draws, so the tapped
                // row's author is passed on.
                CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra("type", 1);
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
            public void onSeeBigPictureClick(int position, int imagePosition) {
                // Copies the post's picture URLs into a fresh list for the viewer; imagePosition
                // picks the picture shown first.
                ArrayList<String> picUrlList = new ArrayList<>();
                for (String picUrl : resultList.get(position).getPicUrlList()) {
                    picUrlList.add(picUrl);
                }
                new PhotoPagerConfig.Builder(getActivity())
                        .setBigImageUrls(picUrlList)
                        .setSavaImage(true)
                        .setPosition(imagePosition)
                        .setOpenDownAnimate(false)
                        .build();
            }

            @Override
            public void onLikeClick(int position, ImageView imageView, TextView textView) {
                CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                String isLike = resultObjectBean.getIsLike();
                int likeCount = resultObjectBean.getLikeCount();
                if (isLike.equals("N")) {
                    imageView.setImageResource(R.mipmap.icon_zan_select);
                    likeCount = likeCount + 1;
                    textView.setText(likeCount + "");
                    resultObjectBean.setLikeCount(likeCount);
                    textView.setTextColor(getResources().getColor(R.color.text_transparent60));
                    resultObjectBean.setIsLike("Y");
                } else {
                    imageView.setImageResource(R.mipmap.icon_zan_unselect);
                    likeCount = likeCount - 1;
                    textView.setText(likeCount + "");
                    resultObjectBean.setLikeCount(likeCount);
                    resultObjectBean.setIsLike("N");
                    textView.setTextColor(getResources().getColor(R.color.garyMain));
                }
                // The request names only the user and the post, and the same call is sent for both
                // like and unlike.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                hashMap.put("dynamicId", resultObjectBean.getId());
                mPresenter.saveCircleDynamicLike(hashMap);
            }
        });
        //推荐话题横向列表
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the topic RecyclerView scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cycvTopic.setLayoutManager(linearLayoutManager);
        recommendTopicAdapter = new RecommendTopicAdapter(getActivity(), recommendList);
        cycvTopic.setAdapter(recommendTopicAdapter);
    }

    @Override
    public void onClick(View view) {
        // The floating button opens ReleaseCircleActivity and the topic image opens
        // AllTopicActivity; other ids do nothing.
        switch (view.getId()) {
            case R.id.fab_add:
                startActivity(new Intent(getActivity(), ReleaseCircleActivity.class));
                break;
            case R.id.img_alltopic:
                startActivity(new Intent(getActivity(), AllTopicActivity.class));
                break;
            default:
        }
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
        // A failed page ends the pull, and a failed load-more asks for the same page again.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
            // Undoes the step made in onLoaderMore: a failure while loading page 3 puts pageIndex
            // back to 2, so the next pull asks for 3 again.
            pageIndex--;
        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void getCircleTopicListSuccess(CircleTopicBean circleTopicBean) {
        // Only code 10000 is handled as success; any other code shows the server message.
        if (circleTopicBean.getCode() == 10000) {
            // Cleared first so each reply replaces the strip rather than appending to it.
            recommendList.clear();
            recommendList.addAll(circleTopicBean.getResultObject());
            recommendTopicAdapter.setData(recommendList);
            // The listener reads recommendList by position at tap time, so it always sees the
            // latest topics; it is set again on every successful reply.
            recommendTopicAdapter.setOnItemClickListener(new RecommendTopicAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    CircleTopicBean.ResultObjectBean resultObjectBean = recommendList.get(position);
                    Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                    intent.putExtra("id", resultObjectBean.getId());
                    startActivity(intent);
                }
            });
        } else {
            ToastUtil.showToast(circleTopicBean.getMessage());
        }
    }

    @Override
    public void getCircleDynamicListSuccess(CircleDynamicListBean circleDynamicListBean) {
        if (circleDynamicListBean.getCode() == 10000) {
            // Loading state means this reply answers a load-more, so the page is appended and the
            // method returns before the replace logic below.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(circleDynamicListBean.getResultObject());
                circleDetailsAdapter.setData(resultList);
                // A page shorter than the page size of 10 is taken as the last; a full page of 10
                // leaves load-more on, and a following empty page then ends it.
                if (circleDynamicListBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (resultList.size() <= 0) {
                    listCircle.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("当前暂无用户发布幼圈");
                } else {
                    listCircle.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
                return;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(circleDynamicListBean.getResultObject());
            circleDetailsAdapter.setData(resultList);
            // Example: a first page of 7 posts turns load-more off, while 10 posts keep it on.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // With no posts the list is hidden and the empty-state view with its message is shown
            // instead.
            if (resultList.size() <= 0) {
                listCircle.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("当前暂无用户发布幼圈");
            } else {
                listCircle.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
            }
        } else {
            // A non-success code is handled like onError: load-more steps pageIndex back, refresh
            // just ends.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                pageIndex--;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            ToastUtil.showToast(circleDynamicListBean.getMessage());
        }
    }

    @Override
    public void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean circleDynamicLikeBean) {
    }

    @Override
    public void getAccusationDictionarySuccess(PostDataBean postDataBean) {
        if (postDataBean.getCode() == 10000) {
            // Each entry's data name becomes one report reason; entries are appended, so the list
            // is not cleared here.
            for (PostDataBean.ResultListBean resultListBean : postDataBean.getResultList()) {
                accusationList.add(resultListBean.getDataName());
            }
        } else {
            ToastUtil.showToast(postDataBean.getMessage());
        }
    }

    @Override
    public void saveAccusationSuccess(DeleteCircleDynamicBean deleteCircleDynamicBean) {
        if (deleteCircleDynamicBean.getCode() == 10000) {
            ToastUtil.showToast("举报成功");
        } else {
            ToastUtil.showToast(deleteCircleDynamicBean.getMessage());
        }
    }

    /**
     * 获取圈子动态列表
     *
     * @param pageIndex
     */
    private void getCircleDynamicList(int pageIndex) {
        circleDynamicMap.clear();
        circleDynamicMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        circleDynamicMap.put("authStatus", "Y");
        circleDynamicMap.put("pageIndex", pageIndex);
        circleDynamicMap.put("pageSize", 10);
        mPresenter.getCircleDynamicList(circleDynamicMap);
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getCircleDynamicList(pageIndex);
        //获取推荐话题列表
        circleTopicMap.put("ctype", "recommend");
        circleTopicMap.put("pageIndex", 1);
        circleTopicMap.put("pageSize", 5);
        mPresenter.getCircleTopicList(circleTopicMap);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getCircleDynamicList(pageIndex);
    }

    /**
     * 设置popupWindow的内容view
     */
    private View getPopupWindowContentView(final int position) {
        View popupWindowView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_content_layout, null);
        // 对PopupWindow内部的view的事件处理可以在这里进行
        View.OnClickListener menuItem1Listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccusationDialog accusationDialog = new AccusationDialog(getActivity()).builder();
                // The dialog is given accusationList as it stands; before the dictionary reply it
                // is still empty.
                accusationDialog.setAccusationContent(accusationList);
                accusationDialog.submitClickListener(new AccusationDialog.OnSubmitClickListener() {

                    @Override
                    public void onSubmitClikcListener(String content) {
                        // Cleared so fields from an earlier report are not carried over; the post
                        // is read from resultList at submit time.
                        accusationMap.clear();
                        accusationMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        accusationMap.put("dynamicId", resultList.get(position).getId());
                        accusationMap.put("content", content);
                        accusationMap.put("byAccusationerId", resultList.get(position).getUserId());
                        mPresenter.saveAccusation(accusationMap);
                    }
                });
                // Closes the menu once the report dialog has been set up.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        View.OnClickListener menuItem2Listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };

        // The first item starts a report, the second only closes the menu.
        TextView menuItem1 = popupWindowView.findViewById(R.id.menu_item1);
        menuItem1.setText("举报");
        menuItem1.setOnClickListener(menuItem1Listener);
        TextView menuItem2 = popupWindowView.findViewById(R.id.menu_item2);
        menuItem2.setText("取消");
        menuItem2.setOnClickListener(menuItem2Listener);

        return popupWindowView;
    }

    /**
     * A new PopupWindow is built for each tap and kept in mPopupWindow so the menu listeners can
     * dismiss it; passing true makes it focusable, and the background drawable lets a touch
     * outside close it.
     */
    private void showPopupWindow(View v, int position) {
        View popupWindowView = getPopupWindowContentView(position);
        mPopupWindow = new PopupWindow(popupWindowView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 计算弹出位置，并向左偏移20
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(v, popupWindowView);
        windowPos[0] -= 20;
        mPopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
    }
}
