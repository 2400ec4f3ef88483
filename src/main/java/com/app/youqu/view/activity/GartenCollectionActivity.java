/*
 * Shows the user's collected goods as a plain list of names. initView attaches
 * GartenCollectionPresenter and requests the first page of the collection and the collection
 * dictionary. The list result fills the list_collection view. List requests are built in a shared
 * field map together with the stored userId.
 */
package com.app.youqu.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.contract.GartenCollectionContract;
import com.app.youqu.presenter.GartenCollectionPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GartenCollectionActivity extends BaseMvpActivity<GartenCollectionPresenter> implements View.OnClickListener,
        GartenCollectionContract.View {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Shared by every list request and never cleared, so a goodsType or goodsStatus added by one
     * call is still sent by later calls that pass empty filters.
     */
    private HashMap<String,Object> gartenCollectionMap= new HashMap<>();
    /**
     * Pages start at 1; each request asks for 10 items.
     */
    private int pageIndex = 1;
    private String category;
    private String goodsStatus;

    @Override
    public void initView() {
        textTitle.setText("园收藏");
        buttonBackward.setOnClickListener(this);
        mPresenter = new GartenCollectionPresenter();
        mPresenter.attachView(this);
        // category and goodsStatus are never set in this class, so both filter checks are skipped
        // and only the paging keys and userId are sent.
        getGartenCollectionList(pageIndex,category,goodsStatus);
        mPresenter.getMyCollectionListDic();
    }

    @Override
    public void initLoadDialog() {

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
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gartencollection;
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.button_backward:
               finish();
               break;
       }
    }

    @Override
    public void onMyGartenCollectionListSuccess(MyCollectionBean myCollectionBean) {
        // The goods names, listed as MyCollectionActivity lists its own.
        List<String> names = new ArrayList<>();
        for (MyCollectionBean.ResultObjectBean resultBean : myCollectionBean.getResultObject()) {
            names.add(resultBean.getGoodsName());
        }
        ((ListView) findViewById(R.id.list_collection)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));

    }

    private void getGartenCollectionList(int pageIndex,String category,String goodsStatus) {
        // Null or empty filters are left out of the map rather than sent as empty values.
        if (!TextUtils.isEmpty(category)){
            gartenCollectionMap.put("goodsType",category);
        }
        if (!TextUtils.isEmpty(goodsStatus)){
            gartenCollectionMap.put("goodsStatus",goodsStatus);
        }
        gartenCollectionMap.put("pageIndex", pageIndex);
        gartenCollectionMap.put("pageSize", 10);
        // userId is read from SharedUtils on each call, so the request uses the value stored at
        // request time.
        gartenCollectionMap.put("userId", new SharedUtils().getShared_info("userId", this));
        mPresenter.getMyGartenCollectionList(gartenCollectionMap);
    }
    @Override
    public void onClearGartenCollection(ClearGartenCollectionBean clearGartenCollectionBean) {

    }

    @Override
    public void onMyCollectionDic(MyCollectionListDicBean myCollectionListDicBean) {

    }
}
