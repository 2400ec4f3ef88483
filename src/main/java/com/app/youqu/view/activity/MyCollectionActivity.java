/*
 * Shows the user's favourites as a plain list of goods names, and sends a row's id to a save
 * request when that row is tapped. initView attaches the presenter and requests page 1 through
 * getCollectionList. onCollectionListSuccess fills the list and installs the row click listener. A
 * tap goes through saveGartenCollection to the presenter, and its result arrives in
 * onSaveMyGartenCollection as a toast. showLoading and hideLoading show and dismiss the progress
 * HUD with no state checks.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.MyCollectionContract;
import com.app.youqu.presenter.MyCollectionPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.XListView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> implements View.OnClickListener, MyCollectionContract.View {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    private SharedUtils sharedUtils =new SharedUtils();
    /**
     * Request parameters reused across calls; pageIndex, pageSize and userId are overwritten on
     * each request.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private HashMap<String,Object> saveMap = new HashMap<>();
    private String goodsType;
    private String goodsStatus;
    private int pageIndex = 1;
    /**
     * 加载中
     */
    private KProgressHUD mSubmitHud;
    @BindView(R.id.list_collection)
    XListView listCollection;
    /**
     * Goods names shown in the list, in the same order as the response's result items, so a row
     * position also indexes the response.
     */
    private List<String> collectionList = new ArrayList<String>();
    @Override
    public int getContentViewId() {
        return R.layout.activity_mycollection;
    }

    @Override
    public void initView() {
        textTitle.setText("我的收藏");
        buttonBackward.setOnClickListener(this);
        mPresenter = new MyCollectionPresenter();
        mPresenter.attachView(this);
        getCollectionList();
    }

    @Override
    public void initLoadDialog() {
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
        mSubmitHud.show();
    }

    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
             finish();
                break;
        }
    }

    @Override
    public void onCollectionListSuccess(MyCollectionBean bean) {
        // The server message is shown as a toast even when the call succeeds.
        ToastUtil.showToast(bean.getMessage());
        // Names are appended without clearing, so a second response adds its rows after the
        // existing ones.
        for (MyCollectionBean.ResultObjectBean resultBean : bean.getResultObject()) {
            collectionList.add(resultBean.getGoodsName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,collectionList);
        listCollection.setAdapter(adapter);
        listCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is looked up in the response this listener was created with,
                // not in collectionList.
                MyCollectionBean.ResultObjectBean resultBean = bean.getResultObject().get(i);
                saveGartenCollection(resultBean.getId());
            }
        });
    }

    @Override
    public void onSaveMyGartenCollection(SaveMyCollectionBean bean) {
        ToastUtil.showToast(bean.getMessage());
    }

    private void getCollectionList(){
        // The optional filters are sent only when they are set and non-empty.
        if (!TextUtils.isEmpty(goodsType)){
            map.put("goodsType",goodsType);
        }
        if (!TextUtils.isEmpty(goodsStatus)){
            map.put("goodsStatus",goodsStatus);
        }
        map.put("pageIndex",pageIndex);
        map.put("pageSize",10);
        map.put("userId",sharedUtils.getShared_info("userId",this));
        mPresenter.getMyCollectionList(map);
    }

    /**
     * Sends userId with the tapped row's id and flag=false to the presenter's save call, so that
     * row alone is added.
     */
    private void saveGartenCollection(String id){
        // saveMap is reused, and all three keys are overwritten on every tap.
        saveMap.put("userId",sharedUtils.getShared_info("userId",this));
        saveMap.put("ids",id);
        saveMap.put("flag",false);
        mPresenter.saveMyGartenCollection(saveMap);
    }
}
