/*
 * Shows a member screen titled with the stored kindergartenName and hosting one OrderFragment in
 * fgt_contain. The back button finishes the screen. The invitation text builds a web share card
 * for a fixed page and hands it to the chooser from ShareUtils.showShare. Only the two WEIXIN
 * callbacks start a ShareAction; the QQ entries only show a toast. Share results go to
 * umShareListener.
 */
package com.app.youqu.view.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.utils.ShareUtils;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.fragment.OrderFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

/**
 * Uses BaseMvpActivity as a raw type and never creates a presenter.
 */
public class MemberCenterActivity extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView mButtonBackward;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;
    @BindView(R.id.text_invitation)
    TextView textInvitation;

    private FragmentManager fm;
    private OrderFragment orderFragment;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Shared by both share targets: onResult only logs, while onError and onCancel show toasts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast( "取消分享" );
        }
    };

    @Override
    public void initView() {
        // Reads the value LoginActivity saves under "kindergartenName" after a successful login.
        mTextTitle.setText(sharedUtils.getShared_info("kindergartenName", this));
        mButtonBackward.setOnClickListener(this);
        textInvitation.setOnClickListener(this);
        // The invitation entry is made visible only here, so it stays hidden until initView runs.
        textInvitation.setVisibility(View.VISIBLE);
        fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // A recreated screen keeps the fragment the manager restored; on first run there is none,
        // so the fragment is created and added without a tag.
        orderFragment = (OrderFragment) fm.findFragmentById(R.id.fgt_contain);
        if (orderFragment == null) {
            orderFragment = createOrder();
            fragmentTransaction.add(R.id.fgt_contain, orderFragment);
        } else {
            fragmentTransaction.show(orderFragment);
        }
        fragmentTransaction.commit();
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
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_membercenter;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    /**
     * Returns the existing fragment if set; initView calls it only when the manager has none.
     */
    OrderFragment createOrder() {
        if (orderFragment == null) {
            orderFragment = new OrderFragment();
        }
        return orderFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.text_invitation:
                // Shares a fixed address; the empty check in share therefore never fires from this
                // click.
                share("http://share.example/mp/yqshare/index.html");
                break;
        }
    }

    public void share(final String href) {
        // An empty href shows a failure toast and builds no share card.
        if (TextUtils.isEmpty(href)) {
            ToastUtil.showToast("分享失败");
            return;
        }
        // Declared final so the anonymous callbacks below can use it; a new card is built on every
        // share call.
        final UMWeb umWeb = new UMWeb(href);
        umWeb.setTitle("幼趣");//标题
        umWeb.setThumb(new UMImage(this, R.mipmap.ic_logo_square));  //缩略图
        umWeb.setDescription("买教具、看案例、约培训，就来幼趣！");//描述
        ShareUtils.showShare(this, new ShareUtils.ShareCertainPlaformListener() {
            @Override
            public void share2Weixin() {
                // Both WeChat entries reuse umWeb and umShareListener and differ only in the
                // SHARE_MEDIA target.
                new ShareAction(MemberCenterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withMedia(umWeb).share();
            }

            @Override
            public void share2WeixinFriend() {
                new ShareAction(MemberCenterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withMedia(umWeb).share();
            }

            @Override
            public void share2QQ() {
                // Neither QQ entry sends anything; each only shows a toast.
                ToastUtil.showToast("QQ分享");
            }

            @Override
            public void share2QQZone() {
                ToastUtil.showToast("QQ空间分享");
            }

        });
    }

}
