/*
 * Lists the stored user's notice messages and marks a message read when its row is tapped.
 * initView wires the back button, creates and attaches the presenter, binds one adapter to
 * resultList, then requests page 1 with up to 100 items. getNoticeMsgSuccess refills that same
 * resultList in place and switches between the list and the empty placeholder. A tap sends a
 * read-status update for the tapped row's id, and a successful reply is posted on the default
 * EventBus. showLoading and hideLoading use the HUD built in initLoadDialog, so they depend on it
 * having run first.
 */
package com.app.youqu.view.activity.message;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.NoticeMessageAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.NoticeMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.NoticeMessageContract;
import com.app.youqu.presenter.NoticeMessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeMessageActivity extends BaseMvpActivity<NoticeMessagePresenter> implements View.OnClickListener, NoticeMessageContract.View {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.list_message)
    ListView listMessage;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    /**
     * Built once over resultList; later results refill resultList in place and are handed back
     * through setData.
     */
    private NoticeMessageAdapter messageAdapter;
    /**
     * Created in initLoadDialog and null until then.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * List request parameters, reused on every call, so each put overwrites the same three keys
     * rather than adding new ones.
     */
    private HashMap<String, Object> noticeMap = new HashMap<>();
    /**
     * Read-update parameters, cleared before each tap so only ctype and msgId are sent.
     */
    private HashMap<String, Object> updateMap = new HashMap<>();
    private int pageIndex = 1;
    /**
     * Shared with the adapter and read by the tap handler, which maps a row position to a message
     * id.
     */
    private List<NoticeMsgListBean.ResultListBean> resultList = new ArrayList<NoticeMsgListBean.ResultListBean>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        textTitle.setText("通知消息");
        // The presenter must exist and be attached before getMsgList below or the tap handler call
        // through mPresenter.
        mPresenter = new NoticeMessagePresenter();
        mPresenter.attachView(this);
        messageAdapter = new NoticeMessageAdapter(this, resultList);
        listMessage.setAdapter(messageAdapter);
        // The position indexes resultList, so it only finds the right message while the adapter
        // shows that same list; the update carries ctype notice and the row's id.
        messageAdapter.setItemClickListener(new NoticeMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                updateMap.clear();
                updateMap.put("ctype", "notice");
                updateMap.put("msgId", resultList.get(position).getId());
                mPresenter.updateMsgReadStatus(updateMap);
            }
        });
        // The request goes out after the adapter is set, so the first result has a bound list to
        // fill.
        getMsgList(pageIndex);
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
        // The HUD shows the animated image on white and cannot be cancelled by the user, so it
        // stays up until hideLoading dismisses it.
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

    /**
     * button点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                this.finish();
                break;
        }
    }

    @Override
    public void getNoticeMsgSuccess(NoticeMsgListBean bean) {
        // Only code 10000 touches the screen; any other code leaves the current list and
        // visibility unchanged.
        if (bean.getCode() == 10000) {
            // Clearing and refilling keeps the same list object that the adapter and the tap
            // handler already hold.
            resultList.clear();
            resultList.addAll(bean.getResultList());
            messageAdapter.setData(resultList);
            // A reply with 0 items hides the list and shows the placeholder with the no-notice
            // text; 1 or more items reverse that.
            if (resultList.size() <= 0) {
                listMessage.setVisibility(View.GONE);
                rlNodate.setVisibility(View.VISIBLE);
                tvNodate.setText("目前暂无通知消息");
            } else {
                listMessage.setVisibility(View.VISIBLE);
                rlNodate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateMsgReadStatusSuccess(UpdateMsgReadStatusBean bean) {
        if (bean.getCode() == 10000) {
            // Any EventBus subscriber for UpdateMsgReadStatusBean receives the reply; other codes
            // post nothing.
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * 获取消息列表
     *
     * @param pageIndex
     */
    private void getMsgList(int pageIndex) {
        // userId is read through SharedUtils on each call.
        noticeMap.put("userId", sharedUtils.getShared_info("userId", this));
        // Asks for up to 100 messages per page.
        noticeMap.put("pageSize", 100);
        noticeMap.put("pageIndex", pageIndex);
        mPresenter.getNoticeMsgList(noticeMap);
    }

}
