/*
 * Shows a paged grid of environment-creation search results, filtered by the text in the search
 * box, and opens a detail screen for a tapped result. Requests go through
 * EnvironmentcreationPresenter with one shared parameter map, and replies come back through
 * onEnvironmentCreationSuccess or onError. Both read the refresh layout's state to tell a
 * load-more reply from a first load or a refresh. jdalList is shared with the grid adapter: a
 * refresh or new search replaces its contents, a load-more appends to them, and pageIndex moves
 * with those requests. Pages hold 10 items, and a reply with fewer marks the end of the data.
 */
package com.app.youqu.view.activity;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.EnvironmentJdalAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.EnvironmentcreationContract;
import com.app.youqu.presenter.EnvironmentcreationPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnvironmentcreationSearchActivity extends BaseMvpActivity<EnvironmentcreationPresenter>
        implements View.OnClickListener, EnvironmentcreationContract.View, RefreshLoadIntegration.RefreshLoaderListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    @BindView(R.id.button_backward)
    ImageView buttonBackward;

    @BindView(R.id.classisListView)
    GridView classisGridView;

    @BindView(R.id.tv_youbao_search)
    EditText mEdtSearch;

    @BindView(R.id.iv_searching_remove)
    ImageView ivSearchingRemove;

    private KProgressHUD mSubmitHud;
    private EnvironmentJdalAdapter environmentJdalAdapter;
    private List<String> classisList = new ArrayList<>();
    /**
     * The same map is reused for every request, and each call overwrites all four of its keys, so
     * no value from an earlier page or search carries over.
     */
    private HashMap<String, Object> creationMap = new HashMap<>();

    /**
     * Page number sent as pageIndex, starting at 1. It is reset to 1 on refresh and on a new
     * search, advanced on load-more and given back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * This list is handed to the adapter and is also read by position in the item click listener,
     * so it must stay in step with what the grid shows.
     */
    private List<EnvironmentcreationBean.ResultObjectBean.JdalBean> jdalList = new ArrayList<>();
    /**
     * Text passed in through the intent. It prefills the search box and decides the name parameter
     * of every request.
     */
    private String searchName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_environmentcreationsearch;
    }

    @Override
    public void initView() {

        searchName = getIntent().getStringExtra("searchName");
        mEdtSearch.setText(searchName);

        // The presenter must be attached before the first getEnvironmentCreationList call below,
        // because that request goes through mPresenter.
        mPresenter = new EnvironmentcreationPresenter();
        mPresenter.attachView(this);

        RefreshLoadIntegration refresh = new RefreshLoadIntegration(this, smartRefreshLayout);
        refresh.setRefreshLoaderListener(this);

        // The adapter wraps jdalList before the first load, so replies can fill the list in place.
        environmentJdalAdapter = new EnvironmentJdalAdapter(this, jdalList);
        classisGridView.setAdapter(environmentJdalAdapter);

        getEnvironmentCreationList(pageIndex);

        buttonBackward.setOnClickListener(this);

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search; other editor actions
                // return false and keep their default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // A new search starts again at page 1 and clears any earlier no-more-data
                    // state, so load-more works for the new results.
                    smartRefreshLayout.setNoMoreData(false);
                    pageIndex = 1;
                    getEnvironmentCreationList(pageIndex);

                    return true;

                }
                return false;
            }
        });

    }


    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();

        // Must be built before showLoading or hideLoading is used, since both call mSubmitHud
        // without a null check. The user cannot cancel it.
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
        // A failed load-more gives its page back; either spinner stops.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.button_backward:
                this.finish();
                break;

        }
    }

    @Override
    public void onEnvironmentCreationSuccess(EnvironmentcreationBean environmentcreationBean) {
        // Only code 10000 is read as a result. Any other code shows the server's message.
        if (environmentcreationBean.getCode() == 10000) {

            // A Loading state means this reply answers onLoaderMore, so its items are appended
            // instead of replacing the list.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {

                smartRefreshLayout.finishLoadMore();

                // A null or empty page adds nothing. Because only finishLoadMore has run at that
                // point, load-more stays available.
                if (environmentcreationBean.getResultObject().getJdal() != null && environmentcreationBean.getResultObject().getJdal().size() > 0) {
                    jdalList.addAll(environmentcreationBean.getResultObject().getJdal());
                    environmentJdalAdapter.notifyDataSetChanged();

                    // A full page of exactly 10 items keeps load-more open, so one more request is
                    // made to learn whether anything follows.
                    if (environmentcreationBean.getResultObject().getJdal().size() < 10) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();  //条目小于 10 下拉更多为没有更多数据状态
                    }

                    if (environmentcreationBean.getResultObject().getJdal().size() > 0) {
                        rlNodate.setVisibility(View.GONE);
                        classisGridView.setVisibility(View.VISIBLE);
                    }else {
                        rlNodate.setVisibility(View.VISIBLE);
                        tvNodate.setText("目前暂无该条件的数据");
                        classisGridView.setVisibility(View.GONE);
                    }

                    classisGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(EnvironmentcreationSearchActivity.this, EnvironmentCaseDetailsActivity.class);
                            intent.putExtra("id", jdalList.get(position).getId());  //商品id
                            intent.putExtra("baseUrl", jdalList.get(position).getGoodsDetailLink()); //商品基础链接
                            startActivity(intent);
                        }
                    });

                }

                // Returning here skips the refresh handling below and the listener set at the end
                // of this method.
                return;
            }

            // The first load from initView and a keyboard search arrive in neither state, so they
            // also take this path, with no spinner to stop.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }

            // Clearing first makes a refresh or new search replace earlier pages. A null result
            // leaves the grid empty.
            jdalList.clear();
            if (environmentcreationBean.getResultObject().getJdal() != null) {
                jdalList.addAll(environmentcreationBean.getResultObject().getJdal());
            }

            environmentJdalAdapter.setDate(jdalList);
            // With 0 items this also sets the no-more-data state, and the empty-state text below
            // replaces the grid.
            if (jdalList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (jdalList.size() > 0) {
                rlNodate.setVisibility(View.GONE);
                classisGridView.setVisibility(View.VISIBLE);
            }else {
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("目前暂无该条件的数据");
                classisGridView.setVisibility(View.GONE);
            }

        } else {

            // A failed load-more gives its page back; either spinner stops.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                pageIndex--;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            ToastUtil.showToast(environmentcreationBean.getMessage());
        }

        // Reads jdalList at click time, so positions match any pages appended since the listener
        // was set.
        classisGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EnvironmentcreationSearchActivity.this, EnvironmentCaseDetailsActivity.class);
                intent.putExtra("id", jdalList.get(position).getId());  //商品id
                intent.putExtra("baseUrl", jdalList.get(position).getGoodsDetailLink()); //商品基础链接
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBannerSuccess(HomePagesBannerBean homePagesBannerBean) {

    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean unReadMsgCountBean) {

    }

    /**
     * Takes the page to request as an argument; callers keep the pageIndex field in step
     * themselves.
     */
    private void getEnvironmentCreationList(int pageIndex) {
        creationMap.put("pageIndex", pageIndex);
        // Fixed page size; the end-of-data checks in onEnvironmentCreationSuccess compare against
        // this 10.
        creationMap.put("pageSize", 10);

        // The name value depends only on whether searchName was passed in, not on what is typed
        // now; the typed text is sent as content.
        if (!TextUtils.isEmpty(searchName)){
            creationMap.put("name", "");
        }else {
            creationMap.put("name", "jdal");
        }
        creationMap.put("content", mEdtSearch.getText().toString().trim());

        mPresenter.getEnvironmentCreationList(creationMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, so the reply replaces the list.
        pageIndex = 1;
        getEnvironmentCreationList(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshlayout) {

        // The page advances before the request. If the request fails, onError or a non-10000 reply
        // takes the page back, so pageIndex ends on the last page that loaded.
        pageIndex++;
        getEnvironmentCreationList(pageIndex);
    }
}
