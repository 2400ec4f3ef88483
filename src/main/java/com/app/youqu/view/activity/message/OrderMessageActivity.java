/*
 * Lists the stored user's messages of ctype deal and, on a tap, opens the message's URL in
 * EnvironmentCaseDetailsActivity and marks it read. initView attaches the presenter and sends one
 * request for page 1 with up to 100 items. onMsgSuccess copies the reply into resultList, installs
 * a fresh adapter with its own tap listener, and switches between the list and the empty
 * placeholder. A tap on a message with an empty msgUrl does nothing at all. Successful read
 * updates are posted on the default EventBus, and the loading HUD is built in initLoadDialog.
 */
package com.app.youqu.view.activity.message;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.OrderMessageAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.DealMessageContract;
import com.app.youqu.presenter.DealMessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderMessageActivity extends BaseMvpActivity<DealMessagePresenter> implements DealMessageContract.View, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.list_message)
    ListView listMessage;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Set in initLoadDialog and null before that, so showLoading and hideLoading depend on it.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * List request parameters: userId, ctype deal, pageSize and pageIndex.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Read-update parameters, cleared before each tap so only ctype and msgId remain.
     */
    private HashMap<String, Object> updateMap = new HashMap<>();
    private int pageIndex = 1;
    /**
     * Holds the latest successful reply's items; the tap listener reads a row's URL and id from it
     * by position.
     */
    private List<DealMsgListBean.ResultListBean> resultList = new ArrayList<DealMsgListBean.ResultListBean>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_order;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the request a few lines below uses it.
        mPresenter = new DealMessagePresenter();
        mPresenter.attachView(this);
        map.put("userId", sharedUtils.getShared_info("userId", this));
        map.put("ctype", "deal");
        map.put("pageSize", 100);
        map.put("pageIndex", pageIndex);
        // The DealMsgListBean result is handled in onMsgSuccess; the title and back button are set
        // after the request is sent.
        mPresenter.getDealMsgList(map);
        textTitle.setText("订单消息");
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initLoadDialog() {
        //创建一个ImageView
        ImageView imageView = new ImageView(this);
        //将ImageView设置背景图片--》帧动画
        imageView.setBackgroundResource(R.drawable.loading_animation);
        //获取动画会头,将图片对象转换为动画绘制对象--->因为加载的是动画 不是加载图片 --强转为AnimationDrawable
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        //开始执行动画
        anim.start();
        // Non-cancellable, so the animated HUD stays up until hideLoading dismisses it.
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))//设置提示文字
                .setCustomView(imageView)//设置自定义View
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
    public void onError(Throwable throwable) {
        ToastUtil.showErrorToast(throwable);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMsgSuccess(DealMsgListBean bean) {
        // Only code 10000 replaces the list; other codes leave the screen as it was.
        if (bean.getCode() == 10000) {
            resultList.clear();
            resultList.addAll(bean.getResultList());
            // A new adapter is made for each successful reply from the reply's own list, which
            // holds the same items in the same order as resultList after the addAll above.
            final OrderMessageAdapter orderAdapter = new OrderMessageAdapter(OrderMessageActivity.this, bean.getResultList());
            listMessage.setAdapter(orderAdapter);
            // With 0 items the list hides and the placeholder shows the no-order text; with 1 or
            // more the list shows and the placeholder hides.
            if (resultList.size() <= 0) {
                listMessage.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("目前暂无订单消息");
            } else {
                listMessage.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
            }

            // The listener goes on the adapter just installed, so each new reply gets its own.
            orderAdapter.setItemClickListener(new OrderMessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // TextUtils.isEmpty is true for null or "", so such messages open nothing and
                    // send no read update.
                    if (!TextUtils.isEmpty(resultList.get(position).getMsgUrl())) {
                        Intent intent = new Intent(OrderMessageActivity.this, EnvironmentCaseDetailsActivity.class);
                        // The URL travels as the detailsUrl extra.
                        intent.putExtra("detailsUrl", resultList.get(position).getMsgUrl());
                        startActivity(intent);
                        // The read update follows the screen start, with ctype deal and the tapped
                        // message's id.
                        updateMap.clear();
                        updateMap.put("ctype", "deal");
                        updateMap.put("msgId", resultList.get(position).getId());
                        mPresenter.updateMsgReadStatus(updateMap);
                    }
                }
            });
        }
    }

    @Override
    public void onUpdateStatusSuccess(UpdateMsgReadStatusBean bean) {
        if (bean.getCode() == 10000) {
            // Posts the reply for any EventBus subscriber; non-10000 codes post nothing.
            EventBus.getDefault().post(bean);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                this.finish();
                break;
        }
    }
}
