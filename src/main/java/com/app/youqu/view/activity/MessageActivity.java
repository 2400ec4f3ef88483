/*
 * Shows the stored user's message categories in a list and opens a matching screen for whichever
 * category is tapped. On setup it registers on the EventBus, attaches a new MessagePresenter and
 * requests the list with the userId read through SharedUtils. The presenter answers through
 * onMyMessageListSuccess, which rebuilds the adapter and the click handling. A read-status event
 * with code 10000 sends the same request again, so the list refreshes after messages change
 * elsewhere. onFinish unregisters from the EventBus, pairing with the register in initView, and
 * helper methods keep three message fragments, showing one at a time.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.MessageAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.MyMsgListBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.MessageContract;
import com.app.youqu.h5interactive.H5Interface;
import com.app.youqu.presenter.MessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.message.NoticeMessageActivity;
import com.app.youqu.view.activity.message.OrderMessageActivity;
import com.app.youqu.view.activity.message.SystemMessageActivity;
import com.app.youqu.view.fragment.message.DealMessageFragment;
import com.app.youqu.view.fragment.message.IMMessageFragment;
import com.app.youqu.view.fragment.message.SystemMessageFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements View.OnClickListener, MessageContract.View {

    @BindView(R.id.webView)
    WebView webView;

    private SharedUtils sharedUtils = new SharedUtils();
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_message)
    ListView listMessage;
    /**
     * Assigned only in initFragment, and switchFragment and resetFragmnent both begin transactions
     * on it, so initFragment has to run before either of them.
     */
    private FragmentManager fm;
    /**
     * Each of the three fragments is created lazily and then reused; null means that fragment has
     * not been made yet.
     */
    private SystemMessageFragment systemMessageFragment;
    private IMMessageFragment imMessageFragment;
    private DealMessageFragment dealMessageFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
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
    public void initView() {

        // Registering here, before any UpdateMsgReadStatusBean is posted, is what lets
        // refreshUpdateStatus receive it; onFinish undoes this registration.
        EventBus.getDefault().register(this);

        textTitle.setText("我的消息");
        buttonBackward.setOnClickListener(this);


        // The presenter is attached before the request below so that it has this view to report
        // the result to.
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);

        HashMap<String, Object> map = new HashMap<>();
        // The map carries the request parameters, here just the userId kept through SharedUtils
        // for this context.
        map.put("userId", sharedUtils.getShared_info("userId", MessageActivity.this));

        mPresenter.getMyMessageList(map);


    }

    @Override
    public void onFinish() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;

        }
    }

    /**
     * Sets up the fragment manager, shows the IM tab and then requests the message list; fm has to
     * be set before switchFragment is called.
     */
    private void initFragment() {
        fm = getSupportFragmentManager();

        switchFragment("tabIm");

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", sharedUtils.getShared_info("userId", MessageActivity.this));

        mPresenter.getMyMessageList(map);
    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean bean) {

    }

    @Override
    public void onMyMessageListSuccess(final MyMsgListBean bean) {

        // A new adapter is built on every success, so the list shows only the latest result rather
        // than adding to the old one.
        MessageAdapter messageAdapter = new MessageAdapter(MessageActivity.this, bean.getResultList());
        listMessage.setAdapter(messageAdapter);

        // The listener is replaced on each success with one that captures this bean, so a tapped
        // position always indexes the current result list.
        listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item's code string picks the target: deal, system and notice each open their
                // own activity, kf starts customer service through H5Interface with all-null
                // arguments, and any other code does nothing.
                switch (bean.getResultList().get(position).getCode()){

                    case "deal":
                        Intent intent = new Intent(MessageActivity.this, OrderMessageActivity.class);
                        startActivity(intent);
                        break;

                    case "system":
                        Intent intent1 = new Intent(MessageActivity.this, SystemMessageActivity.class);
                        startActivity(intent1);
                        break;

                    case "notice":
                        Intent intent2 = new Intent(MessageActivity.this, NoticeMessageActivity.class);
                        startActivity(intent2);
                        break;

                    case "kf":
                        H5Interface h5Interface = new H5Interface(MessageActivity.this, webView);
                        h5Interface.udesk_Service(null, null, null, null, null);
                        break;


                }
            }
        });

    }

    /**
     * Hides every existing fragment in a separate transaction, then handles the one named by tag:
     * an existing fragment is shown, a missing one is made through its create method. An
     * unrecognised tag leaves all fragments hidden.
     */
    private void switchFragment(String tag) {
        resetFragmnent();
        FragmentTransaction transaction = fm.beginTransaction();

        if ("tabIm".equals(tag)) {
            if (imMessageFragment == null) {
                imMessageFragment = createIM();
            } else {
                transaction.show(imMessageFragment);
            }
            transaction.commit();
        }

        if ("tabDeal".equals(tag)) {
            if (dealMessageFragment == null) {
                dealMessageFragment = createDeal();
            } else {
                transaction.show(dealMessageFragment);
            }
            transaction.commit();
        }

        if ("tabSystem".equals(tag)) {
            if (systemMessageFragment == null) {
                systemMessageFragment = createSystem();
            } else {
                transaction.show(systemMessageFragment);
            }
            transaction.commit();
        }
    }

    /**
     * Touches only fragments that already exist, so calling it before any are created just commits
     * an empty transaction.
     */
    private void resetFragmnent() {
        FragmentTransaction transaction = fm.beginTransaction();

        if (imMessageFragment != null) {
            transaction.hide(imMessageFragment);
        }
        if (dealMessageFragment != null) {
            transaction.hide(dealMessageFragment);
        }
        if (systemMessageFragment != null) {
            transaction.hide(systemMessageFragment);
        }

        transaction.commit();
    }

    /**
     * The first call creates and caches the fragment and later calls return that same instance;
     * createDeal and createSystem follow the same pattern.
     */
    IMMessageFragment createIM() {
        if (imMessageFragment == null) {
            imMessageFragment = new IMMessageFragment();
        }
        return imMessageFragment;
    }

    DealMessageFragment createDeal() {
        if (dealMessageFragment == null) {
            dealMessageFragment = new DealMessageFragment();
        }
        return dealMessageFragment;
    }

    SystemMessageFragment createSystem() {
        if (systemMessageFragment == null) {
            systemMessageFragment = new SystemMessageFragment();
        }
        return systemMessageFragment;
    }


    @Subscribe
    public void refreshUpdateStatus(UpdateMsgReadStatusBean bean) {

        // Only a bean with code 10000 reloads the list; any other code is ignored.
        if (bean.getCode() == 10000) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", sharedUtils.getShared_info("userId", MessageActivity.this));

            mPresenter.getMyMessageList(map);
        }

    }
}
