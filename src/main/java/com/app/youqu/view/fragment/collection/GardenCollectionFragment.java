/*
 * Runs the garden collection screen's filter bar, which has a category drop-down and a status
 * drop-down that share one panel, one ListView and one shade view. initView asks the presenter for
 * the filter dictionary. onScreebDataSuccess turns its goodsType and goodsStatus entries into two
 * name lists. Tapping a header fills the shared list with that adapter and sets one of two flags.
 * A row click passes a key and the matching dictionary code to the parent CollectionFragment.
 * EventBus edit events of type 2 show or hide the bottom bar between registration in initView and
 * unregistration in onDestroy.
 */
package com.app.youqu.view.fragment.collection;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.CollectionScreenAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GardenCollectionContract;
import com.app.youqu.event.EditCollectionListEventBean;
import com.app.youqu.presenter.GardenCollectionPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.fragment.CollectionFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class GardenCollectionFragment extends BaseMvpFragment<GardenCollectionPresenter> implements GardenCollectionContract.View, View.OnClickListener {

    @BindView(R.id.ll_category)
    LinearLayout   mLlCategory;
    @BindView(R.id.tv_category)
    TextView       mTvCategory;
    @BindView(R.id.img_category)
    ImageView      mImgCategory;
    @BindView(R.id.ll_status)
    LinearLayout   mLlStatus;
    @BindView(R.id.tv_satatus)
    TextView       mTvStatsu;
    @BindView(R.id.img_status)
    ImageView      mImgStatus;
    @BindView(R.id.rl_screen)
    RelativeLayout mRlScreen;
    @BindView(R.id.list_screen)
    ListView       mListScreen;
    @BindView(R.id.view_screen)
    View           mViewScreen;

    /**
     * Both adapters stay null until the first dictionary response arrives. After that they are
     * kept for the fragment's life.
     */
    private CollectionScreenAdapter categoryAdapter;
    private CollectionScreenAdapter statusAdapter;

    /**
     * At most one flag is true at a time. Both are false while the panel is closed. onClick sets
     * them and the row click handler reads them to pick the category or status list.
     */
    private boolean showingCategory = false;
    private boolean showingStatus = false;

    @BindView(R.id.ll_collection_bottom_dialog)
    LinearLayout mLlCollectionBottomDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_garden;
    }

    @Override
    protected void initView(View view) {
        // Registration lets onEventEdit receive edit events. It must be matched by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        mLlCategory.setOnClickListener(this);
        mLlStatus.setOnClickListener(this);
        mViewScreen.setOnClickListener(this);

        // The presenter is attached before getScreenData so the dictionary result has a view to be
        // delivered to.
        mPresenter = new GardenCollectionPresenter();
        mPresenter.attachView(this);
        mPresenter.getScreenData();
    }

    @Override
    protected void initLoadDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onScreebDataSuccess(MyCollectionListDicBean myCollectionListDicBean) {

        // The null check means only the first response builds the category names. Later responses
        // leave the existing list unchanged.
        if (categoryAdapter == null) {
            ArrayList<String> list = new ArrayList<>();
            // Name i is taken from goodsType entry i. The row click relies on this to turn a list
            // position back into that entry's data code.
            for (MyCollectionListDicBean.ResultObjectBean.GoodsTypeBean goodsTypeBean : myCollectionListDicBean.getResultObject().getGoodsType()) {
                list.add(goodsTypeBean.getDataName());
            }
            categoryAdapter = new CollectionScreenAdapter(getActivity(), list);
        }

        if (statusAdapter == null) {
            ArrayList<String> list = new ArrayList<>();
            // The same index order as goodsStatus lets a status row position select the matching
            // code.
            for (MyCollectionListDicBean.ResultObjectBean.GoodsStatusBean goodsStatusBean : myCollectionListDicBean.getResultObject().getGoodsStatus()) {
                list.add(goodsStatusBean.getDataName());
            }
            statusAdapter = new CollectionScreenAdapter(getActivity(), list);
        }

        // One click listener serves both filters. It routes by the current flag, and clicks are
        // ignored when neither flag is set. A choice has the parent reload the garden list with
        // the dictionary's code, then closes the panel as the shade does.
        mListScreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the parent fragment to be a CollectionFragment, otherwise it
                // throws ClassCastException.
                CollectionFragment collectionFragment = (CollectionFragment) getParentFragment();
                if (showingCategory) {
                    categoryAdapter.setClickAction(position, true);
                    collectionFragment.screenGartenCollection("goodsType", myCollectionListDicBean.getResultObject().getGoodsType().get(position).getDataCode());
                    // Clicking the shade runs the view_screen branch of onClick. That hides the
                    // panel, clears both flags and greys both headers.
                    mViewScreen.performClick();
                } else if (showingStatus) {
                    statusAdapter.setClickAction(position, true);
                    collectionFragment.screenGartenCollection("goodsStatus", myCollectionListDicBean.getResultObject().getGoodsStatus().get(position).getDataCode());
                    mViewScreen.performClick();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Three views route here: the two filter headers open the panel on their own list, and the
        // shade closes it.
        switch (view.getId()) {
            case R.id.ll_category:
                // Both headers are greyed first so that only the tapped one ends up highlighted,
                // even when switching straight from the other filter.
                initScreenBackground();
                mTvCategory.setTextColor(getActivity().getResources().getColor(R.color.mainColor));
                mImgCategory.setBackgroundResource(R.mipmap.icon_select_sanjiao);
                mRlScreen.setVisibility(View.VISIBLE);
                mListScreen.setAdapter(categoryAdapter);

                // Setting category and clearing status makes the next row click use goodsType
                // codes.
                showingCategory = true;
                showingStatus = false;
                break;
            case R.id.ll_status:
                initScreenBackground();
                mTvStatsu.setTextColor(getActivity().getResources().getColor(R.color.mainColor));
                mImgStatus.setBackgroundResource(R.mipmap.icon_select_sanjiao);
                mRlScreen.setVisibility(View.VISIBLE);
                mListScreen.setAdapter(statusAdapter);

                // This is the reverse of the category case, so row clicks use goodsStatus codes.
                showingCategory = false;
                showingStatus = true;
                break;
            case R.id.view_screen:
                // Closing clears both flags, so any row click that still arrives is ignored until
                // a header is tapped again.
                mRlScreen.setVisibility(View.GONE);

                showingCategory = false;
                showingStatus = false;
                initScreenBackground();
                break;
        }
    }

    @Override
    public void onMyCollectionListSuccess(MyCollectionBean myCollectionBean) {

    }

    /**
     * Returns both headers to grey text and the unselected arrow. Used before highlighting one
     * header and after closing the panel.
     */
    private void initScreenBackground() {
        mTvCategory.setTextColor(getActivity().getResources().getColor(R.color.garyMain));
        mImgCategory.setBackgroundResource(R.mipmap.icon_unselect_sanjiao);
        mTvStatsu.setTextColor(getActivity().getResources().getColor(R.color.garyMain));
        mImgStatus.setBackgroundResource(R.mipmap.icon_unselect_sanjiao);
    }

    @Subscribe
    public void onEventEdit(EditCollectionListEventBean editCollectionListEventBean) {
        // Only type 2 events act here. isEdit true shows the bottom bar and false hides it.
        if (editCollectionListEventBean.getType() == 2) {
            if (editCollectionListEventBean.isEdit()) {
                mLlCollectionBottomDialog.setVisibility(View.VISIBLE);
            } else {
                mLlCollectionBottomDialog.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
