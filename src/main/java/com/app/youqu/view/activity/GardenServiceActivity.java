/*
 * Hosts three tabbed fragments in one container and shows a message icon that reflects unread
 * counts. initView attaches GardenServicePresenter, recovers any fragments the fragment manager
 * kept by tag, and builds the tabs. Tab selection calls switchFragment, which hides every known
 * fragment and then adds or shows the chosen one. Each onResume asks the presenter for the unread
 * counts of the stored userId, and onGetUnReadMsgCount swaps the icon. The Intent extra "type"
 * chooses the starting tab.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenServiceContract;
import com.app.youqu.presenter.GardenServicePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.fragment.gradenservice.AboutBuyerFragment;
import com.app.youqu.view.fragment.gradenservice.CourseTrainFragment;
import com.app.youqu.view.fragment.gradenservice.RepairGardenFragment;

import java.util.HashMap;

public class GardenServiceActivity extends BaseMvpActivity<GardenServicePresenter> implements View.OnClickListener,GardenServiceContract.View {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;
    private FragmentManager fm;
    /**
     * Any non-empty value of the "type" extra opens the third tab; null or empty opens the first.
     */
    private String type;
    private CourseTrainFragment courseTrainFragment;
    private RepairGardenFragment repairGardenFragment;
    private AboutBuyerFragment aboutBuyerFragment;
    /**
     * Reused for every unread-count request and cleared before each one.
     */
    private HashMap<String,Object> unReadMsgMap = new HashMap<>();
    private SharedUtils sharedUtils = new SharedUtils();
    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        mPresenter = new GardenServicePresenter();
        mPresenter.attachView(this);
        fm = getSupportFragmentManager();
        // After a recreation the fragment manager has put back the tabs it held; they are reused.
        courseTrainFragment = (CourseTrainFragment) fm.findFragmentByTag("tabcourseTrain");
        repairGardenFragment = (RepairGardenFragment) fm.findFragmentByTag("tabrepairGarden");
        aboutBuyerFragment = (AboutBuyerFragment) fm.findFragmentByTag("tababoutBuyer");
        initTabLayout();
        buttonBackward.setOnClickListener(this);
        // Default icon, shown until an unread-count result says otherwise.
        imgNews.setImageResource(R.mipmap.icon_news);
        imgNews.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
    }

    private void initTabLayout() {
        tablayout.addTab(tablayout.newTab().setText("课程培训"));
        tablayout.addTab(tablayout.newTab().setText("维修到园"));
        tablayout.addTab(tablayout.newTab().setText("约买手"));
        // Called before the listener is attached, so the first tab's fragment is shown directly
        // rather than through a selection event.
        switchFragment("tabcourseTrain");
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        switchFragment("tabcourseTrain");
                        break;
                    case 1:
                        switchFragment("tabrepairGarden");
                        break;
                    case 2:
                        switchFragment("tababoutBuyer");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (!TextUtils.isEmpty(type)){
            // Selecting tab 2 fires onTabSelected and switches to the buyer fragment, which hides
            // the course fragment added above. Tab 0 is already the selected tab after the first
            // addTab, so selecting it again counts as a reselect. The listener ignores reselects,
            // and the fragment from the earlier switchFragment call stays.
            tablayout.getTabAt(2).select();
        }else {
            tablayout.getTabAt(0).select();
        }
    }

    /**
     * Uses two transactions: resetFragmnent commits one that hides whichever of the three
     * fragments exist. This one then adds the chosen fragment under its tag the first time, or
     * shows it afterwards. Exactly one of the three tag checks can match, so ft is committed once.
     * With an unknown tag all fragments stay hidden and ft is never committed. The tag passed to
     * add is the one initView looks up after recreation.
     */
    private void switchFragment(String flag) {
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        if ("tabcourseTrain".equals(flag)) {
            if (courseTrainFragment == null) {
                courseTrainFragment = createCourseTrain();
                ft.add(R.id.fgt_contain, courseTrainFragment, "tabcourseTrain");
            } else {
                ft.show(courseTrainFragment);
            }
            ft.commit();
        }
        if ("tabrepairGarden".equals(flag)) {
            if (repairGardenFragment == null) {
                repairGardenFragment = createRepairGarden();
                ft.add(R.id.fgt_contain, repairGardenFragment, "tabrepairGarden");
            } else {
                ft.show(repairGardenFragment);
            }
            ft.commit();
        }
        if ("tababoutBuyer".equals(flag)) {
            if (aboutBuyerFragment == null) {
                aboutBuyerFragment = createAboutBuyer();
                ft.add(R.id.fgt_contain, aboutBuyerFragment, "tababoutBuyer");
            } else {
                ft.show(aboutBuyerFragment);
            }
            ft.commit();
        }
    }

    private void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (courseTrainFragment != null) {
            ft.hide(courseTrainFragment);
        }
        if (repairGardenFragment != null) {
            ft.hide(repairGardenFragment);
        }
        if (aboutBuyerFragment != null) {
            ft.hide(aboutBuyerFragment);
        }
        ft.commit();
    }
    /**
     * Returns the existing fragment if there is one; switchFragment calls it only when the field
     * is null, so there it always builds a new one.
     */
    CourseTrainFragment createCourseTrain() {
        if (courseTrainFragment == null) {
            courseTrainFragment = new CourseTrainFragment();
        }
        return courseTrainFragment;
    }

    RepairGardenFragment createRepairGarden() {
        if (repairGardenFragment == null) {
            repairGardenFragment = new RepairGardenFragment();
        }
        return repairGardenFragment;
    }

    AboutBuyerFragment createAboutBuyer() {
        if (aboutBuyerFragment == null) {
            aboutBuyerFragment = new AboutBuyerFragment();
        }
        return aboutBuyerFragment;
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
        return R.layout.activity_gardenservice;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.img_news:
                startActivity(new Intent(GardenServiceActivity.this, MessageActivity.class));
                break;
            case R.id.rl_search:
                startActivity(new Intent(GardenServiceActivity.this,SearchActivity.class));
                break;
        }

    }
    /**
     * Runs on every return to the screen, so the icon is refreshed after MessageActivity or
     * SearchActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        unReadMsgMap.clear();
        unReadMsgMap.put("userId", sharedUtils.getShared_info("userId", this));
        mPresenter.getUnReadMsgCount(unReadMsgMap);
    }
    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean unReadMsgCountBean) {
        // Only code 10000 changes the icon; any other code leaves it as it is. The plain icon
        // needs all three counts at zero, so unDeal 0, unNotice 2 and unSys 0 shows icon_unnews.
        if (unReadMsgCountBean.getCode() == 10000){
            if (unReadMsgCountBean.getResultObject().getUnDeal() == 0 &&
                    unReadMsgCountBean.getResultObject().getUnNotice() == 0 &&
                    unReadMsgCountBean.getResultObject().getUnSys() == 0){
                imgNews.setImageResource(R.mipmap.icon_news);
            }else {
                imgNews.setImageResource(R.mipmap.icon_unnews);
            }
        }
    }
}
