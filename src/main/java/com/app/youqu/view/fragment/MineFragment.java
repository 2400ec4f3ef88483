/*
 * Drives the profile tab. On view setup it registers on EventBus, sets the click handlers, creates
 * and attaches a MinePresenter, and asks for the profile of the userId read through SharedUtils.
 * The presenter calls back getPersonInformationSuccess to fill the header and onGetUnReadMsgCount
 * to pick the message icon. The unread count is requested again on every onResume. A type-1
 * profile-saved event fetches the profile again, and onDestroy unregisters from EventBus.
 */
package com.app.youqu.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.MineContract;
import com.app.youqu.event.EditPersonInformationSuccessEventBean;
import com.app.youqu.presenter.MinePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.GardenListActivity;
import com.app.youqu.view.activity.GardenOrderActivity;
import com.app.youqu.view.activity.GartenCollectionActivity;
import com.app.youqu.view.activity.MemberCenterActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.MyBrowseActivity;
import com.app.youqu.view.activity.MyCollectionActivity;
import com.app.youqu.view.activity.PersonInformationActivity;
import com.app.youqu.view.activity.SetUpActivity;
import com.app.youqu.weight.ProfileHeader;
import com.app.youqu.weight.ProfileItem;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;

/**
 * 我的：头部显示头像和昵称（设置、消息），下面各项进入个人资料、会员中心、收藏、浏览、购物车和订单。
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View, View.OnClickListener, ProfileHeader.OnHeaderListener {

    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.profile_header)
    ProfileHeader profileHeader;
    @BindView(R.id.item_information)
    ProfileItem itemInformation;
    @BindView(R.id.item_member)
    ProfileItem itemMember;
    @BindView(R.id.item_collection)
    ProfileItem itemCollection;
    @BindView(R.id.item_garten_collection)
    ProfileItem itemGartenCollection;
    @BindView(R.id.item_browse)
    ProfileItem itemBrowse;
    @BindView(R.id.item_garden_list)
    ProfileItem itemGardenList;
    @BindView(R.id.item_garden_order)
    ProfileItem itemGardenOrder;

    /**
     * Null until initLoadDialog has run; showLoading and hideLoading use it without a check.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * A request map that is reused for the unread count. It is cleared before each fill, so only
     * the current userId is sent.
     */
    private HashMap<String, Object> unReadMsgMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // 个人资料修改成功后刷新头部，onDestroy 注销
        EventBus.getDefault().register(this);
        // The header's settings and message actions come back through the OnHeaderListener methods
        // below, and every other view sends its clicks to onClick.
        profileHeader.setHeaderClickListener(this);
        imgNews.setOnClickListener(this);
        itemInformation.setOnClickListener(this);
        itemMember.setOnClickListener(this);
        itemCollection.setOnClickListener(this);
        itemGartenCollection.setOnClickListener(this);
        itemBrowse.setOnClickListener(this);
        itemGardenList.setOnClickListener(this);
        itemGardenOrder.setOnClickListener(this);
        // The presenter is attached before the first request below is made. onResume also calls
        // mPresenter, so it relies on initView having already run.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        getPersonInformation();
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        // The animation drawable is started once, here, before the HUD takes the image view as its
        // custom view.
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        // With setCancellable(false) the user cannot dismiss the dialog; only hideLoading closes
        // it.
        mSubmitHud = KProgressHUD.create(getActivity())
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
        // An IOException shows the network-failure text, and any other throwable shows the generic
        // request-failure text.
        ToastUtil.showErrorToast(e);
    }

    private void getPersonInformation() {
        HashMap<String, Object> map = new HashMap<>();
        // The userId goes into a fresh map on each call, so the request never shares state with
        // unReadMsgMap.
        map.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        mPresenter.getPersonInformation(map);
    }

    @Override
    public void getPersonInformationSuccess(PersonInformationBean personInformationBean) {
        // 10000 is the success code. Any other code shows the server's message and leaves the
        // header as it was.
        if (10000 == personInformationBean.getCode()) {
            // 头像为空时保留默认头像
            if (!TextUtils.isEmpty(personInformationBean.getResultObject().getPortrait())) {
                profileHeader.setAvatar(personInformationBean.getResultObject().getPortrait());
            }
            // The nickname and kindergarten name are set even when they are empty, unlike the
            // avatar.
            profileHeader.setName(personInformationBean.getResultObject().getNickName());
            profileHeader.setHotalName(personInformationBean.getResultObject().getKindergartenName());
        } else {
            ToastUtil.showToast(personInformationBean.getMessage());
        }
    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean bean) {
        // Only a success answer changes the icon; on any other code the icon keeps what it last
        // showed.
        if (bean.getCode() == 10000) {
            // The plain icon needs all three counts (deal, notice, system) to be zero. For
            // example, counts 0/2/0 give icon_unnews.
            if (bean.getResultObject().getUnDeal() == 0 && bean.getResultObject().getUnNotice() == 0 && bean.getResultObject().getUnSys() == 0) {
                imgNews.setImageResource(R.mipmap.icon_news);
            } else {
                imgNews.setImageResource(R.mipmap.icon_unnews);
            }
        }
    }

    @Override
    public void onSetUpClickListener() {
        // The settings action from ProfileHeader opens SetUpActivity.
        startActivity(new Intent(getActivity(), SetUpActivity.class));
    }

    @Override
    public void onMessageClickListener() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Each listener set in initView lands here, and ids with no case do nothing.
        switch (v.getId()) {
            case R.id.img_news:
                // The top-bar icon reuses the header's message action, so both of them open
                // MessageActivity.
                onMessageClickListener();
                break;
            case R.id.item_information:
                startActivity(new Intent(getActivity(), PersonInformationActivity.class));
                break;
            case R.id.item_member:
                startActivity(new Intent(getActivity(), MemberCenterActivity.class));
                break;
            case R.id.item_collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.item_garten_collection:
                startActivity(new Intent(getActivity(), GartenCollectionActivity.class));
                break;
            case R.id.item_browse:
                startActivity(new Intent(getActivity(), MyBrowseActivity.class));
                break;
            case R.id.item_garden_list:
                startActivity(new Intent(getActivity(), GardenListActivity.class));
                break;
            case R.id.item_garden_order:
                startActivity(new Intent(getActivity(), GardenOrderActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the tab comes back into view, so the icon reflects messages that were
        // read on other screens.
        unReadMsgMap.clear();
        unReadMsgMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        mPresenter.getUnReadMsgCount(unReadMsgMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so no more events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * PersonInformationActivity 保存成功后发出 type 1
     */
    @Subscribe
    public void EditPersonInformationSuccess(EditPersonInformationSuccessEventBean bean) {
        // Only type 1 (saved from the information screen) fetches the profile again; type 2 events
        // are ignored here, and the success flag is not read.
        if (bean.getType() == 1) {
            getPersonInformation();
        }
    }
}
