/*
 * Shows the user's favourites in one paged list that switches between two sources, the user's own
 * collection and the garden-purchase collection, each filtered by a tab type ("", "ycm" or "hjcs")
 * or by the garden part's filter codes. Clicks, tab changes, pull-to-refresh and load-more build
 * request maps and pass them to CollectionPresenter. The presenter answers through the
 * CollectionContract.View callbacks, which either append a load-more page or replace the list.
 * Both sources share selectMine/selectGarden, pageIndex, type and resultList, so every tab or
 * source switch resets to page 1, leaves edit mode and clears the rows. In edit mode, delete or
 * add-to-garden sends either a comma-joined id list or a flag for all rows, then reloads page 1.
 */
package com.app.youqu.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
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
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.CollectionContract;
import com.app.youqu.event.EditCollectionListEventBean;
import com.app.youqu.presenter.CollectionPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.fragment.collection.GardenCollectionFragment;
import com.app.youqu.view.fragment.collection.MineCollectionFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ================================================
 * 描    述:我的收藏
 * <p>
 * <p>
 * ================================================
 */
public class CollectionFragment extends BaseMvpFragment<CollectionPresenter> implements View.OnClickListener, CollectionContract.View, AdapterView.OnItemClickListener {
    /**
     * CollectionAdapter and EditCollectionListEventBean take these same type values.
     */
    private static final int GARDENTYPE = 2;
    private static final int MYTYPE = 1;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;
    @BindView(R.id.text_mine)
    TextView mTextMine;
    @BindView(R.id.img_mine)
    ImageView mImageMine;
    @BindView(R.id.ll_garden)
    LinearLayout mLlGarden;
    @BindView(R.id.text_garden)
    TextView mTextGarden;
    @BindView(R.id.img_garden)
    ImageView mImageGarden;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    /**
     * Child manager that holds the mine and garden parts in one container; switching sources only
     * hides one and shows the other.
     */
    private FragmentManager fm;
    private MineCollectionFragment mineCollectionFragment;
    private GardenCollectionFragment gardenCollectionFragment;
    @BindView(R.id.list_collection)
    ListView mListCollection;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initLoadDialog; showLoading and hideLoading show and dismiss it.
     */
    private KProgressHUD mSubmitHud;
    /**
     * Exactly one of selectMine and selectGarden is true: the mine and garden clicks always flip
     * both together. Every reload, delete and refresh picks its endpoint by these flags.
     */
    private boolean selectMine = true;
    private boolean selectGarden = false;
    //是否是编辑模式
    private boolean isEdit = false;
    private boolean editMine = false;
    private boolean editGarden = false;
    private EditCollectionListEventBean editCollectionListEventBean = new EditCollectionListEventBean();
    private HashMap<String, Object> myCollectionMap = new HashMap<>();
    private HashMap<String, Object> gartenCollectionMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Page number, starting at 1, shared by both sources. Refresh and any tab, source or filter
     * change set it back to 1; load-more raises it before the request is sent.
     */
    private int pageIndex = 1;
    private CollectionAdapter collectionAdapter;
    /**
     * Number of rows the user has selected; it feeds the delete button's label and the select-all
     * test on tap.
     */
    private int selectedCount = 0;
    /**
     * Rows of whichever source is showing; the adapter is built on this same list, so changing it
     * and then calling notifyDataSetChanged redraws the ListView.
     */
    private List<MyCollectionBean.ResultObjectBean> resultList = new ArrayList<>();
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_bottom_dialog)
    LinearLayout llBottomDialog;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * When true, delete and add-to-garden send flag true and no ids, so the request is not limited
     * to the loaded rows.
     */
    private boolean isSelectAll = false;
    //删除我的收藏的参数
    private HashMap<String, Object> deleteMyCollectionMap = new HashMap<>();
    private HashMap<String, Object> deleteGardenCollectionMap = new HashMap<>();
    /**
     * Scratch list, refilled from the selected rows before each delete or add request.
     */
    private List<String> idsList = new ArrayList<>();
    /**
     * Current goodsType filter: "" for all, "ycm" or "hjcs" from the tabs, or a garden filter
     * code. Refresh, load-more and the reloads after delete or add reuse it.
     */
    private String type = "";
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.ll_havedate)
    RelativeLayout llHavedate;
    @BindView(R.id.btn_addgardenlist)
    Button btnAddgardenList;
    @BindView(R.id.rl_bottom_dialog)
    RelativeLayout rlBottomDialog;

    @Override
    public void showLoading() {
        // The HUD is skipped while the pull-to-refresh header is refreshing, so a refresh shows
        // only the header. Load-more is not excluded, so the HUD does show then.
        if (smartRefreshLayout.getState() != RefreshState.Refreshing) {
            mSubmitHud.show();
        }
    }

    @Override
    public void hideLoading() {
        // Uses the same test as showLoading, so the HUD is only dismissed in the same states in
        // which it could have been shown.
        if (smartRefreshLayout.getState() != RefreshState.Refreshing) {
            mSubmitHud.dismiss();
        }

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        // A failed load-more gives its page back, and a failed refresh or load-more is finished.
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            // Example: loading page 3 fails, so pageIndex drops back to 2 and the next pull asks
            // for page 3 again.
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view) {
        fm = getChildFragmentManager();
        // The mine and garden parts sit above the list; the garden part (filters, edit bar) shows
        // while the garden list does.
        mineCollectionFragment = new MineCollectionFragment();
        gardenCollectionFragment = new GardenCollectionFragment();
        // Both parts go into the same container and the garden part starts hidden. Later source
        // switches only hide and show, so each part keeps its own state.
        fm.beginTransaction().add(R.id.fl_collection, mineCollectionFragment).add(R.id.fl_collection, gardenCollectionFragment).hide(gardenCollectionFragment).commit();
        RefreshLoadIntegration refreshLoadIntegration = new RefreshLoadIntegration(getActivity(), smartRefreshLayout);
        refreshLoadIntegration.setRefreshLoaderListener(new RefreshLoadIntegration.RefreshLoaderListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads page 1 of the current source and type; the
                // response handler then replaces the list.
                pageIndex = 1;
                if (selectMine) {
                    getMyCollection(pageIndex, type);
                } else {
                    //获取园采购数据
                    getGartenCollection(pageIndex, type);
                }
            }

            @Override
            public void onLoaderMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out. onError lowers it again if the
                // load fails.
                pageIndex++;
                if (selectMine) {
                    getMyCollection(pageIndex, type);
                } else {
                    //获取园采购更多数据
                    getGartenCollection(pageIndex, type);
                }

            }
        });
        // The presenter must be attached before the first getMyCollection call below, which calls
        // into it.
        mPresenter = new CollectionPresenter();
        mPresenter.attachView(this);
        mLlGarden.setOnClickListener(this);
        mLlMine.setOnClickListener(this);
        mTvEdit.setOnClickListener(this);
        llSelect.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnAddgardenList.setOnClickListener(this);
        // The tab order fixes the positions handled in onTabSelected: 0 is all types, 1 is "ycm"
        // and 2 is "hjcs".
        tabLayout.addTab(tabLayout.newTab().setText("全部类目"));
        tabLayout.addTab(tabLayout.newTab().setText("园采购"));
        tabLayout.addTab(tabLayout.newTab().setText("环境创设"));
        // Tab 0 is selected before the listener is attached, so this selection triggers no reload.
        // onTabSelected also uses collectionAdapter, which is only built at the end of initView.
        tabLayout.getTabAt(0).select();
        getMyCollection(pageIndex, "");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // A short page may have switched load-more off with no-more-data; a new
                        // filter has to enable it again.
                        smartRefreshLayout.setNoMoreData(false);
                        pageIndex = 1;
                        if (selectMine) {
                            getMyCollection(pageIndex, "");
                        } else {
                            getGartenCollection(pageIndex, "");
                        }
                        llBottomDialog.setVisibility(View.GONE);
                        mTvEdit.setText("编辑");
                        isEdit = false;
                        // Mode 0 leaves edit mode in the adapter, matching the hidden bottom bar
                        // and the "编辑" label.
                        collectionAdapter.setEditMode(0);
                        type = "";
                        // The request above has already gone out, and its response replaces the
                        // list as a whole. Clearing here empties the list shown until then.
                        resultList.clear();
                        collectionAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        smartRefreshLayout.setNoMoreData(false);
                        pageIndex = 1;
                        if (selectMine) {
                            getMyCollection(pageIndex, "ycm");
                        } else {

                            getGartenCollection(pageIndex, "ycm");
                        }
                        llBottomDialog.setVisibility(View.GONE);
                        mTvEdit.setText("编辑");
                        isEdit = false;
                        collectionAdapter.setEditMode(0);
                        type = "ycm";
                        resultList.clear();
                        collectionAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        smartRefreshLayout.setNoMoreData(false);
                        pageIndex = 1;
                        if (selectMine) {
                            getMyCollection(pageIndex, "hjcs");
                        } else {

                            getGartenCollection(pageIndex, "hjcs");
                        }
                        llBottomDialog.setVisibility(View.GONE);
                        mTvEdit.setText("编辑");
                        isEdit = false;
                        collectionAdapter.setEditMode(0);
                        type = "hjcs";
                        resultList.clear();
                        collectionAdapter.notifyDataSetChanged();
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
        //初始化我的收藏
        collectionAdapter = new CollectionAdapter(getActivity(), resultList, MYTYPE);
        mListCollection.setAdapter(collectionAdapter);
        mListCollection.setOnItemClickListener(this);
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // The HUD cannot be cancelled by the user, so only hideLoading dismisses it. Its custom
        // view is an ImageView whose animation is started here.
        mSubmitHud = KProgressHUD.create(getActivity())
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }


    /**
     * 我的收藏、园采购切换，以及编辑、全选、删除和添加操作
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //将选中的收藏添加到园采购
            case R.id.btn_addgardenlist:
                // The add request reuses the delete map, so it is cleared first; otherwise ids or
                // type left over from an earlier delete would be sent too.
                deleteMyCollectionMap.clear();
                if (isSelectAll) {
                    // With select-all, flag true and the user id are the whole request: no ids are
                    // listed, so rows that were never loaded are covered as well.
                    deleteMyCollectionMap.put("flag", true);
                    deleteMyCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                    mPresenter.saveMyGartenCollection(deleteMyCollectionMap);
                } else {
                    idsList.clear();
                    for (MyCollectionBean.ResultObjectBean resultObjectBean : resultList) {
                        if (resultObjectBean.isSelect()) {
                            idsList.add(resultObjectBean.getId());
                        }
                    }
                    if (idsList.size() == 0) {
                        ToastUtil.showToast("请选择至少一件商品");
                        return;
                    }
                    // The selected ids are joined with commas. For example, ids "7" and "9" become
                    // "7,9", sent with flag false.
                    String ids = StringUtils.join(idsList.toArray(new String[idsList.size()]), ",");
                    deleteMyCollectionMap.put("ids", ids);
                    deleteMyCollectionMap.put("flag", false);
                    deleteMyCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                    mPresenter.saveMyGartenCollection(deleteMyCollectionMap);

                }
                break;
            //删除收藏
            case R.id.btn_delete:
                // The endpoint follows the source flags. Both branches send the current type with
                // the request, so select-all deletes within the tab or filter in use.
                if (selectMine) {
                    deleteMyCollectionMap.clear();
                    if (isSelectAll) {
                        deleteMyCollectionMap.put("flag", true);
                        deleteMyCollectionMap.put("type", type);
                        deleteMyCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        mPresenter.deleteMyCollection(deleteMyCollectionMap);
                    } else {
                        idsList.clear();
                        for (MyCollectionBean.ResultObjectBean resultObjectBean : resultList) {
                            if (resultObjectBean.isSelect()) {
                                idsList.add(resultObjectBean.getId());
                            }
                        }
                        if (idsList.size() == 0) {
                            ToastUtil.showToast("请选择至少一件商品");
                            return;
                        }
                        String ids = StringUtils.join(idsList.toArray(new String[idsList.size()]), ",");
                        deleteMyCollectionMap.put("ids", ids);
                        deleteMyCollectionMap.put("flag", false);
                        deleteMyCollectionMap.put("type", type);
                        deleteMyCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        mPresenter.deleteMyCollection(deleteMyCollectionMap);
                    }
                } else if (selectGarden) {
                    deleteGardenCollectionMap.clear();
                    if (isSelectAll) {
                        deleteGardenCollectionMap.put("flag", true);
                        deleteGardenCollectionMap.put("type", type);
                        deleteGardenCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        mPresenter.deleteGardenCollection(deleteGardenCollectionMap);
                    } else {
                        idsList.clear();
                        for (MyCollectionBean.ResultObjectBean resultObjectBean : resultList) {
                            if (resultObjectBean.isSelect()) {
                                idsList.add(resultObjectBean.getId());
                            }
                        }
                        if (idsList.size() == 0) {
                            ToastUtil.showToast("请选择至少一件商品");
                            return;
                        }
                        String ids = StringUtils.join(idsList.toArray(new String[idsList.size()]), ",");
                        deleteGardenCollectionMap.put("ids", ids);
                        deleteGardenCollectionMap.put("flag", false);
                        deleteGardenCollectionMap.put("type", type);
                        deleteGardenCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        mPresenter.deleteGardenCollection(deleteGardenCollectionMap);
                    }
                }
                break;

            case R.id.ll_garden:
                if (selectMine) {
                    // The flags are flipped first, so that the reload started by onTabSelected (or
                    // by the else branch) goes to the garden endpoint.
                    selectGarden = true;
                    selectMine = false;
                    mTextMine.setTextColor(getActivity().getResources().getColor(R.color.collectiontext));
                    mTextMine.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x48));
                    mImageMine.setVisibility(View.INVISIBLE);
                    mTextGarden.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                    mTextGarden.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x57));
                    mImageGarden.setVisibility(View.VISIBLE);
                    fm.beginTransaction().hide(mineCollectionFragment).show(gardenCollectionFragment).commit();
                    pageIndex = 1;
                    collectionAdapter.setType(GARDENTYPE);
                    // Adding to the garden list only applies to the mine source, so the button is
                    // hidden here and shown again when mine is chosen.
                    btnAddgardenList.setVisibility(View.GONE);
                    // If another tab is selected, choosing tab 0 runs onTabSelected, which reloads
                    // and leaves edit mode. If tab 0 is already selected, no event would fire, so
                    // the else branch does the same work inline.
                    if (tabLayout.getSelectedTabPosition() != 0) {
                        tabLayout.getTabAt(0).select();
                    } else {
                        getGartenCollection(pageIndex, "");
                        llBottomDialog.setVisibility(View.GONE);
                        mTvEdit.setText("编辑");
                        isEdit = false;
                        collectionAdapter.setEditMode(0);
                        type = "";
                    }
                    // This runs after the request is sent; the response then fills the list again
                    // from page 1.
                    resultList.clear();
                    collectionAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.ll_mine:
                if (selectGarden) {
                    selectMine = true;
                    selectGarden = false;
                    mTextGarden.setTextColor(getActivity().getResources().getColor(R.color.collectiontext));
                    mTextGarden.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x48));
                    mImageGarden.setVisibility(View.INVISIBLE);
                    mTextMine.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                    mTextMine.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x57));
                    mImageMine.setVisibility(View.VISIBLE);
                    fm.beginTransaction().hide(gardenCollectionFragment).show(mineCollectionFragment).commit();
                    pageIndex = 1;
                    collectionAdapter.setType(MYTYPE);
                    // Shows the add-to-garden button again, which is hidden while the garden
                    // source shows.
                    btnAddgardenList.setVisibility(View.VISIBLE);
                    if (tabLayout.getSelectedTabPosition() != 0) {
                        tabLayout.getTabAt(0).select();
                    } else {

                        getMyCollection(pageIndex, "");
                        llBottomDialog.setVisibility(View.GONE);
                        mTvEdit.setText("编辑");
                        isEdit = false;
                        collectionAdapter.setEditMode(0);
                        type = "";
                    }
                    resultList.clear();
                    collectionAdapter.notifyDataSetChanged();
                }
                break;
            //全选/取消全选
            case R.id.ll_select:
                selectAllMain();
                break;
            case R.id.tv_edit:
                // Toggles edit mode. The bottom bar, the label and the adapter's mode (1 for edit,
                // 0 for browse) are switched together, and taps on rows change meaning in
                // onItemClick.
                if (isEdit) {
                    isEdit = false;
                    llBottomDialog.setVisibility(View.GONE);
                    mTvEdit.setText("编辑");
                    collectionAdapter.setEditMode(0);
                } else {
                    isEdit = true;
                    llBottomDialog.setVisibility(View.VISIBLE);
                    mTvEdit.setText("完成");
                    collectionAdapter.setEditMode(1);
                }
                // The garden part shows its edit bar while the garden list is edited.
                editCollectionListEventBean.setType(selectMine ? MYTYPE : GARDENTYPE);
                editCollectionListEventBean.setEdit(isEdit);
                // The same bean instance is posted on every toggle, with its type and edit flag
                // overwritten first.
                EventBus.getDefault().post(editCollectionListEventBean);
                break;
        }
    }

    //获取我的收藏
    private void getMyCollection(int pageIndex, String goodsType) {

        // The map is a reused field and only these four keys are rewritten, with 10 rows asked for
        // per page; the response handlers test for pages shorter than 10 to find the end.
        myCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        myCollectionMap.put("goodsType", goodsType);
        myCollectionMap.put("pageIndex", pageIndex);
        myCollectionMap.put("pageSize", 10);
        mPresenter.getMyCollectionList(myCollectionMap);
    }

    //获取园采购收藏
    private void getGartenCollection(int pageIndex, String goodsType) {
        // Like the mine request, but on its own map, so a goodsStatus key put by
        // screenGartenCollection goes along with every later garden request.
        gartenCollectionMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        gartenCollectionMap.put("goodsType", goodsType);
        gartenCollectionMap.put("pageIndex", pageIndex);
        gartenCollectionMap.put("pageSize", 10);
        mPresenter.getMyGartenCollectionList(gartenCollectionMap);
    }

    /**
     * 园收藏筛选: a choice of the garden part's filters (key goodsType or goodsStatus, the
     * dictionary's code) reloads the garden list from page 1. A category stands for the tab's
     * type until a tab is chosen; a status stays in the request map.
     */
    public void screenGartenCollection(String key, String dataCode) {
        // A category code replaces type, so later refresh and load-more use it too. Any other key
        // is written straight into the garden request map.
        if ("goodsType".equals(key)) {
            type = dataCode;
        } else {
            gartenCollectionMap.put(key, dataCode);
        }
        // Load-more is enabled again and the list is reloaded from page 1, because the filtered
        // result is a new list.
        smartRefreshLayout.setNoMoreData(false);
        pageIndex = 1;
        getGartenCollection(pageIndex, type);
    }

    //显示我的收藏列表事件
    @Override
    public void onMyCollectionListSuccess(MyCollectionBean myCollectionBean) {
        // Code 10000 is the success code checked by every response handler; any other code only
        // shows the server's message.
        if (myCollectionBean.getCode() == 10000) {
            //上拉加载
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                // A load-more page is appended, and the return skips the replace-and-reset steps
                // below, so selections on rows already loaded stay as they are.
                resultList.addAll(myCollectionBean.getResultObject());
                collectionAdapter.notifyDataSetChanged();
                // A page shorter than 10 is the last one. For example, 7 rows ends paging; a full
                // page of 10 keeps load-more on, and if the next page then has 0 rows, that page
                // ends it.
                if (myCollectionBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                // Only a pull-to-refresh needs finishing here. First-page loads from tabs, source
                // switches or deletes also reach the replace path below.
                smartRefreshLayout.finishRefresh();
            }
            // A refresh or any first-page response replaces the list, and none of its rows is
            // selected.
            resultList.clear();
            resultList.addAll(myCollectionBean.getResultObject());
            collectionAdapter.notifyDataSetChanged();
            // The new rows start unselected, so the count, the delete label and the select-all box
            // are reset to match.
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
            // Example: a first page of 4 rows turns load-more off at once.
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // With no rows, the empty image replaces the list, and the edit button and bottom bar
            // are hidden because there is nothing to edit.
            if (resultList.size() <= 0) {
                mListCollection.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                imgNodate.setImageResource(R.mipmap.icon_bg_nocollection);
                mTvEdit.setVisibility(View.GONE);
                llBottomDialog.setVisibility(View.GONE);
            } else {
                mListCollection.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(myCollectionBean.getMessage());
        }
    }

    @Override
    public void onMyGartenCollectionListSuccess(MyCollectionBean myCollectionBean) {
        // Handles garden responses in exactly the same way as the mine handler: append on
        // load-more, otherwise replace, reset selection and switch to the empty view when there
        // are no rows.
        if (myCollectionBean.getCode() == 10000) {
            //上拉加载
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore();
                resultList.addAll(myCollectionBean.getResultObject());
                collectionAdapter.notifyDataSetChanged();
                if (myCollectionBean.getResultObject().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            } else if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            resultList.clear();
            resultList.addAll(myCollectionBean.getResultObject());
            collectionAdapter.notifyDataSetChanged();
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
            if (resultList.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (resultList.size() <= 0) {
                mListCollection.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                imgNodate.setImageResource(R.mipmap.icon_bg_nocollection);
                mTvEdit.setVisibility(View.GONE);
                llBottomDialog.setVisibility(View.GONE);
            } else {
                mListCollection.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(myCollectionBean.getMessage());
        }
    }

    //删除我的收藏商品
    @Override
    public void onDeleteMyCollectionSuccess(SaveMyCollectionBean saveMyCollectionBean) {
        // After a delete, the mine list is reloaded from page 1 with the current type. The
        // selection reset here is repeated by the list handler when the new page arrives.
        if (saveMyCollectionBean.getCode() == 10000) {
            idsList.clear();
            ToastUtil.showToast("删除成功");
            pageIndex = 1;
            getMyCollection(pageIndex, type);
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        } else {
            ToastUtil.showToast(saveMyCollectionBean.getMessage());
        }
    }

    //删除园采购
    @Override
    public void onDeleteGartenCollectionSuccess(ClearGartenCollectionBean clearGartenCollectionBean) {
        // Handles a garden delete like a mine delete, but reloads the garden list.
        if (clearGartenCollectionBean.getCode() == 10000) {
            idsList.clear();
            ToastUtil.showToast("删除成功");
            pageIndex = 1;
            getGartenCollection(pageIndex, type);
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        } else {
            ToastUtil.showToast(clearGartenCollectionBean.getMessage());
        }
    }


    //将我的收藏中的商品添加到园采购
    @Override
    public void onsaveMyGartenCollectionSuccess(SaveMyCollectionBean saveMyCollectionBean) {
        if (saveMyCollectionBean.getCode() == 10000) {
            idsList.clear();
            ToastUtil.showToast("添加成功");
            pageIndex = 1;
            // After adding to the garden list, the mine list is reloaded from page 1, and the
            // selection is reset as after a delete.
            getMyCollection(pageIndex, type);
            selectedCount = 0;
            btnDelete.setText("删除(" + selectedCount + ")");
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        } else {
            ToastUtil.showToast(saveMyCollectionBean.getMessage());
        }
    }

    /**
     * 切换当前列表是否全选
     */
    private void selectAllMain() {
        // This returns early before initView has built the adapter.
        if (collectionAdapter == null) {
            return;
        }
        // Select-all marks every loaded row, so selectedCount equals the loaded count, for example 20
        // after two pages.
        if (!isSelectAll) {
            // The loop marks every row the adapter holds. It works through the adapter's own list,
            // then redraws once with notifyDataSetChanged below.
            for (int i = 0, j = collectionAdapter.getMyList().size(); i < j; i++) {
                collectionAdapter.getMyList().get(i).setSelect(true);
            }
            // 调整选定条目
            selectedCount = collectionAdapter.getMyList().size();

            tvSelect.setText("取消全选");
            isSelectAll = true;
            imgSelect.setImageResource(R.drawable.checkbox_select);
            btnDelete.setText("删除(" + selectedCount + ")");
        } else {
            for (int i = 0, j = collectionAdapter.getMyList().size(); i < j; i++) {
                collectionAdapter.getMyList().get(i).setSelect(false);
            }
            // Clearing select-all unselects every loaded row, so the count returns to 0.
            selectedCount = 0;
            tvSelect.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
            isSelectAll = false;
        }
        // 通知listview刷新
        collectionAdapter.notifyDataSetChanged();
        btnDelete.setText("删除(" + selectedCount + ")");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap toggles that row's selection; otherwise it opens the row's details.
        if (isEdit) {
            MyCollectionBean.ResultObjectBean resultObjectBean = resultList.get(position);
            // Selecting the last unselected row turns on select-all once a page shorter than 10
            // shows that every page is loaded, for example the 3rd of 3 rows; select-all also
            // covers rows not loaded.
            if (!resultObjectBean.isSelect()) {
                selectedCount++;
                resultObjectBean.setSelect(true);
                // Example: 10 rows loaded and all 10 selected leaves select-all off, since 10 % 10
                // is 0 and a further page may exist. With 13 rows loaded and 13 selected, it turns
                // on.
                if (selectedCount == resultList.size() && resultList.size() % 10 != 0) {
                    isSelectAll = true;
                    tvSelect.setText("取消全选");
                    imgSelect.setImageResource(R.drawable.checkbox_select);
                }
            } else {
                // Unselecting any row always clears select-all, so the next delete or add sends
                // the listed ids rather than flag true.
                resultObjectBean.setSelect(false);
                selectedCount--;
                isSelectAll = false;
                tvSelect.setText("全选");
                imgSelect.setImageResource(R.drawable.checkbox_unselect);
            }
            btnDelete.setText("删除(" + selectedCount + ")");
            collectionAdapter.notifyDataSetChanged();
        } else {
            //跳转
            Intent environmentCaseDetailsIntent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
            // The details screen receives the row's detail link as "baseUrl" and its goods id as
            // "id".
            environmentCaseDetailsIntent.putExtra("baseUrl", resultList.get(position).getGoodsDetailLink());
            environmentCaseDetailsIntent.putExtra("id", resultList.get(position).getGoodsId());
            startActivity(environmentCaseDetailsIntent);
        }
    }
}
