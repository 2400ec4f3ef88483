/*
 * Loads page 1 of the "pass" member list for the stored userId and replaces memberList with the
 * result. After each successful load, getMemberCenterSuccess posts the bean on the default
 * EventBus and installs the row click listener, so taps do nothing until a load succeeds. The exit
 * item sends an "exit" update through the presenter; on success, uodateUserGroupSuccess shows
 * toastStr, starts LoginActivity, clears shared info and calls removeALLActivity_ on the
 * application instance. showLoading and hideLoading show and dismiss the HUD without any
 * refresh-state check.
 */
package com.app.youqu.view.fragment.membercenter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AdoptListAdapter;
import com.app.youqu.app.YqApplication;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.contract.ManagerTypeContract;
import com.app.youqu.presenter.ManagerTypePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.weight.ActionSheetDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the same "pass" member list as a single page, since pageIndex stays 1. Only the first row can
 * be acted on.
 */
public class OrdinaryFragment extends BaseMvpFragment<ManagerTypePresenter> implements ManagerTypeContract.View {

    @BindView(R.id.list_member)
    ListView listMember;

    private HashMap memberMap = new HashMap();
    private SharedUtils sharedUtils = new SharedUtils();
    private AdoptListAdapter adapter;
    private List<MemberCenterBean.ResultObjectBean.MemberListBean> memberList = new ArrayList();
    private KProgressHUD mSubmitHud;
    /**
     * Never changes from 1, so with pageSize 10 at most the first ten rows are ever requested.
     */
    private int pageIndex = 1;
    /**
     * Filled only by the exit sheet; its three keys are overwritten on each use.
     */
    private HashMap<String, Object> updateUserMap = new HashMap<>();
    private String toastStr;

    @Override
    protected void initView(View view) {

        mPresenter = new ManagerTypePresenter();
        mPresenter.attachView(this);
        // The request goes out before the adapter exists; its rows are put into memberList, which
        // the adapter wraps once it is created.
        getAdoptMember(pageIndex);

        adapter = new AdoptListAdapter(getActivity(), memberList);
        listMember.setAdapter(adapter);
    }

    @Override
    protected void initLoadDialog() {
        ImageView loadImage = new ImageView(getActivity());
        loadImage.setBackgroundResource(R.drawable.loading_animation);  // Set the animation in the view
        AnimationDrawable frameAnimation = (AnimationDrawable) loadImage.getBackground();  //Get the background, which has been compiled to show the animation
        frameAnimation.start();

        mSubmitHud = KProgressHUD.create(getActivity())
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadImage)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordinary;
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
        // Errors only show a toast; the list and any installed click listener stay as they were.
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void getMemberCenterSuccess(MemberCenterBean memberCenterBean) {
        if (memberCenterBean.getCode() == 10000) {
            EventBus.getDefault().post(memberCenterBean);
            memberList.clear();
            memberList.addAll(memberCenterBean.getResultObject().getMemberList());
            adapter.notifyDataSetChanged();
            // A new listener replaces the old one on each successful load; it reads memberList
            // when tapped, so it sees the latest rows.
            listMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View itemView, final int position, long id) {
                    // Only the first row opens the exit sheet; any other row shows a no-permission
                    // toast.
                    if (position == 0) {
                        MemberCenterBean.ResultObjectBean.MemberListBean memberListBean = memberList.get(position);
                        memberActionOption(memberListBean.getId());
                    } else {
                        ToastUtil.showToast("对不起,你没有权限操作");
                    }
                }
            });
        } else {
            ToastUtil.showToast(memberCenterBean.getMessage());
        }

    }

    @Override
    public void uodateUserGroupSuccess(UpdateUserGroupBean updateUserGroupBean) {
        if (updateUserGroupBean.getCode() == 10000) {
            // Order on success: toast, start login, clear shared info, then close the app's
            // tracked activities.
            ToastUtil.showToast(toastStr);
            /*启动登录界面*/
            Intent restartToLoginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(restartToLoginIntent);
            sharedUtils.clearShared_info(getActivity());
            YqApplication.getInstance().removeALLActivity_();
        } else {
            ToastUtil.showToast(updateUserGroupBean.getMessage());
        }
    }

    private void getAdoptMember(int pageIndex) {
        memberMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        memberMap.put("ctype", "pass");
        // The same "pass" request as the paged list, with pageIndex fixed at 1.
        memberMap.put("pageSize", 10);
        memberMap.put("pageIndex", pageIndex);
        mPresenter.getMemberCenter(memberMap);
    }

    private void memberActionOption(final String id) {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("退出群组", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "exit");
                        mPresenter.updateUserGroup(updateUserMap);
                        // toastStr is read by uodateUserGroupSuccess when the exit succeeds.
                        toastStr = "退出群组成功";
                    }
                }).show();
    }
}
