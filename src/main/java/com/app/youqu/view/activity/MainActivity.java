/*
 * Runs the main tabbed screen. Five fragments share the fgt_contain container, and switchFragment
 * hides every existing one, then shows or adds the requested tab. The tab is chosen by the bottom
 * RadioGroup, by an intent extra at start, or by MainSwitchEventBean events from EventBus. At
 * start the presenter is asked for version info. updateVersitionSuccess compares it with the
 * installed app, probes the download URL on an io thread, and only then shows the update dialog. A
 * back press needs a second press within two seconds to leave the app.
 */
package com.app.youqu.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.VersionInfoBean;
import com.app.youqu.contract.MainContract;
import com.app.youqu.event.MainSwitchEventBean;
import com.app.youqu.presenter.MainPresenter;
import com.app.youqu.utils.AppUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.netutils.RxScheduler;
import com.app.youqu.view.fragment.CircleFragment;
import com.app.youqu.view.fragment.CollectionFragment;
import com.app.youqu.view.fragment.HomeFragment;
import com.app.youqu.view.fragment.MineFragment;
import com.app.youqu.view.fragment.OrderFragment;
import com.app.youqu.weight.VersionUploadDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Implements MainContract.View so the attached presenter can deliver version results to
 * updateVersitionSuccess.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    private final static String TAG = "MainActivity";

    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_mine)
    RadioButton radioMine;
    @BindView(R.id.radio_collection)
    RadioButton radioCollection;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.radio_circle)
    RadioButton radioCircle;
    /**
     * Set by the first back press and cleared by mHandler 2000 ms later; a back press while it is
     * true exits.
     */
    private boolean isExit;

    private OrderFragment orderFragment;
    private HomeFragment homeFragment;
    private FragmentManager fm;
    private MineFragment mineFragment;
    private CollectionFragment collectionFragment;
    private CircleFragment circleFragment;
    private URL url;
    /**
     * Static, so the last response code seen by isConnect is shared by every MainActivity
     * instance.
     */
    private static int state = -1;
    private HttpURLConnection con;
    /**
     * Version query body; its only entry is ctype=android.
     */
    private HashMap<String, Object> versitionMap = new HashMap<>();

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void initView() {
        // Registered here and unregistered in onFinish; switchTab receives events only between the
        // two.
        EventBus.getDefault().register(this);
        fm = getSupportFragmentManager();
        // After a recreation the fragment manager has put back the tabs it held; they are reused.
        homeFragment = (HomeFragment) fm.findFragmentByTag("tabHome");
        collectionFragment = (CollectionFragment) fm.findFragmentByTag("tabCollection");
        orderFragment = (OrderFragment) fm.findFragmentByTag("tabOrder");
        circleFragment = (CircleFragment) fm.findFragmentByTag("tabCircle");
        mineFragment = (MineFragment) fm.findFragmentByTag("tabMine");
        // The listener is set before the first switch, so the setChecked call below also triggers
        // it. That switch is harmless, because switchFragment then only shows the fragment it has
        // already added.
        rgClick();
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);
        versitionMap.put("ctype","android");
        // Sent on every initView; the reply arrives in updateVersitionSuccess.
        mPresenter.updateVersition(versitionMap);
        String type = getIntent().getStringExtra("type");
        // A non-empty type other than "collection" switches nothing here.
        if(!TextUtils.isEmpty(type)){
            if(TextUtils.equals("collection", type)){
                radioCollection.setChecked(true);
                switchFragment("tabCollection");
            }
        }else{
            switchFragment("tabHome");
        }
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    /**
     * 底部标签切换
     */
    private void rgClick() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Separate ifs, but at most one id matches; the -1 reported by clearCheck matches
                // none.
                if (checkedId == R.id.radio_home) {
                    switchFragment("tabHome");
                }
                if (checkedId == R.id.radio_collection) {
                    switchFragment("tabCollection");
                }
                if (checkedId == R.id.radio_circle) {
                    switchFragment("tabCircle");
                }
                if (checkedId == R.id.radio_mine) {
                    switchFragment("tabMine");
                }
            }
        });
    }

    /**
     * Two transactions run: resetFragmnent hides every fragment, then this one adds or shows the
     * requested tab. Each fragment is added once, with a tag equal to its type, which lets
     * initView find it again after a recreation. An unknown type leaves all fragments hidden.
     */
    private void switchFragment(String type) {
        resetFragmnent();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Example: the first call with "tabHome" creates HomeFragment and adds it under the tag
        // "tabHome"; later calls only show it.
        if ("tabHome".equals(type)) {
            if (homeFragment == null) {
                homeFragment = createHome();
                fragmentTransaction.add(R.id.fgt_contain, homeFragment, "tabHome");
            } else {
                fragmentTransaction.show(homeFragment);
            }
            fragmentTransaction.commit();
        }
        if ("tabCollection".equals(type)) {
            if (collectionFragment == null) {
                collectionFragment = createCollection();
                fragmentTransaction.add(R.id.fgt_contain, collectionFragment, "tabCollection");
            } else {
                fragmentTransaction.show(collectionFragment);
            }
            fragmentTransaction.commit();
        }
        if ("tabOrder".equals(type)) {
            if (orderFragment == null) {
                orderFragment = createOrder();
                fragmentTransaction.add(R.id.fgt_contain, orderFragment, "tabOrder");
            } else {
                fragmentTransaction.show(orderFragment);
            }
            fragmentTransaction.commit();
        }
        if ("tabCircle".equals(type)) {
            if (circleFragment == null) {
                circleFragment = createCircle();
                fragmentTransaction.add(R.id.fgt_contain, circleFragment, "tabCircle");
            } else {
                fragmentTransaction.show(circleFragment);
            }
            fragmentTransaction.commit();
        }
        if ("tabMine".equals(type)) {
            if (mineFragment == null) {
                mineFragment = createMine();
                fragmentTransaction.add(R.id.fgt_contain, mineFragment, "tabMine");
            } else {
                fragmentTransaction.show(mineFragment);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * Commits even when no fragment exists yet, as on the very first switch.
     */
    private void resetFragmnent() {
        FragmentTransaction transaction = fm.beginTransaction();
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (collectionFragment != null)
            transaction.hide(collectionFragment);
        if (orderFragment != null)
            transaction.hide(orderFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        if (circleFragment != null)
            transaction.hide(circleFragment);
        transaction.commit();
    }

    /**
     * Returns the existing instance if there is one; switchFragment calls it only when the field
     * is null, so there it always creates a new fragment.
     */
    HomeFragment createHome() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    CollectionFragment createCollection() {
        if (collectionFragment == null) {
            collectionFragment = new CollectionFragment();
        }
        return collectionFragment;
    }

    OrderFragment createOrder() {
        if (orderFragment == null) {
            orderFragment = new OrderFragment();
        }
        return orderFragment;
    }

    CircleFragment createCircle() {
        if (circleFragment == null) {
            circleFragment = new CircleFragment();
        }
        return circleFragment;
    }

    MineFragment createMine() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    @Subscribe
    public void switchTab(MainSwitchEventBean eventBean) {
        // Positions other than 2 and 3 are ignored.
        switch (eventBean.getPosition()) {
            case 2://切换到收藏页
                switchFragment("tabCollection");
                // Checking the button fires the listener, which switches to the collection tab a
                // second time; that second call only shows the fragment again.
                radioCollection.setChecked(true);
                break;
            case 3://切换到订单页
                // No button stands for the order tab. The check is cleared first, as clearing it
                // reports the button that was checked to the listener.
                rg.clearCheck();
                switchFragment("tabOrder");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press sets the flag, shows a toast and schedules the reset. A second press
        // within 2000 ms starts the home screen and ends the process. super is skipped for the
        // back key, so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.showToast("再按一次退出程序");
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateVersitionSuccess(VersionInfoBean data) {
        // An empty list shows nothing, and only the first entry is used.
        if(data.getResultList().size() > 0){
            VersionInfoBean.ResultListBean resultListBean = data.getResultList().get(0);
            String version = resultListBean.getVersion();
            String appMetaData = AppUtils.getAppMetaData(this);
            int appVersionCode = AppUtils.getAppVersionCode(this);
            // Both conditions must hold. Example: installed versionCode 12, server "13" and
            // version "1.3" against meta-data "1.2" go ahead; server "12" does not. A versionCode
            // that is not a number makes parseInt throw NumberFormatException.
            if (!version.equals(appMetaData)&&appVersionCode < Integer.parseInt(resultListBean.getVersionCode())) {
                // The download URL is tried on an io thread, and the dialog shows on the main thread
                // after; no dialog when the URL is empty or could not be opened in five tries.
                Flowable.just(resultListBean)
                        .filter(new Predicate<VersionInfoBean.ResultListBean>() {
                            @Override
                            public boolean test(VersionInfoBean.ResultListBean bean) throws Exception {
                                // isConnect blocks on the network, which is why it runs inside the
                                // filter rather than on the main thread.
                                return isConnect(bean.getDownloadUrl()) != null;
                            }
                        })
                        .compose(RxScheduler.<VersionInfoBean.ResultListBean>Flo_io_main())
                        .as(this.<VersionInfoBean.ResultListBean>bindAutoDispose())
                        .subscribe(new Consumer<VersionInfoBean.ResultListBean>() {
                            @Override
                            public void accept(VersionInfoBean.ResultListBean bean) throws Exception {
                                Log.e(TAG, "updateVersitionSuccess: 更新");
                                    // Any value other than exactly "N" makes the update forced.
                                    boolean isForceUpData = !resultListBean.getIsForceUpdate().equals("N");
                                    VersionUploadDialog versionUploadDialog = new VersionUploadDialog(MainActivity.this);
                                    // Reads from the captured resultListBean; since Flowable.just
                                    // emits that same object, it is the bean passed in.
                                    versionUploadDialog.Builder().setContent(resultListBean.getUpdateInfo())
                                            .setVersion("V" + version)
                                            .IsForceUpData(isForceUpData)
                                            .setOnFinishClickListener(new VersionUploadDialog.OnFinishClickListener() {
                                                @Override
                                                public void OnFinishClickListener() {
                                                }
                                            }).setOnUpgradeClickListener(new VersionUploadDialog.OnUpgradeClickListener() {
                                        @Override
                                        public void OnUpgradeClickListener() {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // Opens the download URL with ACTION_VIEW, leaving it
                                            // to whichever app handles that URI.
                                            Uri uri = Uri.parse(resultListBean.getDownloadUrl());
                                            intent.setData(uri);
                                            MainActivity.this.startActivity(intent);

                                        }
                                    });
                            }
                        });
            }
        }
    }
    /**
    * 用途：判断url是否能连接
    */
    public URL isConnect(String url) {
        // Null or empty input returns null without touching the network.
        if(url == null || url.length() <= 0){
            return null;
        }
        // i grows only when an exception is thrown, so any response code, 200 or not, ends the
        // loop with the URL kept. Five exceptions in a row leave url null.
        for (int i = 0; i < 5; ) {
            try {
                // Writes the url, con and static state fields, so these hold the last probe's
                // values after the call.
                this.url = new URL(url);
                con = (HttpURLConnection) this.url.openConnection();
                state = con.getResponseCode();
                System.out.println(i + "= " + state);
                // A 200 only prints a message and has no effect on what is returned.
                if (state == HttpURLConnection.HTTP_OK) {
                    System.out.println("URL可用！");
                }
                break;
            } catch (Exception ex) {
                this.url = null;
                i++;
                System.out.println("URL不可用，连接第 " + i + " 次");
            }
        }
        // Returns the url field: the URL that got a response, or null when every attempt failed.
        return this.url;
    }

}
