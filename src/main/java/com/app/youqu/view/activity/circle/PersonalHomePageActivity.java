/*
 * Shows one user's circle posts under a cover image, avatar and name: the signed-in user's own
 * posts (type -1, profile read from SharedUtils) or another user's (type 1, profile from the
 * intent). Posts load ten per page through the presenter; pull-to-refresh is off, so the list
 * grows only by load-more, and replies arrive in getCircleDynamicListSuccess or onError. Through
 * the adapter's callbacks the user can delete a post after a confirmation, open its pictures in a
 * pager, or toggle a like, which updates the row at once and then sends the request. The title bar
 * changes from transparent to opaque once the scroll passes the cover height minus the bar height.
 */
package com.app.youqu.view.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CircleDetailsAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.PersonalHomePageContract;
import com.app.youqu.presenter.PersonalHomePagePresenter;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.weight.DialogUtils;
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

public class PersonalHomePageActivity extends BaseMvpActivity<PersonalHomePagePresenter> implements
        View.OnClickListener, PersonalHomePageContract.View, RefreshLoadIntegration.RefreshLoaderListener, ObservableScrollView.OnObservableScrollViewListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.biaoti)
    RelativeLayout rlBiaoti;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_dynamic)
    XListView listDynamic;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.text_title)
    TextView textTitle;
    private CircleDetailsAdapter circleDetailsAdapter;
    private KProgressHUD mSubmitHud;
    /**
     * Pixels the page can scroll before the title bar turns opaque; it is set once, after the
     * first layout.
     */
    private int scrollHeight;
    /**
     * Read from the "type" extra, which defaults to -1 when it is absent, so a bare intent shows
     * the signed-in user's own page.
     */
    private int type;
    private Intent intent;
    private String userId;
    private SharedUtils sharedUtils = new SharedUtils();
    private HashMap<String, Object> circleDynamicMap = new HashMap<>();
    private HashMap<String, Object> deleteMap = new HashMap<>();
    /**
     * Last page requested, starting at 1; it is raised before each load-more and lowered when that
     * load fails.
     */
    private int pageIndex = 1;
    private List<CircleDynamicListBean.ResultObjectBean> resultList = new ArrayList<>();
    /**
     * Position of the post whose deletion was confirmed, read back when the delete reply arrives.
     */
    private Integer mPosition;

    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personalhomepage;
    }

    @Override
    public void initView() {
        new RefreshLoadIntegration(this, smartRefreshLayout).setRefreshLoaderListener(this);
        // With refresh disabled, the list is filled only by the first request from checkType and
        // by load-more.
        smartRefreshLayout.setEnableRefresh(false);
        mPresenter = new PersonalHomePagePresenter();
        mPresenter.attachView(this);
        // View heights are still zero before layout, so scrollHeight is computed in a one-shot
        // global layout listener that removes itself. The scroll listener is attached only there,
        // so no scroll event sees an unset scrollHeight; for example, a 600 px cover and a 150 px
        // bar give 450.
        imgCover.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgCover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollHeight = imgCover.getHeight() - rlBiaoti.getHeight();
                scrollView.setOnObservableScrollViewListener(PersonalHomePageActivity.this);
            }
        });
        // intent must be stored before checkType, which reads the other user's extras from it for
        // type 1 and also issues the first page request.
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        checkType(type);
        circleDetailsAdapter = new CircleDetailsAdapter(this, resultList);
        if (type == -1) {
            circleDetailsAdapter.setType(2);
        }
        listDynamic.setAdapter(circleDetailsAdapter);
        circleDetailsAdapter.setOnClickListener(new CircleDetailsAdapter.OnClickListener() {
            @Override
            public void onMoreClick(int position, View view) {
                // The position is stored only when the user confirms, so cancelling the dialog
                // leaves mPosition and the list unchanged.
                DialogUtils.showConfirmDialog(PersonalHomePageActivity.this, "是否删除此条幼圈", getString(R.string.str_hint), getString(R.string.str_affirm), getString(R.string.str_cancel),
                        new DialogUtils.DoClickListener() {
                            @Override
                            public void doSomething(String data) {
                                mPosition = position;
                                deleteMap.clear();
                                deleteMap.put("userId", sharedUtils.getShared_info("userId", PersonalHomePageActivity.this));
                                // The post id comes from resultList at the clicked position, which
                                // is the same list the adapter displays.
                                deleteMap.put("dynamicId", resultList.get(position).getId());
                                mPresenter.deleteCircleDynamic(deleteMap);
                            }

                            @Override
                            public void finishActivity() {

                            }
                        });
            }

            @Override
            public void onSeeHomeDetailsClick(int position) {

            }

            @Override
            public void onSeeBigPictureClick(int position, int index) {
                // The post's picture URLs are copied into a new list for the pager, and index
                // chooses which picture it opens first.
                ArrayList<String> picUrlList = new ArrayList<>();
                for (String picUrl : resultList.get(position).getPicUrlList()) {
                    picUrlList.add(picUrl);
                }
                new PhotoPagerConfig.Builder(PersonalHomePageActivity.this)
                        .setBigImageUrls(picUrlList)
                        .setSavaImage(true)
                        .setPosition(index)
                        .setOpenDownAnimate(false)
                        .build();
            }

            @Override
            public void onLikeClick(int position, ImageView imgLike, TextView tvLike) {
                CircleDynamicListBean.ResultObjectBean resultObjectBean = resultList.get(position);
                String isLike = resultObjectBean.getIsLike();
                int likeCount = resultObjectBean.getLikeCount();
                // The like is applied optimistically: icon, count, colour and the bean all change
                // before the request is sent, and saveCircleDynamicLikeSuccess does nothing. For
                // example, "N" with 4 likes becomes "Y" with 5, and any value other than "N" is
                // treated as liked and counts down.
                if (isLike.equals("N")) {
                    imgLike.setImageResource(R.mipmap.icon_zan_select);
                    likeCount = likeCount + 1;
                    tvLike.setText(likeCount + "");
                    resultObjectBean.setLikeCount(likeCount);
                    tvLike.setTextColor(getResources().getColor(R.color.text_transparent60));
                    resultObjectBean.setIsLike("Y");
                } else {
                    imgLike.setImageResource(R.mipmap.icon_zan_unselect);
                    likeCount = likeCount - 1;
                    tvLike.setText(likeCount + "");
                    resultObjectBean.setLikeCount(likeCount);
                    resultObjectBean.setIsLike("N");
                    tvLike.setTextColor(getResources().getColor(R.color.garyMain));
                }
                // A new map is built for each like, unlike the list and delete requests, which
                // reuse field maps.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", sharedUtils.getShared_info("userId", PersonalHomePageActivity.this));
                map.put("dynamicId", resultObjectBean.getId());
                mPresenter.saveCircleDynamicLike(map);
            }

            @Override
            public void onShadeClick(int position) {

            }
        });
        buttonBackward.setOnClickListener(this);
        titleMore.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {

        // The loading animation is started before the HUD is built, and setCancellable(false)
        // stops the user from dismissing it; showLoading and hideLoading depend on mSubmitHud
        // being set here.
        ImageView loadingImg = new ImageView(this);
        loadingImg.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadingImg)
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
        // A failed load-more ends the pull and asks for the same page again.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
            pageIndex--;
        }
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.title_more:
                // The more button is shown only on the user's own page, so only there does this
                // open UnpublishedActivity.
                startActivity(new Intent(this, UnpublishedActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // Raised before the request so the reply belongs to the next page; a failure lowers it
        // again.
        pageIndex++;
        getCircleDynamicList(pageIndex);
    }

    /**
     * 获取圈子动态列表success
     *
     * @param curcleDynamicListBean
     */
    @Override
    public void getCircleDynamicListSuccess(CircleDynamicListBean curcleDynamicListBean) {
        // Code 10000 takes the data path; any other code is handled like onError but shows the
        // server's message instead of the exception.
        if (curcleDynamicListBean.getCode() == 10000) {
            // During load-more the new rows are appended, and a page with fewer than 10 rows ends
            // further loading; for example, 4 rows on page 2 means no more pages.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(curcleDynamicListBean.getResultObject());
                circleDetailsAdapter.setData(resultList);
                if (curcleDynamicListBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
            // Otherwise the reply replaces the whole list, which is the path taken by the first
            // page requested from checkType.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(curcleDynamicListBean.getResultObject());
            circleDetailsAdapter.setData(resultList);
            // A first page with fewer than 10 posts, an empty one included, also turns load-more
            // off; for example, 3 posts on page 1 leave nothing to load.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // An empty first page hides the list and shows tvNodate in its place.
            if (resultList.size() <= 0) {
                listDynamic.setVisibility(View.GONE);
                tvNodate.setVisibility(View.VISIBLE);
            } else {
                listDynamic.setVisibility(View.VISIBLE);
                tvNodate.setVisibility(View.GONE);
            }
        } else {
            // A failed load-more is closed and pageIndex stepped back, as in onError, so the same
            // page is asked for again next time.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                pageIndex--;
            }
            ToastUtil.showToast(curcleDynamicListBean.getMessage());
        }
    }

    /**
     * 删除圈子动态
     *
     * @param deleteCircleDynamicBean
     */
    @Override
    public void deleteCircleDynamicSuccess(DeleteCircleDynamicBean deleteCircleDynamicBean) {
        if (deleteCircleDynamicBean.getCode() == 10000) {
            // Removes the row at the most recently confirmed position through the adapter, which
            // shares resultList with this activity.
            circleDetailsAdapter.removeItem(mPosition);
            ToastUtil.showToast("删除成功");
        } else {
            ToastUtil.showToast(deleteCircleDynamicBean.getMessage());
        }
    }

    /**
     * 点赞或取消点赞
     *
     * @param circleDynamicLikeBean
     */
    @Override
    public void saveCircleDynamicLikeSuccess(CircleDynamicLikeBean circleDynamicLikeBean) {

    }

    private void checkType(int type) {
        // Type -1 takes the stored profile and shows the more button; type 1 takes the intent's
        // userId, avatar and nickname and hides it.
        if (type == -1) {
            userId = sharedUtils.getShared_info("userId", this);
            GlideEngine.getGlide(this).loadCircleImage(sharedUtils.getShared_info("avatar", this), imgAvatar, 0);
            tvName.setText(sharedUtils.getShared_info("nickName", this));
            titleMore.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            userId = intent.getStringExtra("userId");
            GlideEngine.getGlide(this).loadCircleImage(intent.getStringExtra("avatar"), imgAvatar, 0);
            tvName.setText(intent.getStringExtra("nickName"));
            titleMore.setVisibility(View.GONE);
        }
        // Requests page one at the end for either type, once userId has been set.
        getCircleDynamicList(pageIndex);
    }

    /**
     * 获取圈子动态列表
     */
    private void getCircleDynamicList(int pageIndex) {
        circleDynamicMap.clear();
        // pubUserId chooses whose posts are listed, while userId always carries the signed-in user
        // and authStatus is fixed at "Y".
        circleDynamicMap.put("pubUserId", userId);
        circleDynamicMap.put("authStatus", "Y");
        circleDynamicMap.put("pageIndex", pageIndex);
        circleDynamicMap.put("pageSize", 10);
        circleDynamicMap.put("userId", sharedUtils.getShared_info("userId", PersonalHomePageActivity.this));
        mPresenter.getCircleDynamicList(circleDynamicMap);
    }

    @Override
    public void onObservableScrollViewListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At scrollY 0 nothing changes. Between 0 and scrollHeight the bar is fully transparent,
        // and at or past scrollHeight it is opaque; for example, with scrollHeight 450, a scrollY
        // of 200 is transparent and 450 is opaque.
        if (scrollY > 0) {
            if (scrollY > 0 && scrollY < scrollHeight) {
                rlBiaoti.setBackgroundColor(Color.argb(0, 0, 0, 0));
            } else {
                rlBiaoti.setBackgroundColor(Color.argb(255, 208, 128, 253));
            }
        }
    }
}
