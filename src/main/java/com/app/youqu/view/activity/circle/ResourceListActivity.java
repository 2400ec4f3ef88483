/*
 * Shows a paged, searchable list of resource items of the type passed in the intent, and opens a
 * tapped item's link in WebActivity. initView attaches the presenter and requests page 1. The
 * presenter calls back getNewsListSuccess or onError, which read the SmartRefreshLayout state to
 * tell a load-more (items appended) from a refresh, first load or search (list replaced).
 * pageIndex is shared by refresh, load-more and the search box, and newsMap is rebuilt for each
 * request.
 */
package com.app.youqu.view.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.ResourceListAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.NewsListBean;
import com.app.youqu.contract.ResourceListContract;
import com.app.youqu.presenter.ResourceListPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.web.WebActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    资源库列表
 */
public class ResourceListActivity extends BaseMvpActivity<ResourceListPresenter> implements ResourceListContract.View, View.OnClickListener, RefreshLoadIntegration.RefreshLoaderListener {

    @BindView(R.id.list_resource)
    ListView listResource;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    private KProgressHUD mSubmitHud;
    /**
     * Page number of the last request, starting at 1. Load-more raises it before asking, and the
     * error paths lower it again, so after a failure it points at the last page that loaded.
     */
    private int pageIndex = 1;
    private HashMap<String, Object> newsMap = new HashMap<>();
    private ResourceListAdapter resourceListAdapter;
    /**
     * Shared with the adapter and read by position in the click handler, so row i on screen is
     * resultList.get(i).
     */
    private List<NewsListBean.ResultObjectBean> resultList = new ArrayList<>();
    private String type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_resourcelist;
    }

    @Override
    public void initView() {
        RefreshLoadIntegration refreshLoadIntegration = new RefreshLoadIntegration(this, smartRefreshLayout);
        refreshLoadIntegration.setRefreshLoaderListener(this);
        type = getIntent().getStringExtra("type");
        mPresenter = new ResourceListPresenter();
        mPresenter.attachView(this);
        getNewsList(pageIndex);
        buttonBackward.setOnClickListener(this);
        resourceListAdapter = new ResourceListAdapter(ResourceListActivity.this, resultList);
        resourceListAdapter.setType(type);
        listResource.setAdapter(resourceListAdapter);
        listResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ResourceListActivity.this, WebActivity.class);
                intent.putExtra("title","资讯详情");
                // The extras give WebActivity a fixed title, the item's link and a "Y" share flag.
                intent.putExtra("baseUrl",resultList.get(i).getHrefUrl());
                intent.putExtra("isShare","Y");
                startActivity(intent);
            }
        });

        initEdit();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        // The cast needs loading_animation to be an animation-list drawable, and the animation is
        // started before the HUD is ever shown.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        // The HUD is not cancellable, so it stays until hideLoading dismisses it.
        mSubmitHud = KProgressHUD.create(this)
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
    public void getNewsListSuccess(NewsListBean newsListBean) {
        // Only a code of 10000 updates the list. Any other code ends the active gesture, steps
        // pageIndex back after a load-more and shows the server message.
        if (newsListBean.getCode() == 10000) {
            // The Loading state marks a load-more reply, whose items are appended. Any other
            // state, including the first load and a search, replaces the list.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(newsListBean.getResultObject());
                resourceListAdapter.setData(resultList);
                // A page shorter than the page size of 10 counts as the last one. For example, 7
                // items end paging, while exactly 10 leave load-more enabled even if nothing
                // follows.
                if (newsListBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // resultList is never null here, so only its size decides between the list and the
                // empty-state panel.
                if (resultList != null && resultList.size() > 0) {
                    rlNodate.setVisibility(View.GONE);
                    listResource.setVisibility(View.VISIBLE);
                } else {
                    rlNodate.setVisibility(View.VISIBLE);
                    listResource.setVisibility(View.GONE);
                    tvNodate.setText("当前资源库暂无数据");
                }
            } else {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
                // Clearing before adding drops earlier pages, so after a refresh or search the
                // list holds page 1 alone.
                resultList.clear();
                resultList.addAll(newsListBean.getResultObject());
                resourceListAdapter.setData(resultList);
                if (newsListBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (resultList != null && resultList.size() > 0) {
                    rlNodate.setVisibility(View.GONE);
                    listResource.setVisibility(View.VISIBLE);
                } else {
                    rlNodate.setVisibility(View.VISIBLE);
                    listResource.setVisibility(View.GONE);
                    tvNodate.setText("当前资源库暂无数据");
                }
            }
        } else {
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment made in onLoaderMore, so the next pull asks for the same
                // page.
                pageIndex--;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            ToastUtil.showToast(newsListBean.getMessage());
        }
    }

    /**
     * 获取新闻列表
     */
    private void getNewsList(int pageIndex) {
        // The map is reused across requests. Clearing it stops a previous cname from staying once
        // the search box is emptied.
        newsMap.clear();
        newsMap.put("ctype", type);
        newsMap.put("pageIndex", pageIndex);
        newsMap.put("pageSize", 10);
        // The search name is sent trimmed and only when non-blank, so whitespace alone lists
        // everything of the type.
        if (!TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
            newsMap.put("cname", mEdtSearch.getText().toString().trim());
        }
        mPresenter.getNewsList(newsMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        //获取下拉的新闻列表
        getNewsList(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // The index is incremented before the request and rolled back if the request fails.
        pageIndex++;
        //获取上拉的新闻列表
        getNewsList(pageIndex);
    }

    private void initEdit() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
//                               隐藏软键盘
                    }
                    // A new search restarts at page 1, and because the layout is not in the
                    // Loading state, the reply replaces the list.
                    pageIndex = 1;
                    getNewsList(pageIndex);
                    return true;
                }
                return false;
            }
        });
    }
}
