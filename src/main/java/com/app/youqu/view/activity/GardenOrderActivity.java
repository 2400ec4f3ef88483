/*
 * Lists the stored user's orders page by page under three category tabs, with a right-hand drawer
 * of filters loaded per category. Every order request goes through getOrderList, which rebuilds
 * one shared parameter map from the current category code, the page number and the filter
 * selections held in the drawer adapter's map, then hands it to the presenter. Replies arrive in
 * onOrderListSuccess, which appends while the refresh layout is loading more and replaces the list
 * otherwise. onError and non-success codes undo a load-more page step. Switching tab, resetting or
 * confirming filters, and pull-to-refresh restart at page 1, while loading more advances one page.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.GardenOrderAdapter;
import com.app.youqu.adapter.ScreenDrawerAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.OrdersListBean;
import com.app.youqu.contract.GardenOrderContract;
import com.app.youqu.presenter.GardenOrderPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GardenOrderActivity extends BaseMvpActivity<GardenOrderPresenter> implements View.OnClickListener,GardenOrderContract.View, RefreshLoadIntegration.RefreshLoaderListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.orderList)
    ListView orderList;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.list_screen)
    ListView mListScreen;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.text_edit)
    TextView textEdit;
    private GardenOrderAdapter adapter;
    private String ordersType,ordersStatus;
    /**
     * 1-based number of the last page requested. Load-more raises it before the request and the
     * failure paths lower it back, so after a failure it points at the last page that loaded.
     */
    private int pageIndex = 1;
    /**
     * Reused for every order request. getOrderList clears it first, so no parameter from an
     * earlier tab or filter carries over.
     */
    private HashMap<String,Object> orderMap = new HashMap<>();
    /**
     * Holds only goodsType, the current category code, for the drawer's dictionary request.
     */
    private HashMap<String,Object> screenMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Rows behind the order list. It is changed in place and followed by notifyDataSetChanged, and
     * the item click handler reads it by position.
     */
    private List<OrdersListBean.ResultListBean> resultList = new ArrayList<>();
    private KProgressHUD mSubmitHud;
    private ScreenDrawerAdapter mScreenAdapter;
    private int YCM_TYPE = 1;//园采买
    private int HJCS_TYPE = 2;//环境创设
    private int YFW_TYPE =3 ;//园服务
    /**
     * Category code of the selected tab. It is sent as ctype with orders and as goodsType with the
     * dictionary request, and starts at the code for tab 0.
     */
    private String cType = "ycm";

    @Override
    public int getContentViewId() {
        return R.layout.activity_gardenorder;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        // The presenter must be attached before the getOrderList and getDictionaryList calls
        // below, because both go through mPresenter.
        mPresenter = new GardenOrderPresenter();
        mPresenter.attachView(this);
        RefreshLoadIntegration refreshInter = new RefreshLoadIntegration(this,smartRefreshLayout);//实现接口
        refreshInter.setRefreshLoaderListener(this);
        tablayout.addTab(tablayout.newTab().setText("园采买"));
        tablayout.addTab(tablayout.newTab().setText("环境创设"));
        tablayout.addTab(tablayout.newTab().setText("园服务"));
        // Tab 0 is selected before the selection listener is registered, so this does not fire
        // onTabSelected; the first page is requested explicitly on the next line instead.
        tablayout.getTabAt(0).select();
        // A null filter map means the first request carries no drawer selections.
        getOrderList(cType,null,null,1,null);
        adapter = new GardenOrderAdapter(this,resultList,YCM_TYPE);
        orderList.setAdapter(adapter);
        // This drawer adapter has no data and only gives the tab, button and refresh handlers an
        // instance whose map they can read. onDictionaryList replaces it when the dictionary reply
        // arrives.
        mScreenAdapter = new ScreenDrawerAdapter(this,null);
        screenMap.put("goodsType",cType);
        mPresenter.getDictionaryList(screenMap);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case runs the same steps with its own adapter type and code. It re-enables
                // load-more that an earlier tab may have ended, drops selections from the old
                // category, restarts at page 1, then fetches orders and the new category's filter
                // dictionary.
                switch (tab.getPosition()){
                    case 0:
                        smartRefreshLayout.setNoMoreData(false);
                        mScreenAdapter.map.clear();
                        pageIndex = 1;
                        adapter.setType(YCM_TYPE);
                        cType = "ycm";
                        getOrderList(cType,null,null,pageIndex,mScreenAdapter.map);
                        screenMap.put("goodsType",cType);
                        mPresenter.getDictionaryList(screenMap);
                        break;
                    case 1:
                        smartRefreshLayout.setNoMoreData(false);
                        mScreenAdapter.map.clear();
                        pageIndex = 1;
                        adapter.setType(HJCS_TYPE);
                        cType = "hjcs";
                        getOrderList(cType,null,null,pageIndex,mScreenAdapter.map);
                        screenMap.put("goodsType",cType);
                        mPresenter.getDictionaryList(screenMap);
                        break;
                    case 2:
                        smartRefreshLayout.setNoMoreData(false);
                        mScreenAdapter.map.clear();
                        pageIndex = 1;
                        adapter.setType(YFW_TYPE);
                        cType = "yfw";
                        getOrderList(cType,null,null,pageIndex,mScreenAdapter.map);
                        screenMap.put("goodsType",cType);
                        mPresenter.getDictionaryList(screenMap);
                        break;
                    default:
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
        textEdit.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        ImageView loadView = new ImageView(this);
        loadView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) loadView.getBackground();
        drawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void showLoading() {
        // The HUD is skipped while the layout is refreshing or loading more, since a request is
        // already under way in that state.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing || smartRefreshLayout.getState() == RefreshState.Loading) {
        } else {
            mSubmitHud.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissal is skipped only while refreshing. In every other state, load-more included,
        // the HUD is dismissed.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
        } else {
            mSubmitHud.dismiss();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        // A failed load-more undoes the page step from onLoaderMore, so a retry asks for the same
        // page. For example, if page 3 fails, pageIndex goes back to 2 and the next load-more
        // requests 3 again.
        if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex = pageIndex - 1;
        // Both finishers are called so whichever indicator is active stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.text_edit:
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset:
                // Reset clears the selections, reloads page 1 with no filters, and re-fetches the
                // dictionary, which rebuilds the drawer adapter in onDictionaryList.
                mScreenAdapter.map.clear();
                pageIndex = 1;
                getOrderList(cType,null,null,pageIndex,mScreenAdapter.map);
                screenMap.put("goodsType",cType);
                mPresenter.getDictionaryList(screenMap);
                break;
            case R.id.btn_confirm:
                // Confirm keeps the drawer selections and reloads from page 1 with them.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                pageIndex = 1;
                getOrderList(cType, null,null, pageIndex,mScreenAdapter.map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOrderListSuccess(OrdersListBean bean) {
        // Only code 10000 takes the success path. Any other code is handled like an error in the
        // else branch.
        if (bean.getCode() == 10000){
            // A load-more reply appends this page instead of replacing the list. The early return
            // keeps the replace logic below from running.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(bean.getResultList());
                adapter.notifyDataSetChanged();
                // A page shorter than the pageSize of 10 set in getOrderList is treated as the
                // last one: if page 2 returns 4 rows, paging ends.
                if (bean.getResultList().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (resultList.size() <= 0) {
                    orderList.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    imgNodate.setImageResource(R.mipmap.icon_bg_nocollection);
                } else {
                    orderList.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
                return;
            }
            // Reaching here means a first load, tab switch, filter change or pull-to-refresh, so
            // the list is replaced by page 1.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(bean.getResultList());
            adapter.notifyDataSetChanged();
            // Fewer than 10 rows on page 1 ends paging at once. A full page re-enables load-more
            // in case an earlier category had ended it.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.setNoMoreData(false);
            }
            if (resultList.size() <= 0) {
                rlNodate.setVisibility(View.VISIBLE);
                orderList.setVisibility(View.GONE);
                tvNodate.setText("您当前暂无订单，快去添加吧");
            } else {
                rlNodate.setVisibility(View.GONE);
                orderList.setVisibility(View.VISIBLE);
            }
        } else {
            // This undoes the load-more step the same way onError does.
            if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex = pageIndex - 1;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // The click listener is set again after every reply except a successful load-more, which
        // returns early. It reads resultList at click time, so the tapped position indexes the
        // current rows.
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(GardenOrderActivity.this,EnvironmentCaseDetailsActivity.class);
                    intent.putExtra("id",resultList.get(i).getOrdersId());
                    intent.putExtra("baseUrl",resultList.get(i).getWebLink());
                    intent.putExtra("ctype",resultList.get(i).getCtype());
                    intent.putExtra("ordersType",resultList.get(i).getOrdersType());
                    intent.putExtra("type","order");
                    startActivity(intent);
                }
            });
    }

    @Override
    public void onDictionaryList(GoodsDictionaryListBean bean) {
        // Replacing the drawer adapter means selections held in the old adapter's map are no
        // longer read by later requests.
        mScreenAdapter = new ScreenDrawerAdapter(this,bean.getResultObject());
        mListScreen.setAdapter(mScreenAdapter);
    }

    /**
     * Builds the request in orderMap. Null or empty ordersType and ordersStatus are left out, and
     * every caller in this class passes null for both.
     */
    private void getOrderList(String ctype,String ordersType,String ordersStatus,int pageIndex,Map<String, ArrayList> map){
        orderMap.clear();
        orderMap.put("ctype",ctype);
        if (!TextUtils.isEmpty(ordersType)){
            orderMap.put("ordersType",ordersType);
        }
        if (!TextUtils.isEmpty(ordersStatus)){
            orderMap.put("ordersStatus",ordersStatus);
        }
        // A pageSize of 10 is the threshold onOrderListSuccess compares against to detect the last
        // page.
        orderMap.put("pageSize",10);
        orderMap.put("pageIndex",pageIndex);
        orderMap.put("userId",sharedUtils.getShared_info("userId",this));
        // A null or empty filter map adds nothing. Otherwise keySet and values are walked
        // separately, the i-th key is paired with the i-th value list, and each list is sent
        // joined by commas, so a key mapped to [x, y] gets the value "x,y".
        if (map != null && map.size() > 0){
            ArrayList<String> keyList = new ArrayList<>();
            ArrayList<List<String>> valueList = new ArrayList<>();
            for (String key : map.keySet()){
                keyList.add(key);
            }
            for (ArrayList<String> value : map.values()){
                valueList.add(value);
            }
            for (int i=0;i<keyList.size();i++){
                orderMap.put(keyList.get(i),listToString(valueList.get(i)));
            }
        }
        mPresenter.getOrderList(orderMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current category and filters and restarts at page 1.
        pageIndex = 1;
        getOrderList(cType, null,null, pageIndex,mScreenAdapter.map);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // The page advances before the request; onError or a non-10000 code moves it back.
        pageIndex = pageIndex + 1;
        getOrderList(cType, null,null,pageIndex,mScreenAdapter.map);
    }

    /**
     * Joins the items with commas and no trailing separator: [a, b, c] gives "a,b,c" and a single
     * item gives just that item. A null or empty list returns an empty builder's string.
     */
    private String listToString(List<String> list){
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size()>0){
            for (int i=0;i<list.size();i++){
                if(i < list.size()-1){
                    builder.append(list.get(i)+",");
                }else {
                    builder.append(list.get(i));
                }
            }
        }
        return builder.toString();
    }
}
