/*
 * Shows the user's browse history a page at a time, with pull-to-refresh and load-more, and lets
 * the user select rows in edit mode and delete them. initView wires up the adapter and listeners
 * and requests page 1. Every request goes through getBrowseList to the presenter, and the results
 * arrive in onGetMyBrowseListSuccess or onError. The refresh layout's current state (Refreshing,
 * Loading or neither) decides whether a response appends to or replaces the list, and whether the
 * progress HUD is shown. Selection lives in each item's select flag, and selectedCount and
 * isSelectAll are kept in step for the bottom bar. A successful delete reloads page 1, which
 * resets the selection.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CollectionAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.DeleteBrowseRecordBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.contract.MyBrowseContract;
import com.app.youqu.presenter.MyBrowsePresenter;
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

public class MyBrowseActivity extends BaseMvpActivity<MyBrowsePresenter> implements View.OnClickListener,
        MyBrowseContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "MyBrowseActivity";
    @BindView(R.id.button_backward)
    ImageView mButtonBackward;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_edit)
    TextView mTextEdit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_bottom_dialog)
    RelativeLayout rlBottomDialog;
    @BindView(R.id.ll_bottom_dialog)
    LinearLayout llBottomDialog;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.ll_havedate)
    RelativeLayout llHavedate;
    @BindView(R.id.list_browse)
    ListView listBrowse;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number starts at 1. Refresh and a successful delete reset it to 1, and load-more adds
     * one, given back if the load-more fails.
     */
    private int pageIndex = 1;
    private CollectionAdapter collectionAdapter;
    /**
     * Number of selected items, shown in the delete button as 删除(n). Item taps raise and lower it,
     * select-all sets it to the list size or 0, and page-1 loads and deletes reset it to 0.
     */
    private int selectedCount = 0;
    /**
     * Request parameters reused across calls; getBrowseList overwrites all three keys every time,
     * so no value from an earlier page is left behind.
     */
    private HashMap<String, Object> browseMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * True while the bottom bar is visible; in this mode a row tap toggles selection instead of
     * opening the details screen.
     */
    private boolean isEdit = false;
    /**
     * When true, delete sends flag=true and no ids, instead of a comma-joined id list.
     */
    private boolean isSelectAll = false;
    private List<MyCollectionBean.ResultObjectBean> resultList = new ArrayList<>();
    private List<String> idsList = new ArrayList<>();
    /**
     * Cleared before each delete, so ids from an earlier selective delete are never sent with a
     * flag=true request.
     */
    private HashMap<String, Object> deleteMap = new HashMap<>();
    /**
     * 加载中
     */

    private KProgressHUD mSubmitHud;

    @Override
    public void initView() {
        // The presenter must be attached before getBrowseList runs a few lines below, since that
        // call goes straight to mPresenter.
        mPresenter = new MyBrowsePresenter();
        mPresenter.attachView(this);
        collectionAdapter = new CollectionAdapter(this, resultList, 3);
        listBrowse.setAdapter(collectionAdapter);
        listBrowse.setOnItemClickListener(this);
        RefreshLoadIntegration refreshLoadIntegration = new RefreshLoadIntegration(this, smartRefreshLayout);
        // The first request starts while the layout is neither refreshing nor loading, so
        // showLoading displays the HUD and the success handler takes the replace path.
        getBrowseList(pageIndex);
        mButtonBackward.setOnClickListener(this);
        llBottomDialog.setOnClickListener(this);
        mTextTitle.setText("我的浏览");
        mTextEdit.setText("编辑");
        mTextEdit.setVisibility(View.VISIBLE);
        mTextEdit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        llSelect.setOnClickListener(this);
        refreshLoadIntegration.setRefreshLoaderListener(new RefreshLoadIntegration.RefreshLoaderListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1; its success replaces the list rather than
                // appending to it.
                pageIndex = 1;
                getBrowseList(pageIndex);
            }

            @Override
            public void onLoaderMore(RefreshLayout refreshLayout) {
                // 加载更多
                pageIndex++;
                getBrowseList(pageIndex);
            }
        });

    }

    @Override
    public void initLoadDialog() {
        // The loading animation is started on a standalone image that becomes the HUD's custom
        // view; setCancellable(false) keeps the HUD up until hideLoading dismisses it.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable background = (AnimationDrawable) imageView.getBackground();
        background.start();
        mSubmitHud = KProgressHUD
                .create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public void showLoading() {
        Log.e(TAG, "showLoading: " + smartRefreshLayout.getState());

        // A pull gesture already shows the refresh layout's own header or footer, so the HUD is
        // shown only for requests not started by a pull, such as the first load and a reload after
        // delete.
        if (smartRefreshLayout.getState() != RefreshState.Refreshing && smartRefreshLayout.getState() != RefreshState.Loading) {
            mSubmitHud.show();
        }

    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading: the HUD is dismissed only in the states where it could have been
        // shown. During a pull, the success or error handler finishes the layout instead.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing || smartRefreshLayout.getState() == RefreshState.Loading) {
        } else {
            mSubmitHud.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        // A failed load-more gives its page back, and a failed refresh or load-more is finished.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mybrowse;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.text_edit:
                // Leaving edit mode hides the bar but does not clear the items' select flags or
                // selectedCount.
                if (isEdit) {
                    isEdit = false;
                    llBottomDialog.setVisibility(View.GONE);
                    mTextEdit.setText("编辑");
                    collectionAdapter.setEditMode(0);
                } else {
                    isEdit = true;
                    llBottomDialog.setVisibility(View.VISIBLE);
                    mTextEdit.setText("完成");
                    collectionAdapter.setEditMode(1);
                }
                break;
            case R.id.btn_delete:
                deleteMap.clear();
                // Select-all delete sends only flag=true and userId. The bar is hidden at once on
                // this path only.
                if (isSelectAll) {
                    deleteMap.put("flag", true);
                    deleteMap.put("userId", sharedUtils.getShared_info("userId", this));
                    mPresenter.deleteMyBrowse(deleteMap);
                    llBottomDialog.setVisibility(View.GONE);

                } else {
                    // Ids come from the select flags in resultList, not from selectedCount.
                    idsList.clear();
                    for (MyCollectionBean.ResultObjectBean resultObjectBean : resultList) {
                        if (resultObjectBean.isSelect()) {
                            idsList.add(resultObjectBean.getId());
                        }
                    }

                    // With nothing selected, a toast asks for at least one item and no request is
                    // sent.
                    if (idsList.size() <= 0) {
                        ToastUtil.showToast("请至少选择一件商品");
                        return;
                    }
                    // For example, selected ids "a" and "b" are sent as ids="a,b".
                    String ids = StringUtils.join(idsList.toArray(new String[idsList.size()]), ",");
                    deleteMap.put("ids", ids);
                    deleteMap.put("flag", false);
                    deleteMap.put("userId", sharedUtils.getShared_info("userId", this));
                    mPresenter.deleteMyBrowse(deleteMap);
                }
                break;

            case R.id.ll_select:
                selectAllMain();
                break;
        }
    }

    @Override
    public void onGetMyBrowseListSuccess(MyCollectionBean collectionBean) {
        // Only response code 10000 updates the list; with any other code the list is left as it
        // was.
        if (collectionBean.getCode() == 10000) {
            // Load-more path: the new page is appended to the rows already shown, and the method
            // returns before the page-1 handling below.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(collectionBean.getResultObject());
                collectionAdapter.setDate(resultList);
                // Pages are requested with size 10, so a page of, for example, 7 items is taken as
                // the last one and load-more is turned off.
                if (collectionBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (resultList.size() <= 0) {
                    listBrowse.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("您当前暂无浏览记录,快去浏览吧");
                } else {
                    listBrowse.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
                return;
            }
            // Otherwise this is page 1 (first load, refresh or reload after delete), and it
            // replaces the list, with none of its items selected.
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(collectionBean.getResultObject());
            collectionAdapter.setDate(resultList);
            // Replacing the list drops every earlier selection, so the count, the select-all flag
            // and the bar's labels all go back to the unselected state.
            selectedCount = 0;
            isSelectAll = false;
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            btnDelete.setText("删除(" + selectedCount + ")");
            // A first page shorter than 10, for example 4 items, means there is nothing more to
            // load.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (resultList.size() <= 0) {
                listBrowse.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("您当前暂无浏览记录,快去浏览吧");
                // With no records the edit button is hidden, since there is nothing to select.
                mTextEdit.setVisibility(View.GONE);
            } else {
                listBrowse.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
                mTextEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDeleteMyBrowseSuccess(DeleteBrowseRecordBean bean) {
        // On success, page 1 is reloaded; its success handler replaces the list and resets
        // select-all. Here only the count and the button label are reset straight away.
        if (bean.getCode() == 10000) {
            ToastUtil.showToast("浏览删除成功");
            pageIndex = 1;
            getBrowseList(pageIndex);
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
        } else {
            // On failure, the server's message is shown and the list and selection are left as
            // they were.
            ToastUtil.showToast(bean.getMessage());
        }
    }

    /**
     * Builds the list request. pageSize 10 matches the "fewer than 10 means last page" checks in
     * the success handler, and userId is read from shared storage on every call. The parameter
     * hides the field of the same name.
     */
    private void getBrowseList(int pageIndex) {
        browseMap.put("pageIndex", pageIndex);
        browseMap.put("pageSize", 10);
        browseMap.put("userId", sharedUtils.getShared_info("userId", this));
        mPresenter.getMyBrowseList(browseMap);
    }

    /**
     * Toggles every loaded item between all selected and none selected, using the adapter's list,
     * then redraws and updates the count label.
     */
    private void selectAllMain() {
        if (collectionAdapter == null) {
            return;
        }
        /*
            全部选中的情况下之要点击选择全部可以取消选择
         */
        if (!isSelectAll) {
            for (int i = 0, size = collectionAdapter.getMyList().size(); i < size; i++) {
                collectionAdapter.getMyList().get(i).setSelect(true);
            }
            // For example, with 25 rows loaded the button reads 删除(25).
            selectedCount = collectionAdapter.getMyList().size();
            tvSelect.setText("取消全选");
            isSelectAll = true;
            imgSelect.setImageResource(R.drawable.checkbox_select);
            btnDelete.setText("删除(" + selectedCount + ")");
        } else {
            for (int i = 0, size = collectionAdapter.getMyList().size(); i < size; i++) {
                collectionAdapter.getMyList().get(i).setSelect(false);
            }
            selectedCount = 0;
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        }
        collectionAdapter.notifyDataSetChanged();
        // The label is set after both branches, so it also shows 删除(0) after a deselect-all.
        btnDelete.setText("删除(" + selectedCount + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // In edit mode a tap toggles selection. The count reaching the list size turns select-all
        // on once a page shorter than 10 shows that every page is loaded (select-all deletes the
        // items not loaded too), and any deselect turns it off.
        if (isEdit) {
            // Position i indexes resultList directly; no header rows are added to this ListView
            // here, so positions line up with the list.
            MyCollectionBean.ResultObjectBean resultObjectBean = resultList.get(i);
            if (!resultObjectBean.isSelect()) {
                selectedCount++;
                resultObjectBean.setSelect(true);
                // With 3 items loaded and 2 selected, selecting the third makes selectedCount 3 equal the
                // size.
                if (selectedCount == resultList.size() && resultList.size() % 10 != 0) {
                    isSelectAll = true;
                    tvSelect.setText("取消全选");
                    imgSelect.setImageResource(R.drawable.checkbox_select);
                }
            } else {
                resultObjectBean.setSelect(false);
                selectedCount--;
                // Any single deselect also clears select-all, so the next delete sends explicit
                // ids.
                isSelectAll = false;
                tvSelect.setText("全选");
                imgSelect.setImageResource(R.drawable.checkbox_unselect);
            }
            btnDelete.setText("删除(" + selectedCount + ")");
            collectionAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode, a tap opens the details screen with the item's detail link and
            // goods id.
            Intent intent = new Intent(this, EnvironmentCaseDetailsActivity.class);
            intent.putExtra("baseUrl", resultList.get(i).getGoodsDetailLink());
            intent.putExtra("id", resultList.get(i).getGoodsId());
            startActivity(intent);

        }
    }
}
