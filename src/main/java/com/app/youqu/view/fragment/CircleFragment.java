/*
 * Hosts two child pages, an interest circle fragment and a resource library fragment, in the
 * fgt_contain frame and switches between them from two tabs; an avatar opens the personal home
 * page. Once created, both children stay added. Switching hides every existing child and then
 * shows or adds the chosen one, so each keeps its state while hidden. initView restores the child
 * references from the child FragmentManager by tag before the first switch, so the tag strings
 * there must match the ones used in switchFragment. Tab styling is handled separately by resetTab
 * and onClick.
 */
package com.app.youqu.view.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.circle.PersonalHomePageActivity;
import com.app.youqu.view.fragment.circle.InterestCircleFragment;
import com.app.youqu.view.fragment.circle.ResourceLibraryFragment;

public class CircleFragment extends BaseMvpFragment implements View.OnClickListener {
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.text_time)
    TextView tvTime;
    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.ll_resource)
    LinearLayout llResource;
    @BindView(R.id.text_resource)
    TextView textResource;
    @BindView(R.id.view_resource)
    View viewResoursce;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;


    private SharedUtils sharedUtils = new SharedUtils();

    /**
     * Child fragment manager, so the two pages belong to this fragment and are restored along with
     * it.
     */
    private FragmentManager fm;
    /**
     * Null until the page is first shown or restored by tag; once it is set, switchFragment only
     * shows it.
     */
    private InterestCircleFragment interestCircleFragment;
    private ResourceLibraryFragment resourceLibraryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initView(View view) {
        fm = getChildFragmentManager();
        // After a recreation the child fragments come back by themselves, under their tags.
        interestCircleFragment = (InterestCircleFragment) fm.findFragmentByTag("tagInterestCircle");
        resourceLibraryFragment = (ResourceLibraryFragment) fm.findFragmentByTag("tabResourceLibrary");
        llTime.setOnClickListener(this);
        llResource.setOnClickListener(this);
        imgAvatar.setOnClickListener(this);
        // The avatar loads only when a non-empty value is stored under "avatar"; otherwise the
        // image keeps what the layout gives it.
        if (!TextUtils.isEmpty(sharedUtils.getShared_info("avatar",getActivity())))
        GlideEngine.getGlide(getActivity()).loadCircleImage(sharedUtils.getShared_info("avatar",getActivity()),imgAvatar,0);
        // Opens on the interest circle page. The tab highlight is not touched here, so it starts
        // as the layout defines it.
        switchFragment("tagInterestCircle");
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
            case R.id.img_avatar:
                startActivity(new Intent(getActivity(), PersonalHomePageActivity.class));
                break;
            case R.id.ll_time:
                // Both tabs are reset first so that exactly one ends up highlighted: purple text
                // at the x51 size with its underline visible. The other tab stays at x42 with its
                // underline hidden.
                resetTab();
                tvTime.setTextColor(getActivity().getResources().getColor(R.color.buttn_bg_purple));
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x51));
                viewTime.setVisibility(View.VISIBLE);
                switchFragment("tagInterestCircle");
                break;
            case R.id.ll_resource:
                resetTab();
                textResource.setTextColor(getActivity().getResources().getColor(R.color.buttn_bg_purple));
                textResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x51));
                viewResoursce.setVisibility(View.VISIBLE);
                switchFragment("tabResourceLibrary");
                break;
        }
    }


    /**
     * Puts both tabs in the unselected look: textColor text at the x42 size, and underline views
     * INVISIBLE so they still keep their space.
     */
    private void resetTab() {
        tvTime.setTextColor(getActivity().getResources().getColor(R.color.textColor));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x42));
        viewTime.setVisibility(View.INVISIBLE);
        textResource.setTextColor(getActivity().getResources().getColor(R.color.textColor));
        textResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x42));
        viewResoursce.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs two commits in order: resetFragmnent hides every child that exists, then a new
     * transaction adds the chosen child on first use or shows it afterwards. For example, the
     * first tap on the resource tab hides the interest page and adds the library page; a later tap
     * back hides both and shows the interest page. A tag matching neither branch leaves every
     * child hidden and commits nothing further.
     */
    private void switchFragment(String tag) {
        resetFragmnent();
        FragmentTransaction transaction = fm.beginTransaction();
        if ("tagInterestCircle".equals(tag)) {
            if (interestCircleFragment == null) {
                interestCircleFragment = createInterestCircle();
                transaction.add(R.id.fgt_contain, interestCircleFragment, "tagInterestCircle");
            } else {
                transaction.show(interestCircleFragment);
            }

            transaction.commit();
        }

        if ("tabResourceLibrary".equals(tag)) {
            if (resourceLibraryFragment == null) {
                resourceLibraryFragment = createResourceLibrary();
                transaction.add(R.id.fgt_contain, resourceLibraryFragment, "tabResourceLibrary");
            } else {
                transaction.show(resourceLibraryFragment);
            }

            transaction.commit();
        }
    }

    /**
     * Hides only the children already created; with none, it commits an empty transaction.
     */
    private void resetFragmnent() {
        FragmentTransaction transaction = fm.beginTransaction();
        if (interestCircleFragment != null) {
            transaction.hide(interestCircleFragment);
        }
        if (resourceLibraryFragment != null) {
            transaction.hide(resourceLibraryFragment);
        }
        transaction.commit();
    }

    /**
     * Returns the existing page if there is one, so switchFragment never creates a second
     * instance.
     */
    private InterestCircleFragment createInterestCircle() {
        if (interestCircleFragment == null) {
            interestCircleFragment = new InterestCircleFragment();
        }
        return interestCircleFragment;
    }

    private ResourceLibraryFragment createResourceLibrary() {
        if (resourceLibraryFragment == null) {
            resourceLibraryFragment = new ResourceLibraryFragment();
        }
        return resourceLibraryFragment;
    }

}
