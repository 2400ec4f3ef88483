/*
 * Shows a paged list of circle topics, ten per page, with pull-to-refresh and load-more driven by
 * a SmartRefreshLayout, and opens a topic's detail screen when a row is tapped. initView wires the
 * refresh listener, creates and attaches the presenter, puts the adapter over resultList and
 * requests page one; the presenter answers through getCircleTopicListSuccess or onError. The
 * layout's current state, Loading or Refreshing, decides whether a reply is appended to resultList
 * or replaces it. pageIndex is raised before each load-more and lowered again when that load
 * fails, so it always names the last page shown.
 */
package com.app.youqu.view.activity.circle;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AllTopicAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.contract.AllTopicContract;
import com.app.youqu.presenter.AllTopicPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllTopicActivity extends BaseMvpActivity<AllTopicPresenter> implements
        AllTopicContract.View, View.OnClickListener, RefreshLoadIntegration.RefreshLoaderListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_topic)
    ListView listTopic;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    private KProgressHUD mSubmitHud;
    private int pageIndex = 1;
    /**
     * Reused for every request and cleared first, so only pageIndex and pageSize are ever sent.
     */
    private HashMap<String, Object> topicMap = new HashMap<>();
    /**
     * The same list instance backs the adapter and is indexed by the item click handler, so
     * replies change it in place and then hand it to setData.
     */
    private List<CircleTopicBean.ResultObjectBean> resultList = new ArrayList<>();
    private AllTopicAdapter allTopicAdapter;

    @Override
    public void initView() {
        textTitle.setText("全部话题");
        // Registers this activity so that pull gestures call onRefresh and onLoaderMore.
        new RefreshLoadIntegration(this, smartRefreshLayout).setRefreshLoaderListener(this);
        buttonBackward.setOnClickListener(this);
        // The presenter has to be created and attached before the getTopic call at the end of this
        // method, which calls mPresenter directly.
        mPresenter = new AllTopicPresenter();
        mPresenter.attachView(this);
        allTopicAdapter = new AllTopicAdapter(this, resultList);
        listTopic.setAdapter(allTopicAdapter);
        listTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes resultList directly, and that topic's id travels to
                // TopicDetailsActivity as the "id" extra.
                CircleTopicBean.ResultObjectBean resultObjectBean = resultList.get(i);
                Intent intent = new Intent(AllTopicActivity.this, TopicDetailsActivity.class);
                intent.putExtra("id",resultObjectBean.getId());
                startActivity(intent);
            }
        });
        // First request, for page 1, made with no pull in progress, so its reply takes the replace
        // path.
        getTopic(pageIndex);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_alltopic;
    }


    @Override
    public void initLoadDialog() {
        // The loading animation is started before the HUD is built, and setCancellable(false)
        // stops the user from dismissing it; showLoading and hideLoading rely on this method
        // having set mSubmitHud.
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
        // A failed page ends the pull, and a failed load-more asks for the same page again.
        if(smartRefreshLayout.getState()== RefreshState.Loading){
            smartRefreshLayout.finishLoadMore();
            pageIndex--;
        }else if(smartRefreshLayout.getState()== RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }
        ToastUtil.showErrorToast(e);
    }

    /**
     * 获取圈子话题列表success
     * @param circleTopicBean
     */
    @Override
    public void getCircleTopicListSuccess(CircleTopicBean circleTopicBean) {
        // Code 10000 takes the data path; any other code is handled like onError but shows the
        // server's message instead of the exception.
        if(circleTopicBean.getCode()==10000){
            // During load-more the new rows are appended. A page with fewer than 10 rows counts as
            // the last one; for example, 7 rows on page 3 stops further load-more.
            if(smartRefreshLayout.getState()== RefreshState.Loading){
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(circleTopicBean.getResultObject());
                allTopicAdapter.setData(resultList);
                if (circleTopicBean.getResultObject().size() <10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // After appending, the placeholder appears only if every page so far has been
                // empty.
                if (resultList.size()<=0){
                    rlNodate.setVisibility(View.VISIBLE);
                    listTopic.setVisibility(View.GONE);
                    tvNodate.setText("暂无话题");
                } else {
                    rlNodate.setVisibility(View.GONE);
                    listTopic.setVisibility(View.VISIBLE);
                }
                return;
            }
            // A refresh or the first load replaces the whole list. finishRefresh is called only
            // when a pull is active, because the first load from initView runs without one.
            if(smartRefreshLayout.getState()== RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(circleTopicBean.getResultObject());
            allTopicAdapter.setData(resultList);
            if (resultList.size()<=0){
                rlNodate.setVisibility(View.VISIBLE);
                listTopic.setVisibility(View.GONE);
                tvNodate.setText("暂无话题");
            } else {
                rlNodate.setVisibility(View.GONE);
                listTopic.setVisibility(View.VISIBLE);
            }
        }else {
            // Same recovery as onError for a failed load-more or refresh, keeping pageIndex in
            // step with the pages actually shown.
            if(smartRefreshLayout.getState()== RefreshState.Loading){
                smartRefreshLayout.finishLoadMore();
                pageIndex--;
            }else if(smartRefreshLayout.getState()== RefreshState.Refreshing){
                smartRefreshLayout.finishRefresh();
            }
            ToastUtil.showToast(circleTopicBean.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_backward:
                finish();
                break;
        }
    }

    /**
     * 获取话题列表
     */
    private void getTopic(int pageIndex){
        // Cleared before filling so that no key from an earlier request is left behind.
        topicMap.clear();
        topicMap.put("pageIndex",pageIndex);
        // This size of 10 must match the "fewer than 10" last-page test in
        // getCircleTopicListSuccess; if only one of them changes, the end of the list is detected
        // wrongly.
        topicMap.put("pageSize",10);
        mPresenter.getCircleTopicList(topicMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again at page 1, and its reply replaces resultList.
        pageIndex=1;
        getTopic(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // Raised before the request so the reply belongs to the next page, for example 2 becomes
        // 3; a failure lowers it back to 2.
        pageIndex++;
        getTopic(pageIndex);
    }
}
