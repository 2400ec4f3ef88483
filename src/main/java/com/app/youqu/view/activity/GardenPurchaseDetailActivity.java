/*
 * Shows one purchase item's details screen: it takes the item id and name from the launching
 * Intent, shows the name as the title, and asks GardenPurchaseDetailsPresenter for the details.
 * The back button finishes the activity. The add and collect buttons each send the item id, with
 * the userId stored in SharedUtils, through the presenter. Each presenter success is only shown as
 * a toast of its message, and errors as an error toast.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.PurchaseDetailsBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.contract.GardenPurchaseDetailContract;
import com.app.youqu.presenter.GardenPurchaseDetailsPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class GardenPurchaseDetailActivity extends BaseMvpActivity<GardenPurchaseDetailsPresenter> implements GardenPurchaseDetailContract.View,View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_addgardenlist)
    Button btnAddgardenlist;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Created only in initLoadDialog; showLoading and hideLoading use it, so that method must have
     * run before either is called.
     */
    private KProgressHUD mSubmitHud;
    /**
     * Item id from the Intent extra "id". It is sent as "id" in the details request and as
     * "goodsId" in the add and collect requests, and is null if the extra is absent.
     */
    private String id;
    private String goodsName;
    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        btnAddgardenlist.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        goodsName = intent.getStringExtra("name");
        textTitle.setText(goodsName);
        // The presenter is attached here, before the first request is made through it.
        mPresenter = new GardenPurchaseDetailsPresenter();
        mPresenter.attachView(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", sharedUtils.getShared_info("userId", this));
        mPresenter.getPurchaseDetails(map);
    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        // The background drawable is the animation itself, so starting it here keeps the spinner
        // running inside the HUD, which the user cannot cancel.
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable =  (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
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
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onPurchaseDetailsSuccess(PurchaseDetailsBean purchaseDetailsBean) {
        // Only the server message is toasted; no detail field is written to the screen.
        ToastUtil.showToast(purchaseDetailsBean.getMessage());
    }

    @Override
    public void onAddGardenListSuccess(AddshopcarBean addshopcarBean) {
        ToastUtil.showToast(addshopcarBean.getMessage());
    }

    @Override
    public void onSaveMyCollectionSuccess(SaveMyCollectionBean saveMyCollectionBean) {
        ToastUtil.showToast(saveMyCollectionBean.getMessage());
    }


    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gardenpurchasedetails;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_addgardenlist:
                // A new map per click, so keys from one request never carry into another.
                HashMap<String,Object> map1 = new HashMap<>();
                map1.put("goodsId", id);
                map1.put("userId", sharedUtils.getShared_info("userId", this));
                mPresenter.addGardenList(map1);
                break;
            case R.id.btn_collection:
                HashMap<String,Object> map2 = new HashMap<>();
                map2.put("goodsId", id);
                map2.put("userId", sharedUtils.getShared_info("userId", this));
                // Only the collection request carries goodsType; the add request sends just goodsId
                // and userId.
                map2.put("goodsType","ycm");
                mPresenter.saveMyCollection(map2);
                break;
        }
    }
}
