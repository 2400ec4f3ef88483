/*
 * Lists group members of the "pass" type in pages of ten and lets the viewer change a member's
 * role through action sheets. Pull-to-refresh and load-more set pageIndex, getAdoptMember sends it
 * to the presenter, and getMemberCenterSuccess either replaces or extends memberList, which the
 * adapter shares. A row click picks a sheet from the row's userType and the viewer's stored
 * userType. Each sheet item fills the shared updateUserMap, calls updateUserGroup, and leaves
 * toastStr and operationType for uodateUserGroupSuccess to read. Registering on EventBus in
 * initView and unregistering in onDestroy bracket refreshList, which reloads page 1 on any
 * successful UpdateUserGroupBean event.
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
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.contract.ManagerTypeContract;
import com.app.youqu.presenter.ManagerTypePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.SetPassCodeActivity;
import com.app.youqu.weight.ActionSheetDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdoptFragment extends BaseMvpFragment<ManagerTypePresenter> implements ManagerTypeContract.View, RefreshLoadIntegration.RefreshLoaderListener {

    private static final String TAG = "AdoptFragment";

    @BindView(R.id.list_member)
    ListView mListMember;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Reused for every list request; each call to getAdoptMember overwrites all four keys, so no
     * value from an earlier page is left behind.
     */
    private HashMap memberMap = new HashMap();
    private SharedUtils sharedUtils = new SharedUtils();
    private AdoptListAdapter adapter;
    /**
     * This is the same list object the adapter was given, so it is only changed in place (clear,
     * addAll) and each change is followed by notifyDataSetChanged; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<MemberCenterBean.ResultObjectBean.MemberListBean> memberList = new ArrayList();
    private KProgressHUD mSubmitHud;
    /**
     * 1-based page number: set to 1 by refresh and after a successful role change, raised by
     * load-more, and lowered again by finishFailedLoad when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Shared by every sheet item; each item writes the same three keys (userId, byAuditor, ctype)
     * before sending, so the last click decides the request.
     */
    private HashMap<String, Object> updateUserMap = new HashMap<>();
    private String toastStr;
    /**
     * Written only by the two sheets offered to a type "2" viewer: 1 after leaving the group, 2
     * after removing an ordinary member. It keeps its last value until one of those sheets is used
     * again.
     */
    private int operationType;
    /**
     * The viewer's own role, read from shared info at the end of initView and compared with "2"
     * and "3" by the click handler and the update callback.
     */
    private String userType;

    @Override
    protected void initView(View view) {

        // Registered here so refreshList receives events for as long as the fragment lives;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        /*---刷新---*/
        new RefreshLoadIntegration(getActivity(), smartRefreshLayout).setRefreshLoaderListener(this);

        mPresenter = new ManagerTypePresenter();
        mPresenter.attachView(this);
        // The first request asks for page 1; its rows land in memberList, which the adapter
        // created next wraps.
        getAdoptMember(pageIndex);

        adapter = new AdoptListAdapter(getActivity(), memberList);
        mListMember.setAdapter(adapter);

        mListMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View itemView, final int position, long id) {
                final MemberCenterBean.ResultObjectBean.MemberListBean memberListBean = memberList.get(position);

                // Routing example: a type "2" viewer tapping a type "1" row gets the single remove
                // sheet (operationType 2), while any other viewer tapping the same row gets the
                // promote/remove sheet.
                switch (memberListBean.getUserType()) {
                    case "1":
                        if (userType.equals("2")) {
                            vicemanagerOperationOrdinaryActionOption(memberListBean.getId());
                        } else {
                            memberActionOption(memberListBean.getId());
                        }
                        break;
                    case "2":
                        if (userType.equals("2")) {
                            // A type "2" viewer may act on a type "2" row only at position 0, and
                            // that sheet is the exit sheet that ends with this viewer being sent
                            // to login.
                            if (position == 0) {
                                ownVicemanagerActionOption(memberListBean.getId());
                            } else {
                                ToastUtil.showToast("该成员您没有操作权限");
                            }

                        } else {
                            vicemanagerActionOption(memberListBean.getId());
                        }
                        break;
                    case "3":
                        if (userType.equals("2")) {
                            // A type "2" viewer tapping a type "3" row gets no sheet and no toast.
                            return;
                        } else {
                            // Other viewers may act on a type "3" row only when its id equals
                            // their own stored userId, and then only to open the pass-code screen.
                            if (memberListBean.getId().equals(sharedUtils.getShared_info("userId", getActivity()))) {
                                managerActionOption();
                            } else {
                                ToastUtil.showToast("该用户您没有操作权限");
                            }
                        }
                        break;
                }
            }
        });

        // Read after the listener is installed; the listener only reads it when a row is tapped.
        userType = sharedUtils.getShared_info("userType", getActivity());
    }

    @Override
    protected void initLoadDialog() {
        ImageView loadImage = new ImageView(getActivity());
        loadImage.setBackgroundResource(R.drawable.loading_animation);  // Set the animation in the view
        AnimationDrawable frameAnimation = (AnimationDrawable) loadImage.getBackground();  //Get the background, which has been compiled to show the animation
        // Started here so the HUD shows moving frames rather than a still image.
        frameAnimation.start();

        // Not cancellable, so the user cannot dismiss it while a request is running.
        mSubmitHud = KProgressHUD.create(getActivity())
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadImage)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adopt;
    }

    @Override
    public void showLoading() {
        // Skipped during pull-to-refresh, where the refresh header already shows progress; the
        // first load and load-more still show the HUD.
        if (smartRefreshLayout.getState() != RefreshState.Refreshing) {
            mSubmitHud.show();
        }
    }

    @Override
    public void hideLoading() {
        if (smartRefreshLayout.getState() != RefreshState.Refreshing) {
            mSubmitHud.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
        finishFailedLoad();
    }

    @Override
    public void getMemberCenterSuccess(MemberCenterBean memberCenterBean) {
        // 10000 is the only code treated as success; any other code shows the server message and
        // stops the indicators through finishFailedLoad.
        if (memberCenterBean.getCode() == 10000) {
            // The whole response is posted to other EventBus subscribers before the list is
            // updated.
            EventBus.getDefault().post(memberCenterBean);
            // Only a load-more appends; the first load, a pull-to-refresh and a reload after a
            // role change all replace the list.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                /*---刷新加载---*/
                smartRefreshLayout.finishLoadMore();
                memberList.addAll(memberCenterBean.getResultObject().getMemberList());
                adapter.notifyDataSetChanged();
                // Uses the size of the new page: if page 3 returns 4 rows, load-more is closed. A
                // full page of 10 keeps it open, and a following empty page closes it.
                if (memberCenterBean.getResultObject().getMemberList().size() < 10) {
                    /*---没有更多数据---*/
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
                // Replacing the list also checks its size: a first page of 7 rows closes load-more
                // right away.
                memberList.clear();
                memberList.addAll(memberCenterBean.getResultObject().getMemberList());
                adapter.notifyDataSetChanged();
                if (memberList.size() < 10) {
                    /*---没有更多数据---*/
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            ToastUtil.showToast(memberCenterBean.getMessage());
            finishFailedLoad();
        }
    }

    /**
     * A failed refresh or load-more stops its indicator; a failed load-more takes its page back,
     * so the next one asks for the same page again.
     */
    private void finishFailedLoad() {
        if (smartRefreshLayout.getState() == RefreshState.Loading) {
            // Example: load-more raised pageIndex from 2 to 3; the failure returns it to 2, so the
            // next pull asks for 3 again.
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void uodateUserGroupSuccess(UpdateUserGroupBean updateUserGroupBean) {
        if (updateUserGroupBean.getCode() == 10000) {
            // A type "3" viewer reloads from page 1. A type "2" viewer with operationType 1 is
            // sent to login and its shared info is cleared. Any other operationType reloads.
            if (userType.equals("3")) {
                // A type "3" viewer always reloads from page 1 after a successful change.
                pageIndex = 1;
                getAdoptMember(pageIndex);
            } else if (userType.equals("2")) {
                // operationType 1 is set only by ownVicemanagerActionOption, the exit sheet a type
                // "2" viewer sees on row 0.
                if (operationType == 1) {
                    ToastUtil.showToast(toastStr);
                /*启动登录界面*/
                    Intent restartToLoginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(restartToLoginIntent);
                    // Shared info is cleared after the login screen is started, so the stored
                    // userId and userType are gone for the next session.
                    sharedUtils.clearShared_info(getActivity());
                } else {
                    pageIndex = 1;
                    getAdoptMember(pageIndex);
                }
            }
        } else {
            ToastUtil.showToast(updateUserGroupBean.getMessage());
        }
    }

    /**
     * pageSize 10 must stay equal to the "< 10" checks in getMemberCenterSuccess, or load-more
     * will close too early or too late.
     */
    private void getAdoptMember(int pageIndex) {
        // userId is read again for each request rather than cached.
        memberMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
        memberMap.put("ctype", "pass");
        memberMap.put("pageSize", 10);
        memberMap.put("pageIndex", pageIndex);
        mPresenter.getMemberCenter(memberMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshList(UpdateUserGroupBean updateUserGroupBean) {
        if (updateUserGroupBean.getCode() == 10000) {
            pageIndex = 1;
            getAdoptMember(pageIndex);
        }
    }

    /**
     * Reached only when a viewer who is not type "2" taps their own type "3" row; it opens
     * SetPassCodeActivity and sends no request.
     */
    private void managerActionOption() {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("设置通行码", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(getActivity(), SetPassCodeActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Offered to viewers who are not type "2" on a type "2" row: make member, transfer the manager
     * role, or remove from the group, sent as ctype setMember, removeManager or exit.
     */
    private void vicemanagerActionOption(final String id) {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("设为成员", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "setMember");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "权限设置成功";
                    }
                }).addSheetItem("移交管理员", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "removeManager");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "权限设置成功";
                    }
                }).addSheetItem("移除群组", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "exit");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "已被您移除群组";
                    }
                }).show();
    }

    /**
     * Offered to viewers who are not type "2" on a type "1" row: promote with ctype fumanager or
     * remove with ctype exit.
     */
    private void memberActionOption(final String id) {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("设为副管理员", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "fumanager");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "权限设置成功";
                    }
                }).addSheetItem("移除", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "exit");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "已被您移除群组";
                    }
                }).show();
    }

    /**
     * Sets operationType 1, so a successful response sends the viewer to login.
     */
    private void ownVicemanagerActionOption(final String id) {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("退出群组", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The same exit request as the other remove items; only toastStr and
                        // operationType differ.
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "exit");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "退出群组成功";
                        operationType = 1;
                    }
                }).show();
    }

    /**
     * Sets operationType 2, so a successful response reloads the list instead of going to login.
     */
    private void vicemanagerOperationOrdinaryActionOption(final String id) {
        new ActionSheetDialog(getActivity()).builder().addSheetItem("移除群组", ActionSheetDialog.SheetItemColor.TextColor,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Same request as the exit item in ownVicemanagerActionOption, but with a
                        // different toastStr and operationType.
                        updateUserMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                        updateUserMap.put("byAuditor", id);
                        updateUserMap.put("ctype", "exit");
                        mPresenter.updateUserGroup(updateUserMap);
                        toastStr = "移除群组成功";
                        operationType = 2;
                    }
                }).show();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /*---刷新数据---*/
        pageIndex = 1;
        // Restarts from page 1; on success the list is replaced rather than extended.
        getAdoptMember(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        /*---上拉加载---*/
        pageIndex++;
        // The page is raised before the request; if it fails, finishFailedLoad lowers it again.
        getAdoptMember(pageIndex);
    }
}
