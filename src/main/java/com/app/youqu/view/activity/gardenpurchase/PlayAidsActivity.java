/*
 * Shows a paged list of purchasable goods for the category passed in the intent, with the search
 * box, a sort tab and a drawer of filter options narrowing the query. initView reads the intent
 * extras, wires the views and presenter, and starts the first load, and every later query goes
 * through getPurchaseList, which rebuilds the shared request map and hands it to the presenter.
 * Results come back in onPurchaseListSuccess, which appends rows when the refresh layout is
 * loading more and replaces them otherwise. pageIndex and the two sort flags are shared by every
 * request path, and the drawer options exist only after onDictionaryList has built mScreenAdapter.
 */
package com.app.youqu.view.activity.gardenpurchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.GardenPurchaseAdapter;
import com.app.youqu.adapter.ScreenDrawerAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.PurchaseGoodsListBean;
import com.app.youqu.contract.PlayAidsContract;
import com.app.youqu.presenter.PlayAidsPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.weight.XListView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as click handler, presenter view and refresh/load-more listener at once, so every callback
 * below mutates the same paging and sort state.
 */
public class PlayAidsActivity extends BaseMvpActivity<PlayAidsPresenter> implements View.OnClickListener, PlayAidsContract.View, RefreshLoadIntegration.RefreshLoaderListener {
    @BindView(R.id.button_backward)
    ImageView mButtonBackward;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.ll_screen)
    LinearLayout mLlScreen;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    //侧滑列表
    @BindView(R.id.list_screen)
    ListView mListScreen;

    @BindView(R.id.list_toys)
    XListView listToys;

    @BindView(R.id.rl_nodate)
    RelativeLayout rlNoDate;

    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_reset)
    Button btnReset;

    @BindView(R.id.rv_custombooks)
    RelativeLayout rlCustomBooks;

    private GardenPurchaseAdapter gardenPurchaseAdapter;
    /**
     * Request parameters sent to the presenter; cleared and refilled on every getPurchaseList
     * call, so no parameter from an earlier query survives.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Holds only goodsType and is used solely for the filter-options request.
     */
    private HashMap<String, Object> screenMap = new HashMap<>();
    /**
     * One-based page number: new queries reset it to 1, load-more increments it, and a failed
     * load-more decrements it back.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter, so it must be changed in place (clear/addAll) and
     * followed by notifyDataSetChanged.
     */
    private List<PurchaseGoodsListBean.ResultObjectBean> resultObjectList = new ArrayList<>();
    /**
     * Sort flags set by the tab listener, which always leaves exactly one true; newest is the
     * starting sort.
     */
    private boolean sortByNewest = true;
    private boolean sortByUseRate = false;

    private String type; //从上个页面接收过来的分类名
    private String searchName; //首页跳转时，接收首页的搜索内容

    /**
     * Null until onDictionaryList arrives, so every use of its map is guarded; that map holds the
     * drawer selections as lists of values per parameter name.
     */
    private ScreenDrawerAdapter mScreenAdapter;
    @BindView(R.id.view1)
    View customBooksDivider;

    /**
     * Built in initLoadDialog and used by showLoading and hideLoading.
     */
    private KProgressHUD mSubmitHud;

    @Override
    public int getContentViewId() {
        return R.layout.activity_playaids;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type"); //从上个页面接收过来的分类名
        searchName = getIntent().getStringExtra("searchName");//首页跳转时，接收首页的搜索内容
        //设置搜索框文本
        mEdtSearch.setText(searchName);


        // Tabs are set up before the adapter exists, which is fine because selecting the first tab
        // there fires no request.
        initTabLayout();
        mButtonBackward.setOnClickListener(this);
        mLlScreen.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        rlCustomBooks.setOnClickListener(this);
        // Registers this activity so pull-to-refresh and load-more reach onRefresh and
        // onLoaderMore.
        new RefreshLoadIntegration(this, smartRefreshLayout).setRefreshLoaderListener(this);

        //请求数据
        mPresenter = new PlayAidsPresenter();
        mPresenter.attachView(this);

        //分类不为空时(分类不等于空时或者分类不等于null时就去请求分类数据)
        if (!TextUtils.isEmpty(type)) {
            // The answer arrives in onDictionaryList, which fills the drawer; with no category the
            // drawer button is hidden instead.
            screenMap.put("goodsType", type);
            mPresenter.getDictionaryList(screenMap);
        } else {
            //隐藏筛选
            mLlScreen.setVisibility(View.INVISIBLE);
        }

        //如果点击的是图书就展示自定义图书的点击
        if (!TextUtils.isEmpty(type) && type.equals("ts")) {
            //显示
            rlCustomBooks.setVisibility(View.VISIBLE);
            customBooksDivider.setVisibility(View.VISIBLE);
        }

        // The adapter holds resultObjectList itself, so later list changes only need a notify.
        gardenPurchaseAdapter = new GardenPurchaseAdapter(this, resultObjectList, 1);
        listToys.setAdapter(gardenPurchaseAdapter);

        //请求网络数据,如果搜索栏文本为null，则就查询当前分类的所有
        if (!TextUtils.isEmpty(searchName)) {//首页过来的
            // A home-page search drops the category, e.g. searchName "x" sends pageSize 10,
            // pageIndex 1, createTime Y, name x.
            getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
        } else {//筛选过来的或者单独点击的分类
            // No drawer selections exist yet on the first load, so only the category narrows the
            // query.
            getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, null);
        }

        /*输入框监听*/
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    //清除数据，搜索
                    pageIndex = 1;
                    // Empties the list at once so old rows disappear while the new search is in
                    // flight.
                    resultObjectList.clear();
                    gardenPurchaseAdapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(searchName)) {
                        getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
                    } else {
                        // Outside a home-page search the query keeps the category and any drawer
                        // selections.
                        getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                    }
                    return true;
                }
                return false;
            }
        });
        /*输入框监听*/
    }

    /**
     * Loading indicator with an animated custom view that the user cannot cancel.
     */
    @Override
    public void initLoadDialog() {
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
        // During pull-to-refresh the refresh header already shows progress, so the HUD stays
        // hidden; a load-more still shows it.
        if (smartRefreshLayout.getState() != RefreshState.Refreshing)
            mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        if (smartRefreshLayout.getState() != RefreshState.Refreshing)
            mSubmitHud.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        // Undoes onLoaderMore's increment, e.g. a failed request for page 3 leaves pageIndex 2, so
        // the next load-more asks for page 3 again.
        if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex--;
        // Both are finished because the error may belong to either gesture, and neither indicator
        // should keep spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();

                break;
            case R.id.ll_screen:
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_confirm:
                //关闭滑动窗口
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                // The list is not cleared here; the reply replaces it because the refresh layout
                // is not in its load-more state.
                pageIndex = 1;
                // The tab listener keeps exactly one flag true, so one branch always runs: newest
                // sends createTime=Y, use rate sends useRate=desc.
                if (sortByNewest) {
                    if (!TextUtils.isEmpty(searchName)) {
                        getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
                    } else {
                        getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                    }

                } else if (sortByUseRate) {
                    if (!TextUtils.isEmpty(searchName)) {
                        getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), null, null);
                    } else {
                        getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                    }

                }
                break;
            // Re-requests the filter options, which rebuilds the drawer adapter later, and clears
            // the current selections so the immediate reload is unfiltered; unlike the other paths
            // this one sends the category even after a home-page search.
            case R.id.btn_reset:
                //加载数据
                if (!TextUtils.isEmpty(type)) {
                    screenMap.put("goodsType", type);
                    mPresenter.getDictionaryList(screenMap);
                }
                pageIndex = 1;
                // An empty selection map makes getPurchaseList skip its filter loop.
                if (mScreenAdapter != null) mScreenAdapter.map.clear();
                if (sortByNewest) {
                    getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                } else if (sortByUseRate) {
                    getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                }
                break;

            case R.id.rv_custombooks://自定义图书点击事件
                //跳转页面
                startActivity(new Intent(this, CustomBookListActivity.class));
                break;


        }
    }

    /**
     * Tab 0 sorts by newest (createTime=Y) and tab 1 by use rate (useRate=desc).
     */
    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("最新上架"));
        mTabLayout.addTab(mTabLayout.newTab().setText("园所使用率"));
        //选中第一个
        mTabLayout.getTabAt(0).select();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0://最新上架
                        // Re-enables load-more, which an earlier short page may have switched off.
                        smartRefreshLayout.setNoMoreData(false);
                        sortByNewest = true;
                        sortByUseRate = false;
                        // Clears the old rows before the re-sorted first page arrives.
                        resultObjectList.clear();
                        gardenPurchaseAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        if (!TextUtils.isEmpty(searchName)) {
                            getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
                        } else {
                            if (mScreenAdapter != null) {
                                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter.map);
                            } else {
                                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, null);
                            }
                        }
                        break;
                    case 1:
                        smartRefreshLayout.setNoMoreData(false);
                        sortByNewest = false;
                        sortByUseRate = true;
                        resultObjectList.clear();
                        gardenPurchaseAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        if (!TextUtils.isEmpty(searchName)) {
                            getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), null, null);
                        } else {
                            if (mScreenAdapter != null) {
                                getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, mScreenAdapter.map);
                            } else {
                                getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, null);
                            }

                        }
                        break;

                }

            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onPurchaseListSuccess(PurchaseGoodsListBean bean) {
        // Only code 10000 is handled as success; anything else shows the server message and winds
        // down the indicators.
        if (bean.getCode() == 10000) {
            // The load-more state means this reply is a next page, so its rows are appended.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                //设置数据
                resultObjectList.addAll(bean.getResultObject());
                gardenPurchaseAdapter.notifyDataSetChanged();
                //当加载的数据小于10条
                if (bean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty-state view replaces the list when no rows are held.
                if (resultObjectList.size() > 0 && bean.getResultObject() != null) {
                    listToys.setVisibility(View.VISIBLE);
                    rlNoDate.setVisibility(View.GONE);
                } else {
                    listToys.setVisibility(View.GONE);
                    rlNoDate.setVisibility(View.VISIBLE);
                    tvNodate.setText("当前页面暂无数据");
                }
                return;
            }
            //刷新状态
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }

            //设置数据
            resultObjectList.clear();
            resultObjectList.addAll(bean.getResultObject());
            gardenPurchaseAdapter.notifyDataSetChanged();
            //当加载的数据小于10条
            if (resultObjectList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.setNoMoreData(false);
            }
            if (resultObjectList.size() > 0 && bean.getResultObject() != null) {
                listToys.setVisibility(View.VISIBLE);
                rlNoDate.setVisibility(View.GONE);
            } else {
                listToys.setVisibility(View.GONE);
                rlNoDate.setVisibility(View.VISIBLE);
                tvNodate.setText("当前页面暂无数据");
            }

            // The listener reads resultObjectList at click time, so rows appended later open
            // correctly; it passes the row's detail link and id to the detail screen.
            listToys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(PlayAidsActivity.this, EnvironmentCaseDetailsActivity.class);
                    intent.putExtra("baseUrl", resultObjectList.get(position).getGoodsDetailLink());
                    intent.putExtra("id", resultObjectList.get(position).getId());
                    startActivity(intent);
                }
            });

        } else {
            // Same rollback and indicator cleanup as onError.
            ToastUtil.showToast(bean.getMessage());
            if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex--;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

    }

    /*获取分类数据*/
    @Override
    public void onDictionaryList(GoodsDictionaryListBean bean) {
        //显示绑定
        mScreenAdapter = new ScreenDrawerAdapter(this, bean.getResultObject()); //筛选
        //设置适配器
        mListScreen.setAdapter(mScreenAdapter);
    }
    /*获取分类数据*/

    private void getPurchaseList(int pageIndex, String createTime, String useRate, String name, String goodsType, Map<String, ArrayList> map) {
        // Starts from an empty map so a parameter dropped from this call does not linger from the
        // previous one.
        this.map.clear();
        //请求网络数据
        this.map.put("pageSize", 10);
        this.map.put("pageIndex", pageIndex);

        // Null or empty arguments are left out, e.g. a use-rate call passes createTime null, so
        // only useRate=desc is sent.
        if (!TextUtils.isEmpty(createTime))
            this.map.put("createTime", createTime);
        if (!TextUtils.isEmpty(useRate))
            this.map.put("useRate", useRate);
        if (!TextUtils.isEmpty(name))
            this.map.put("name", name);
        if (!TextUtils.isEmpty(goodsType))
            this.map.put("goodsType", goodsType);

        // Each drawer selection becomes one comma-joined parameter, e.g. key k with values
        // ["a","b"] is sent as k="a,b".
        if (map != null && map.size() > 0) {//筛选请求数据
            List<String> keyList = new ArrayList();
            List<ArrayList> valueList = new ArrayList();
            // Keys and values are gathered in separate passes and paired by index, which holds
            // because a standard map iterates keySet and values in the same order while
            // unmodified.
            for (String key : map.keySet()) { //遍历key值
                keyList.add(key);
            }
            for (ArrayList value : map.values()) { //遍历values值
                valueList.add(value);

            }
            //添加到map中
            for (int i = 0; i < keyList.size(); i++) {
                // put replaces existing entries, so a selection key equal to an earlier parameter
                // such as goodsType overrides it.
                this.map.put(keyList.get(i), listToString(valueList.get(i)));
            }
        }
        //请求
        mPresenter.getPurchaseList(this.map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 with the layout in its refresh state makes the reply replace the list.
        pageIndex = 1;

        if (sortByNewest) {
            if (!TextUtils.isEmpty(searchName)) {
                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
            } else {
                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
            }
        } else {
            if (sortByUseRate) {
                if (!TextUtils.isEmpty(searchName)) {
                    getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), null, null);
                } else {
                    getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
                }
            }
        }

    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // Increments before the request, e.g. after page 1 this asks for page 2; onError and the
        // failure branch roll it back.
        pageIndex++;
        if (sortByNewest) {
            if (!TextUtils.isEmpty(searchName)) {
                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), null, null);
            } else {
                getPurchaseList(pageIndex, "Y", null, mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
            }

        } else if (sortByUseRate) {
            if (!TextUtils.isEmpty(searchName)) {
                getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), null, null);
            } else {
                getPurchaseList(pageIndex, null, "desc", mEdtSearch.getText().toString().trim(), type, mScreenAdapter != null ? mScreenAdapter.map : null);
            }

        }
    }

    /**
     * Joins with commas and no trailing comma, e.g. ["a","b","c"] becomes "a,b,c"; a null or empty
     * list gives an empty string.
     */
    private String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }

            }

        }
        return sb.toString();
    }
}
