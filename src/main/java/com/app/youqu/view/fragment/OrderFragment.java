package com.app.youqu.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.fragment.membercenter.AdoptFragment;
import com.app.youqu.view.fragment.membercenter.OrdinaryFragment;
import com.app.youqu.view.fragment.membercenter.ToPassFragment;

/**
 * 会员中心：按保存的 userType 选择子页面。"2" 副管理员、"3" 管理员看到“成员”(AdoptFragment) 和
 * “待通过”(ToPassFragment) 两个标签；"1" 普通成员只有 OrdinaryFragment。
 * 切换标签只隐藏/显示，两个子页面同时存活，ToPassFragment 发出的 UpdateUserGroupBean 才能刷新成员列表。
 */
public class OrderFragment extends BaseMvpFragment implements View.OnClickListener {
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_adopt)
    LinearLayout llAdopt;
    @BindView(R.id.text_adopt)
    TextView textAdopt;
    @BindView(R.id.view_adopt)
    View viewAdopt;
    @BindView(R.id.ll_topass)
    LinearLayout llToPass;
    @BindView(R.id.text_topass)
    TextView textToPass;
    @BindView(R.id.view_topass)
    View viewToPass;
    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;

    private SharedUtils sharedUtils = new SharedUtils();

    private FragmentManager fm;
    private AdoptFragment adoptFragment;
    private ToPassFragment toPassFragment;
    private OrdinaryFragment ordinaryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        fm = getChildFragmentManager();
        // A recreated page keeps the pages the manager restored instead of adding them again.
        adoptFragment = (AdoptFragment) fm.findFragmentByTag("tagAdopt");
        toPassFragment = (ToPassFragment) fm.findFragmentByTag("tagToPass");
        ordinaryFragment = (OrdinaryFragment) fm.findFragmentByTag("tagOrdinary");
        String userType = sharedUtils.getShared_info("userType", getActivity());
        if ("2".equals(userType) || "3".equals(userType)) {
            llTab.setVisibility(View.VISIBLE);
            llAdopt.setOnClickListener(this);
            llToPass.setOnClickListener(this);
            switchFragment("tagAdopt");
        } else {
            switchFragment("tagOrdinary");
        }
    }

    @Override
    protected void initLoadDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_adopt:
                resetTab();
                textAdopt.setTextColor(getActivity().getResources().getColor(R.color.buttn_bg_purple));
                textAdopt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x51));
                viewAdopt.setVisibility(View.VISIBLE);
                switchFragment("tagAdopt");
                break;
            case R.id.ll_topass:
                resetTab();
                textToPass.setTextColor(getActivity().getResources().getColor(R.color.buttn_bg_purple));
                textToPass.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x51));
                viewToPass.setVisibility(View.VISIBLE);
                switchFragment("tagToPass");
                break;
        }
    }

    private void resetTab() {
        textAdopt.setTextColor(getActivity().getResources().getColor(R.color.textColor));
        textAdopt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x42));
        viewAdopt.setVisibility(View.INVISIBLE);
        textToPass.setTextColor(getActivity().getResources().getColor(R.color.textColor));
        textToPass.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x42));
        viewToPass.setVisibility(View.INVISIBLE);
    }

    private void switchFragment(String tag) {
        resetFragmnent();
        FragmentTransaction transaction = fm.beginTransaction();
        if ("tagAdopt".equals(tag)) {
            if (adoptFragment == null) {
                adoptFragment = new AdoptFragment();
                transaction.add(R.id.fgt_contain, adoptFragment, "tagAdopt");
            } else {
                transaction.show(adoptFragment);
            }
        }
        if ("tagToPass".equals(tag)) {
            if (toPassFragment == null) {
                toPassFragment = new ToPassFragment();
                transaction.add(R.id.fgt_contain, toPassFragment, "tagToPass");
            } else {
                transaction.show(toPassFragment);
            }
        }
        if ("tagOrdinary".equals(tag)) {
            if (ordinaryFragment == null) {
                ordinaryFragment = new OrdinaryFragment();
                transaction.add(R.id.fgt_contain, ordinaryFragment, "tagOrdinary");
            } else {
                transaction.show(ordinaryFragment);
            }
        }
        transaction.commit();
    }

    private void resetFragmnent() {
        FragmentTransaction transaction = fm.beginTransaction();
        if (adoptFragment != null) {
            transaction.hide(adoptFragment);
        }
        if (toPassFragment != null) {
            transaction.hide(toPassFragment);
        }
        transaction.commit();
    }

}
