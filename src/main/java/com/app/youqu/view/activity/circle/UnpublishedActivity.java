/*
 * Shows the signed-in user's unpublished circle posts in three tabs: drafts, awaiting review and
 * rejected. Each tab maps to an authStatus filter ("D", "W", "B") and an adapter display type (5,
 * 4, 3). initView picks the starting tab from the "type" intent extra, builds the adapter over
 * resultList and wires the per-item actions, and initTabLayout then requests the first page. Every
 * list request goes through getCircleDynamicList with the shared authStatus and pageIndex; the
 * view callbacks getCircleDynamicListSuccess and onError read the SmartRefreshLayout state to
 * choose between appending a page and replacing the list. Delete and withdraw both record
 * mPosition and toastStatus before calling the presenter, and deleteCircleDynamicSuccess uses them
 * to drop the row and pick the toast. An EventBus subscription, registered in initView and removed
 * in onFinish, reloads page one when a ReleaseCircleDynamicBean event arrives.
 */
package com.app.youqu.view.activity.circle;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CircleDetailsAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;
import com.app.youqu.contract.UnpublishedContract;
import com.app.youqu.presenter.UnpublishedPresenter;
import com.app.youqu.utils.PopupWindowUtil;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.weight.DialogUtils;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 未发布的
 */
public class UnpublishedActivity extends BaseMvpActivity<UnpublishedPresenter> implements View.OnClickListener, UnpublishedContract.View, RefreshLoadIntegration.RefreshLoaderListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_circle)
    ListView listCircle;
    /**
     * Review banner, made visible only while the "W" filter is active and its list has rows.
     */
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    /**
     * Empty-state container, shown in place of listCircle when the current filter returns no rows.
     */
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private static final String TAG = "UnpublishedActivity";

    private CircleDetailsAdapter circleDetailsAdapter;
    private KProgressHUD mSubmitHud;
    /**
     * Server filter sent with every list request: "D" drafts, "W" awaiting review, "B" rejected;
     * each tab switch rewrites it before requesting.
     */
    private String authStatus = "D";
    /**
     * 1-based page number, raised before a load-more request and lowered again when that request
     * fails.
     */
    private int pageIndex = 1;
    /**
     * These request maps are reused and cleared before each fill, so no key from an earlier
     * request carries into the next.
     */
    private HashMap<String, Object> circleMap = new HashMap<>();
    private HashMap<String, Object> withdrawMap = new HashMap<>();
    private HashMap<String, Object> deleteMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    private List<CircleDynamicListBean.ResultObjectBean> resultList = new ArrayList<>();
    /**
     * Row index of the post being deleted or withdrawn, set in the confirm callback and read by
     * deleteCircleDynamicSuccess to remove that row.
     */
    private Integer mPosition;
    /**
     * Holds "delete" or "withdraw"; both actions use the same presenter call, so this is how
     * deleteCircleDynamicSuccess picks its toast.
     */
    private String toastStatus;
    private PopupWindow mPopupWindow;
    /**
     * Adapter display type from the "type" intent extra; initView turns the default 0 into 5, so 5
     * opens on drafts and any other value opens on awaiting review.
     */
    private int type = 0;

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("草稿箱"));
        tablayout.addTab(tablayout.newTab().setText("待审核"));
        tablayout.addTab(tablayout.newTab().setText("未通过"));
        circleDetailsAdapter.setType(type);

        // The first page is requested before the listener is attached, so it uses the authStatus
        // chosen in initView rather than going through onTabSelected.
        getCircleDynamicList(pageIndex);

        //tab栏选择切换事件
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0://草稿箱
                        // Each case clears the no-more-data flag left by the previous tab,
                        // restarts at page 1 and switches the adapter type so the more button
                        // performs that tab's action: 5 edit/delete menu, 4 withdraw, 3 re-edit.
                        smartRefreshLayout.setNoMoreData(false);
                        authStatus = "D";
                        pageIndex = 1;
                        circleDetailsAdapter.setType(5);
                        llExamine.setVisibility(View.GONE);
                        getCircleDynamicList(pageIndex);
                        break;
                    case 1://待审核
                        // The review banner is not hidden here; getCircleDynamicListSuccess shows
                        // it once the "W" list turns out non-empty.
                        smartRefreshLayout.setNoMoreData(false);
                        authStatus = "W";
                        pageIndex = 1;
                        circleDetailsAdapter.setType(4);
                        getCircleDynamicList(pageIndex);
                        break;
                    case 2://未通过
                        smartRefreshLayout.setNoMoreData(false);
                        authStatus = "B";
                        pageIndex = 1;
                        circleDetailsAdapter.setType(3);
                        llExamine.setVisibility(View.GONE);
                        getCircleDynamicList(pageIndex);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // TabLayout selects the first tab added, so selecting tab 0 again does not call
        // onTabSelected and the draft list comes from the request above; selecting tab 1 runs
        // onTabSelected and loads the review list.
        if (type == 5) {
            tablayout.getTabAt(0).select();
        } else {
            tablayout.getTabAt(1).select();
        }
    }

    @Override
    public void initView() {
        // Registered before any list is loaded; onFinish removes this registration.
        EventBus.getDefault().register(this);
        mPresenter = new UnpublishedPresenter();
        mPresenter.attachView(this);

        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            type = 5;
            authStatus = "D";
        } else {
            authStatus = "W";
        }

        circleDetailsAdapter = new CircleDetailsAdapter(this, resultList);
        circleDetailsAdapter.setType(type);
        listCircle.setAdapter(circleDetailsAdapter);
        circleDetailsAdapter.setOnClickListener(new CircleDetailsAdapter.OnClickListener() {
            @Override
            public void onLikeClick(int position, final ImageView imageView, final TextView textView) {

            }

            @Override
            public void onSeeHomeDetailsClick(int position) {

            }

            @Override
            public void onMoreClick(final int position, View view) {
                // Switches on the adapter's current type rather than the tab, so the action
                // follows whatever type the last tab switch set.
                switch (circleDetailsAdapter.getType()) {
                    case 5:
                        showPopupWindow(view, position);
                        break;
                    case 4:
                        // Withdrawal uses the presenter's deleteCircleDynamic call with the same
                        // userId and dynamicId keys; toastStatus "withdraw" is what makes the
                        // success toast read as a withdrawal.
                        DialogUtils.showConfirmDialog(UnpublishedActivity.this, "是否撤回此条幼圈", getString(R.string.str_hint), getString(R.string.str_affirm), getString(R.string.str_cancel), new DialogUtils.DoClickListener() {
                            @Override
                            public void doSomething(String data) {
                                toastStatus = "withdraw";
                                // mPosition is captured only after confirmation, so cancelling
                                // leaves the earlier value untouched.
                                mPosition = position;
                                withdrawMap.clear();
                                withdrawMap.put("userId", sharedUtils.getShared_info("userId", UnpublishedActivity.this));
                                withdrawMap.put("dynamicId", resultList.get(position).getId());
                                mPresenter.deleteCircleDynamic(withdrawMap);
                            }

                            @Override
                            public void finishActivity() {

                            }
                        });
                        break;
                    case 3:
                        // Rejected posts open the release screen, passing only the post id.
                        CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                        Intent intent = new Intent(UnpublishedActivity.this, ReleaseCircleActivity.class);
                        intent.putExtra("dynamicId", resultObjectBean.getId());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onShadeClick(int position) {

            }

            @Override
            public void onSeeBigPictureClick(int position, int imagePosition) {
                // imagePosition is passed as the pager's start position within this post's pictures.
                ArrayList<String> picUrlList = new ArrayList<>();
                // Copies the post's picture URLs into a new list handed to the photo pager.
                for (String picUrl : resultList.get(position).getPicUrlList()) {
                    picUrlList.add(picUrl);
                }

                new PhotoPagerConfig.Builder(UnpublishedActivity.this)
                        .setBigImageUrls(picUrlList)
                        .setSavaImage(true)
                        .setPosition(imagePosition)
                        .setOpenDownAnimate(false)
                        .build();
            }
        });
        textTitle.setText("未发布");

        initTabLayout();

        buttonBackward.setOnClickListener(this);

        // Registers this activity as the RefreshLoaderListener; its onRefresh and onLoaderMore
        // implementations below drive paging.
        RefreshLoadIntegration refreshLoadIntegration = new RefreshLoadIntegration(this, smartRefreshLayout);
        refreshLoadIntegration.setRefreshLoaderListener(this);
    }

    @Override
    public void initLoadDialog() {
        // The animation is started once here and keeps running inside the HUD's custom view;
        // setCancellable(false) keeps the user from dismissing it, leaving hideLoading as the way
        // to close it.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
        animation.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void showLoading() {
        // Relies on initLoadDialog having created mSubmitHud first.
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
            pageIndex--;
        } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onFinish() {
        // Undoes the register in initView so the bus stops delivering events to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_unpublished;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward://返回按钮
                finish();
                break;
        }
    }

    @Override
    public void getCircleDynamicListSuccess(CircleDynamicListBean circleDynamicListBean) {
        // 10000 means success. Any other code shows the server message, ends the pull and leaves
        // the list unchanged.
        if (circleDynamicListBean.getCode() == 10000) {
            // On load-more the new page is appended and the method returns early, so the
            // empty-view and banner logic below runs only for a first page.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {//当上拉加载的时候，则调用上拉加载
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(circleDynamicListBean.getResultObject());
                circleDetailsAdapter.setData(resultList);

                // pageSize is 10, so a short page is the last one; for example, 23 posts arrive as
                // 10, 10 and 3, and the page of 3 disables further loading.
                if (circleDynamicListBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                return;
            }

            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {//当下拉刷新的时候，则调用下拉刷新
                smartRefreshLayout.finishRefresh();
            }

            // Every other case, such as first load, tab switch, pull-to-refresh or event reload,
            // replaces the list with page 1.
            resultList.clear();
            resultList.addAll(circleDynamicListBean.getResultObject());
            circleDetailsAdapter.setData(resultList);

            // Fewer than 10 rows on page 1 means there is nothing more to load, including the
            // empty case.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (resultList.size() <= 0) {
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("暂无该类型数据");
                listCircle.setVisibility(View.GONE);
                llExamine.setVisibility(View.GONE);
            } else {
                rlNodate.setVisibility(View.GONE);
                listCircle.setVisibility(View.VISIBLE);
                // The banner appears only for the "W" filter; the drafts and rejected tabs hid it
                // when they were selected.
                if (authStatus.equals("W")) {
                    llExamine.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                // Same rollback as onError: the failed page number is undone so the next load-more
                // asks for it again.
                pageIndex--;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            ToastUtil.showToast(circleDynamicListBean.getMessage());
        }
    }

    @Override
    public void deleteCircleDynamicSuccess(DeleteCircleDynamicBean deleteCircleDynamicBean) {
        if (deleteCircleDynamicBean.getCode() == 10000) {
            // The list is not reloaded; only the row at mPosition, confirmed in the withdraw
            // dialog or the delete menu, is dropped.
            circleDetailsAdapter.removeItem(mPosition);

            // Applies the same empty-view and banner rules as a fresh first page, this time after
            // the removal.
            if (circleDetailsAdapter.getData().size() <= 0) {
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("暂无该类型数据");
                listCircle.setVisibility(View.GONE);
                llExamine.setVisibility(View.GONE);
            } else {
                rlNodate.setVisibility(View.GONE);
                listCircle.setVisibility(View.VISIBLE);
                if (authStatus.equals("W")) {
                    llExamine.setVisibility(View.VISIBLE);
                }
            }

            // "delete" is set by the draft menu; any other value is treated as a withdrawal.
            if (toastStatus.equals("delete")) {
                ToastUtil.showToast("删除成功");
            } else {
                ToastUtil.showToast("撤回成功");
            }
        } else {
            ToastUtil.showToast(deleteCircleDynamicBean.getMessage());
        }
    }

    /**
     * 获取动态列表数据
     *
     * @param pageIndex 页码
     */
    private void getCircleDynamicList(int pageIndex) {
        // The pageIndex parameter shadows the field; every caller passes the field itself.
        circleMap.clear();
        circleMap.put("authStatus", authStatus);
        circleMap.put("userId", sharedUtils.getShared_info("userId", this));
        // userId and pubUserId are both filled from the same stored "userId" value.
        circleMap.put("pubUserId", sharedUtils.getShared_info("userId", this));
        circleMap.put("pageIndex", pageIndex);
        // 10 is the size the success handler compares each returned page against to stop
        // load-more.
        circleMap.put("pageSize", 10);

        mPresenter.getCircleDynamicList(circleMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull restarts from page 1, and the success handler replaces the list because the
        // layout is Refreshing, not Loading.
        pageIndex = 1;
        getCircleDynamicList(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError and a non-10000 reply decrement it again when
        // the layout is still Loading.
        pageIndex++;
        getCircleDynamicList(pageIndex);
    }

    /**
     * 返回pop的内容视图
     *
     * @return 返回的View
     */
    private View getPopupWindowContentView(int position) {
        // Inflated without a parent; the popup's size comes from the WRAP_CONTENT values given in
        // showPopupWindow.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_content_layout, null);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the menu is built, so edit opens the post whose more
                // button was tapped.
                CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                Intent intent = new Intent(UnpublishedActivity.this, ReleaseCircleActivity.class);
                intent.putExtra("dynamicId", resultObjectBean.getId());
                startActivity(intent);

                // mPopupWindow is assigned only after this view is built, hence the null check at
                // click time.
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        };
        final TextView item1 = contentView.findViewById(R.id.menu_item1);
        item1.setText("编辑");
        item1.setOnClickListener(listener);

        final TextView item2 = contentView.findViewById(R.id.menu_item2);
        item2.setText("删除");
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed as soon as the dialog opens, without waiting for the
                // answer; the delete request is sent only on confirm.
                DialogUtils.showConfirmDialog(UnpublishedActivity.this, "是否删除此条幼圈", getString(R.string.str_hint), getString(R.string.str_affirm), getString(R.string.str_cancel), new DialogUtils.DoClickListener() {
                    @Override
                    public void doSomething(String data) {
                        mPosition = position;
                        toastStatus = "delete";
                        deleteMap.clear();
                        deleteMap.put("userId", sharedUtils.getShared_info("userId", UnpublishedActivity.this));
                        deleteMap.put("dynamicId", resultList.get(position).getId());
                        mPresenter.deleteCircleDynamic(deleteMap);
                    }

                    @Override
                    public void finishActivity() {

                    }
                });

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * 在指定View附近显示Pop
     *
     * @param view 显示在哪个View的附近
     */
    private void showPopupWindow(View view, int position) {
        //获取pop的内容视图
        View popupContentView = getPopupWindowContentView(position);
        //设置PopupWindow
        mPopupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //使PopupWindow外部其他地方可点击
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        //计算出pop的坐标位置，并且显示在具体的位置
        int[] anchorLocation = PopupWindowUtil.calculatePopWindowPos(view, popupContentView);
        // Moves the computed x position 20 pixels to the left.
        anchorLocation[0] = anchorLocation[0] - 20;
        // With TOP | START the computed coordinates are offsets from the window's top-left corner.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, anchorLocation[0], anchorLocation[1]);
    }

    /**
     * 监听发布成功
     *
     * @param releaseCircleDynamicBean releaseCircleDynamicBean
     */
    @Subscribe
    public void dataRefresh(ReleaseCircleDynamicBean releaseCircleDynamicBean) {
        // Reloads page 1 of the current tab; the layout is neither Loading nor Refreshing here, so
        // the success handler replaces the list.
        pageIndex = 1;
        getCircleDynamicList(pageIndex);
    }
}
