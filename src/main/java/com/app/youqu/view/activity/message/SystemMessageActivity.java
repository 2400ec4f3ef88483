/*
 * Lists the stored user's messages of ctype system and, on any tap, opens the message's URL in
 * EnvironmentCaseDetailsActivity and marks it read. initView attaches the presenter and requests
 * page 1 with up to 100 items. onMsgSuccess refills resultList, wraps it in a new adapter,
 * attaches the tap listener, and then switches between the list and the empty placeholder.
 * Successful read updates are posted on the default EventBus, and showLoading and hideLoading use
 * the HUD built in initLoadDialog.
 */
package com.app.youqu.view.activity.message;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.SystemMessageAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.SystemMessageContract;
import com.app.youqu.presenter.SystemMessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMessageActivity extends BaseMvpActivity<SystemMessagePresenter> implements SystemMessageContract.View, View.OnClickListener {


    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.list_message)
    ListView listMessage;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    /**
     * Created in initLoadDialog and null until then.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * List request parameters: userId, ctype system, pageSize and pageIndex.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Read-update parameters, cleared before each tap so only ctype and msgId are sent.
     */
    private HashMap<String, Object> updateMap = new HashMap<>();
    private int pageIndex = 1;
    /**
     * Items of the latest successful reply, shared by the adapter and the tap handler.
     */
    private List<SystemMsgListBean.ResultListBean> resultList = new ArrayList<SystemMsgListBean.ResultListBean>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_systemmessage;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the request below goes through it.
        mPresenter = new SystemMessagePresenter();
        mPresenter.attachView(this);
        map.put("userId", sharedUtils.getShared_info("userId", this));
        map.put("ctype", "system");
        map.put("pageSize", 100);
        map.put("pageIndex", pageIndex);
        // The SystemMsgListBean result is handled in onMsgSuccess.
        mPresenter.getSystemMsgList(map);
        buttonBackward.setOnClickListener(this);
        textTitle.setText("系统消息");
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
        // The user cannot cancel the HUD, so it stays up until hideLoading dismisses it.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                this.finish();
                break;
        }
    }

    @Override
    public void onMsgSuccess(SystemMsgListBean bean) {
        // Only code 10000 changes anything; other codes leave the list and visibility untouched.
        if (bean.getCode() == 10000) {
            resultList.clear();
            resultList.addAll(bean.getResultList());
            // The adapter is built on resultList itself, so it and the tap handler index the same
            // items.
            SystemMessageAdapter systemAdapter = new SystemMessageAdapter(SystemMessageActivity.this, resultList);
            listMessage.setAdapter(systemAdapter);
            // Each tap opens the details screen with the row's msgUrl as detailsUrl and then sends
            // a read update with ctype system and the row's id, whatever msgUrl holds.
            systemAdapter.setItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(SystemMessageActivity.this, EnvironmentCaseDetailsActivity.class);
                    intent.putExtra("detailsUrl", resultList.get(position).getMsgUrl());
                    startActivity(intent);
                    updateMap.clear();
                    updateMap.put("ctype", "system");
                    updateMap.put("msgId", resultList.get(position).getId());
                    mPresenter.updateMsgReadStatus(updateMap);
                }
            });
            // With 0 items the list hides and the placeholder shows the no-system-message text;
            // with 1 or more the list shows and the placeholder hides.
            if (resultList.size() <= 0) {
                listMessage.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("目前暂无系统消息");
            } else {
                listMessage.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUpdateStatusSuccess(UpdateMsgReadStatusBean bean) {
        if (bean.getCode() == 10000) {
            // Posts the reply for any EventBus subscriber; other codes post nothing.
            EventBus.getDefault().post(bean);
        }

    }
}
