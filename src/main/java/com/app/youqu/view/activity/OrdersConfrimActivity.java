/*
 * Shows the items of one order and lets the user confirm it. initView attaches the presenter,
 * fills the shared map with the user id and the order id, and asks for the order's detail. The
 * detail callback turns each item into a text row of the list. The confirm button later sends the
 * same map to confirm the order, and the confirm callback closes the screen when the order is
 * confirmed.
 */
package com.app.youqu.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.ConfirmOrderBean;
import com.app.youqu.bean.OrderDetailBean;
import com.app.youqu.contract.OrdersConfrimContract;
import com.app.youqu.presenter.OrdersConfrimPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.weight.XListView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单
 **/
public class OrdersConfrimActivity extends BaseMvpActivity<OrdersConfrimPresenter> implements View.OnClickListener, OrdersConfrimContract.View {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_orderconfirm)
    XListView listOrderConfirm;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Built in initLoadDialog, so that method must run before showLoading or hideLoading is
     * called, or they fail on a null field.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * The order's id (the extra "id") and the user, sent both for the detail and the confirm.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();


    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initView() {
        textTitle.setText("订单确认");
        buttonBackward.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // The presenter is attached before the first request because getOrderConfirmDetail answers
        // through this view's callbacks.
        mPresenter = new OrdersConfrimPresenter();
        mPresenter.attachView(this);
        map.put("userId", sharedUtils.getShared_info("userId", this));
        // If the intent has no "id" extra, getStringExtra gives null, and null is what goes to the
        // server as ordersId.
        map.put("ordersId", getIntent().getStringExtra("id"));
        mPresenter.getOrderConfirmDetail(map);
    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // Not cancellable, so the back key does not dismiss it; only hideLoading does.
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

    /**
     * Nothing is released here, because this screen registers nothing that needs undoing.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onOrderConfirmDetailSuccess(OrderDetailBean bean) {
        // 10000 is the success code; any other code shows the server message and leaves the list
        // as it was.
        if (bean.getCode() != 10000) {
            ToastUtil.showToast(bean.getMessage());
            return;
        }
        // One row per item of the order: name, count and price.
        List<String> goodsList = new ArrayList<String>();
        for (OrderDetailBean.ResultListBean resultBean : bean.getResultList()) {
            // For example, name "Ball", count 2 and price 9.9 give the row "Ball  x2  ¥9.9".
            goodsList.add(resultBean.getOrdersName() + "  x" + resultBean.getOrdersCount() + "  ¥" + resultBean.getOrdersPrice());
        }
        // A new adapter replaces all rows on each successful load instead of adding to them.
        listOrderConfirm.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, goodsList));
    }

    @Override
    public void onConfirmOrderSuccess(ConfirmOrderBean bean) {
        // The server message is shown whatever the result code is; a confirmed order closes the screen.
        ToastUtil.showToast(bean.getMessage());
        if (bean.getCode() == 10000) {
            finish();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_confirm:
                // Reuses the map built in initView, so the confirm request carries the same user
                // and order as the detail request. Each tap sends another request.
                mPresenter.cofirmOrder(map);
                break;
        }
    }



    @Override
    public int getContentViewId() {
        return R.layout.activity_ordersconfrim;
    }


}
