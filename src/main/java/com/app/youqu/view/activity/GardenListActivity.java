/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list in which tapping an item toggles
 * its selection, and the bottom button either checks out or deletes the selected items depending
 * on edit mode. Pages of 10 are requested through the presenter, and onShopCarListSuccess uses the
 * refresh layout's state to decide whether to append a page (load more) or replace the list
 * (refresh or first load). Selection is kept on each bean and summarised in selectedCount and
 * isSelectAll, which item clicks, the select-all toggle and refresh update together with the
 * bottom-bar labels. A checkout or delete that returns code 10000 calls onRefresh, which resets
 * paging and selection and fetches page 1 again.
 */
package com.app.youqu.view.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.youqu.R;
import com.app.youqu.adapter.GardenListAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.bean.SubmitOrdersBean;
import com.app.youqu.contract.GardenListContract;
import com.app.youqu.presenter.GardenListPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 购物车列表
 **/
public class GardenListActivity extends BaseMvpActivity<GardenListPresenter> implements View.OnClickListener, GardenListContract.View, AdapterView.OnItemClickListener, RefreshLoadIntegration.RefreshLoaderListener{

    /**
     * These view fields are assigned by GardenListActivity_ViewBinding from the layout ids and set
     * back to null when it unbinds.
     */
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_garden)
    ListView listGarden;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.ll_bottom_dialog)
    LinearLayout llBottomDialog;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_havedate)
    RelativeLayout rlHavedate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;

    private SharedUtils sharedUtils = new SharedUtils();


    private GardenListAdapter gardenListAdapter;
    /**
     * Reused for every list request; each call to getShopCarList overwrites the same three keys.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> submitMap = new HashMap<>();
    private HashMap<String, Object> deleteMap = new HashMap<>();
    /**
     * The list handed to the adapter; each bean's own select flag is what checkout and delete
     * read.
     */
    private List<ShopCarListBean.ResultListBean> shopCarlist = new ArrayList<>();
    private List<ShopCarListBean.ResultListBean> selectList = new ArrayList<>();
    private List<String> idsList = new ArrayList<>();
    /**
     * One-based page number; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageIndex = 1;
    private boolean isDelete = false;
    /**
     * Prefix of the bottom button label, switched between checkout and delete by the edit toggle
     * and followed by the count, e.g. "结算(3)".
     */
    private String btnText = "结算";
    private boolean isSelectAll = false;
    /**
     * Number of selected beans as tracked by clicks and select-all; the bottom-button guard reads
     * it instead of recounting the beans.
     */
    private int selectedCount = 0;

    private KProgressHUD mSubmitHud;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gardenlist;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        textTitle.setText("购物车");
        buttonBackward.setOnClickListener(this);
        textEdit.setVisibility(View.VISIBLE);
        textEdit.setText("编辑");
        textEdit.setOnClickListener(this);
        // Connects the refresh layout to this activity, so pull-down calls onRefresh and pull-up
        // calls onLoaderMore.
        RefreshLoadIntegration refreshLoadIntegration = new RefreshLoadIntegration(this, smartRefreshLayout);
        refreshLoadIntegration.setRefreshLoaderListener(this);

        gardenListAdapter = new GardenListAdapter(this, shopCarlist);
        listGarden.setAdapter(gardenListAdapter);
        listGarden.setOnItemClickListener(this);
        // The presenter has to be created and attached before getShopCarList on the next lines,
        // because that method sends its request through mPresenter.
        mPresenter = new GardenListPresenter();
        mPresenter.attachView(this);
        getShopCarList(pageIndex);
        llSelect.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // The HUD cannot be cancelled by the user, so it stays up until hideLoading dismisses it;
        // showLoading and hideLoading need this method to have run first.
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
    public void onError(Throwable t) {
        ToastUtil.showErrorToast(t);
        // A failed load-more rolls the page back so the next pull asks for the same page, e.g.
        // pageIndex goes 2 to 3, fails, and returns to 2; both finish calls stop whichever
        // animation is running.
        if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex -= 1;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.text_edit:
                // Only the labels change when switching modes; the selection and its count carry
                // over, so two selected items show "删除(2)" after entering edit mode.
                if (!isDelete){
                    isDelete = true;
                    textEdit.setText("完成");
                    btnText = "删除";
                    btnDelete.setText(btnText + "(" + selectedCount + ")");
                }else{
                    isDelete = false;
                    textEdit.setText("编辑");
                    btnText = "结算";
                    btnDelete.setText(btnText + "(" + selectedCount + ")");
                }

                break;
            case R.id.ll_select:    //全选
                selectAllMain();
                break;
            case R.id.btn_delete:
                if (selectedCount <= 0){
                    ToastUtil.showToast("请至少选择一件商品");
                    return;
                }
                selectList.clear();
                idsList.clear();
                // Clearing deleteMap keeps an "ids" entry from an earlier partial delete out of a
                // later select-all request.
                deleteMap.clear();

                if (isDelete){
                    // With everything selected, the request carries ctype "all" and the user id
                    // but no ids.
                    if (isSelectAll){
                        deleteMap.put("ctype", "all");
                        deleteMap.put("userId", sharedUtils.getShared_info("userId", this));
                        mPresenter.deleteShopCar(deleteMap);
                    }else{
                        // Otherwise the ids of the beans whose flag is set are collected and
                        // joined with commas, e.g. ids a1 and b2 give "a1,b2".
                        for (ShopCarListBean.ResultListBean bean : shopCarlist){
                            if (bean.isSelect()){
                                idsList.add(bean.getId());
                            }
                        }
                        // This check counts the bean flags themselves, not selectedCount.
                        if (idsList.size() <= 0){
                            ToastUtil.showToast("请至少选择一件商品");
                            return;
                        }

                        String ids = StringUtils.join(idsList.toArray(new String[idsList.size()]), ",");

                        deleteMap.put("ids", ids);
                        deleteMap.put("ctype", "noAll");
                        deleteMap.put("userId", sharedUtils.getShared_info("userId", this));
                        mPresenter.deleteShopCar(deleteMap);
                    }
                }else{
                    // Checkout serialises the selected beans whole with fastjson and sends them as
                    // jsonStr together with ctype "ycm".
                    for (ShopCarListBean.ResultListBean bean : shopCarlist){
                        if (bean.isSelect()){
                            selectList.add(bean);
                        }
                    }

                    if (selectList.size() <= 0){
                        ToastUtil.showToast("请至少选择一件商品");
                        return;
                    }
                    String strJson = JSON.toJSONString(selectList);

                    submitMap.put("userId", sharedUtils.getShared_info("userId", this));
                    submitMap.put("jsonStr", strJson);
                    submitMap.put("ctype", "ycm");
                    mPresenter.submitOrders(submitMap);
                }

                break;
        }
    }

    @Override
    public void onShopCarListSuccess(ShopCarListBean bean) {
        if (bean.getCode() == 10000){
            // State Loading means a load-more is in progress; any other state is handled as a
            // refresh or the first load.
            if (smartRefreshLayout.getState() == RefreshState.Loading){ //加载更多
                smartRefreshLayout.finishLoadMore();
                shopCarlist.addAll(bean.getResultList());
                gardenListAdapter.setDate(shopCarlist);
                // The new items come unselected, so select-all no longer holds.
                if (isSelectAll && bean.getResultList().size() > 0) {
                    isSelectAll = false;
                    tvSelect.setText("全选");
                    imgSelect.setImageResource(R.drawable.checkbox_unselect);
                }
                if (shopCarlist.size() <= 0){
                    rlHavedate.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("您当前暂无订单，快去添加吧");
                }else {
                    rlHavedate.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
                // A page shorter than the page size of 10 is taken as the last one, e.g. 7 new
                // items show the no-more-data footer.
                if (bean.getResultList().size() < 10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{  //刷新
                if (smartRefreshLayout.getState() == RefreshState.Refreshing){
                    smartRefreshLayout.finishRefresh();
                }

                // On refresh, the whole list is replaced by the first page, so its size decides
                // whether more data is offered and whether the cart is shown as empty.
                shopCarlist.clear();
                shopCarlist.addAll(bean.getResultList());
                gardenListAdapter.setDate(shopCarlist);
                if (shopCarlist.size() < 10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (shopCarlist.size() <= 0){
                    rlHavedate.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("您当前暂无订单，快去添加吧");
                    // With nothing in the cart, the edit toggle is hidden together with the list.
                    textEdit.setVisibility(View.GONE);
                }else {
                    rlHavedate.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                    textEdit.setVisibility(View.VISIBLE);
                }
            }
        }else {
            ToastUtil.showToast(bean.getMessage());
            // Any response code other than 10000 is handled like onError: a message is shown, the
            // page is rolled back and both animations are finished.
            if (smartRefreshLayout.getState() == RefreshState.Loading) pageIndex -= 1;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSubmitOrders(SubmitOrdersBean bean) {
        if (bean.getCode() == 10000){
            // After success the list is fetched again from page 1, with the selection reset, so
            // the server's current cart replaces the local one.
            onRefresh(smartRefreshLayout);
            ToastUtil.showToast("已选清单结算成功");
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void onDeleteShopCarSuccess(AddshopcarBean bean) {
        if (bean.getCode() == 10000){
            // As with checkout, the list is fetched again from page 1 and the selection is reset.
            onRefresh(smartRefreshLayout);
            ToastUtil.showToast("已选清单删除成功");
        }else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    private void getShopCarList(int pageIndex){
        // The page argument shadows the pageIndex field; callers pass the field's current value.
        map.put("userId", sharedUtils.getShared_info("userId", GardenListActivity.this));
        map.put("pageSize", 10);
        map.put("pageIndex", pageIndex);
        mPresenter.getShopCarList(map);

    }

    /**
     * Puts the user id, the given string under "ids" and a countStr of 1 into the shared
     * submitMap, then sends it through the presenter.
     */
    private void submitOrders(String strJson){
        submitMap.put("userId", sharedUtils.getShared_info("userId", GardenListActivity.this));
        submitMap.put("ids", strJson);
        submitMap.put("countStr", 1);
        mPresenter.submitOrders(submitMap);
    }

    @SuppressLint("SetTextI18n")
    private void selectAllMain() {
        if (gardenListAdapter == null) return;
        // Selecting all marks every bean in the adapter's list and sets the count to its size,
        // e.g. 12 items give "结算(12)".
        if (!isSelectAll) {
            int size = gardenListAdapter.getMyList().size();
            for (int i = 0; i < size; i++) {
                gardenListAdapter.getMyList().get(i).setSelect(true);
            }
            selectedCount = gardenListAdapter.getMyList().size();
            tvSelect.setText("取消全选");
            imgSelect.setImageResource(R.drawable.checkbox_select);
            isSelectAll = true;
            btnDelete.setText(btnText + "(" + selectedCount + ")");
        } else {
            int size = gardenListAdapter.getMyList().size();
            for (int i = 0; i < size; i++) {
                gardenListAdapter.getMyList().get(i).setSelect(false);
            }
            selectedCount = 0;
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        }
        // Redraws the rows so that their checkboxes match the changed bean flags.
        gardenListAdapter.notifyDataSetChanged();
        btnDelete.setText(btnText + "(" + selectedCount + ")");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes shopCarlist, the same list the adapter was given.
        ShopCarListBean.ResultListBean bean = shopCarlist.get(position);
        //判断是否是选择状态
        if (!bean.isSelect()) {
            selectedCount += 1;
            bean.setSelect(true);
            // Selecting the last unselected item turns select-all on, e.g. with 5 items and 4
            // already selected, the fifth tap makes the count 5, equal to the size.
            if (selectedCount == shopCarlist.size()) {
                isSelectAll = true;
                tvSelect.setText("取消全选");
                imgSelect.setImageResource(R.drawable.checkbox_select);
            }
        } else {
            // Deselecting any item always turns select-all off.
            bean.setSelect(false);
            selectedCount -= 1;
            isSelectAll = false;
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
        }
        btnDelete.setText(btnText + "(" + selectedCount + ")");
        gardenListAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging and selection are reset before the fetch, because the refreshed beans replace the
        // current ones and start unselected.
        pageIndex = 1;
        selectedCount = 0;
        isSelectAll = false;
        tvSelect.setText("全选");
        imgSelect.setImageResource(R.drawable.checkbox_unselect);
        btnDelete.setText(btnText + "(" + selectedCount + ")");
        getShopCarList(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError or a response code other than 10000
        // undoes this.
        pageIndex += 1;
        getShopCarList(pageIndex);
    }
}
