/*
 * Lists member applications that are still pending through ManagerTypePresenter, and lets the user
 * mark rows and submit them as passed or refused. initView wires up the refresh layout, the list
 * and the buttons, then requests page 1. getMemberCenterSuccess either appends a load-more page or
 * replaces memberList, and finishFailedLoad undoes a page step that failed. Row taps and the
 * select-all toggle keep each bean's select flag, selectedCount, isSelectAll and the enabled state
 * of both buttons in step. Submitting collects the selected ids, empties the list and calls
 * updateUserGroup, and the response handler then reloads page 1.
 */
package com.app.youqu.view.fragment.membercenter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.ToPassListAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.contract.ManagerTypeContract;
import com.app.youqu.presenter.ManagerTypePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.refresh.RefreshLoadIntegration;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows member applications still awaiting approval, 10 per page, and lets the user pass or refuse
 * the selected ones. The selectedCount field holds the number of selected rows, and isSelectAll is true
 * when every row is selected.
 */
public class ToPassFragment extends BaseMvpFragment<ManagerTypePresenter> implements ManagerTypeContract.View,View.OnClickListener,AdapterView.OnItemClickListener, RefreshLoadIntegration.RefreshLoaderListener {
    @BindView(R.id.list_topass)
    ListView mListToPass;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.rl_collection_bottom_dialog)
    RelativeLayout rlCollectionBottomDialog;
    @BindView(R.id.ll_collection_bottom_dialog)
    LinearLayout llCollectionBottomDialog;
    @BindView(R.id.ll_all_election)
    LinearLayout llAllElection;
    @BindView(R.id.tv_check)
    TextView mTvCheck;

    @BindView(R.id.rl_havedate)
    RelativeLayout rlHaveDate;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.img_nodate)
    ImageView imgNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;

    private ToPassListAdapter adapter;
    //审核待通过成员参数
    private HashMap memberMap = new HashMap();
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Request body for updateUserGroup. Each submit puts the same three keys (userId, byAuditor
     * and ctype), so the previous submit's values are overwritten, not added to.
     */
    private HashMap<String, Object> handleMap = new HashMap<>();
    private KProgressHUD mSubmitHud;
    /**
     * Mutated in place with addAll and clear, and never reassigned after being passed to the
     * adapter in initView.
     */
    private List<MemberCenterBean.ResultObjectBean.MemberListBean> memberList = new ArrayList();
    private boolean isSelectAll = false;
    private int selectedCount = 0;
    /**
     * One-based page number sent as pageIndex. onRefresh and a finished submit reset it to 1,
     * onLoaderMore advances it, and finishFailedLoad steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Scratch ids for one submit. It is cleared at the start of each submit so ids from earlier
     * ones are not sent again.
     */
    private List<String> selectedIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topass;
    }

    @Override
    protected void initView(View view) {
        RefreshLoadIntegration loader = new RefreshLoadIntegration(getActivity(), smartRefreshLayout);
        loader.setRefreshLoaderListener(this);
        // The presenter must be created and attached before the getToPassMember call below, which
        // sends its request through mPresenter.
        mPresenter = new ManagerTypePresenter();
        mPresenter.attachView(this);
        adapter = new ToPassListAdapter(getActivity(), memberList);
        mListToPass.setAdapter(adapter);
        mListToPass.setOnItemClickListener(this);
        getToPassMember(pageIndex);
        llAllElection.setOnClickListener(this);
        btnPass.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
    }

    @Override
    protected void initLoadDialog() {
        // The frame animation is started once here. setCancellable(false) keeps the user from
        // dismissing the HUD, so it stays up until hideLoading.
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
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
        // After the toast, this stops whichever pull indicator is running and rolls back a
        // load-more page advance.
        ToastUtil.showErrorToast(e);
        finishFailedLoad();
    }

    @Override
    public void getMemberCenterSuccess(MemberCenterBean memberCenterBean) {
    // Only code 10000 counts as success. Any other code shows the server's message and is handled
    // like a failed load.
    if(memberCenterBean.getCode()==10000){
        // A null member list returns at once, leaving the list, the views and any running refresh
        // or load-more indicator as they are.
        if(memberCenterBean.getResultObject().getMemberList()==null){
            return;
        }else {
            // The layout state tells which request this response answers. Loading means a
            // load-more page to append; any other state means page 1, which replaces the list.
            if(smartRefreshLayout.getState()== RefreshState.Loading){
                smartRefreshLayout.finishLoadMore();
                memberList.addAll(memberCenterBean.getResultObject().getMemberList());
                adapter.notifyDataSetChanged();
                // No-more-data is decided by this page's size. For example, with exactly 10
                // pending applications page 1 is full, so one more load-more is allowed; it
                // returns 0 rows, and 0 < 10 ends paging.
                if(memberCenterBean.getResultObject().getMemberList().size()<10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if(memberList.size()<=0){
                    mListToPass.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("目前暂无需要您通过的成员申请");
                }else {
                    mListToPass.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
            }else {
                if(smartRefreshLayout.getState() == RefreshState.Refreshing){
                    smartRefreshLayout.finishRefresh();
                }
                memberList.clear();
                memberList.addAll(memberCenterBean.getResultObject().getMemberList());
                adapter.notifyDataSetChanged();
                // After clear and addAll, the list size equals this page's size, so this is the
                // same page-size test as in the load-more branch.
                if(memberList.size()<10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if(memberList.size()<=0){
                    // Only this branch toggles the bottom pass/refuse bar. An empty first page
                    // hides it together with the list.
                    rlCollectionBottomDialog.setVisibility(View.GONE);
                    mListToPass.setVisibility(View.GONE);
                    rlNodate.setVisibility(View.VISIBLE);
                    tvNodate.setText("目前暂无需要您通过的成员申请");
                }else {
                    rlCollectionBottomDialog.setVisibility(View.VISIBLE);
                    mListToPass.setVisibility(View.VISIBLE);
                    rlNodate.setVisibility(View.GONE);
                }
            }
        }
    }else {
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
            pageIndex--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void uodateUserGroupSuccess(UpdateUserGroupBean updateUserGroupBean) {
        if(updateUserGroupBean.getCode()==10000){
            ToastUtil.showToast("操作成功");
            // The response bean goes to every subscriber for UpdateUserGroupBean on the default
            // EventBus. Nothing is posted when the code is not 10000.
            EventBus.getDefault().post(updateUserGroupBean);
        }else {
            ToastUtil.showToast(updateUserGroupBean.getMessage());
        }
        // Either way the list is reloaded from page 1, which brings back rows a refused change
        // removed. The reload runs while the layout is not in Loading state, so the response
        // replaces the whole list.
        pageIndex=1;
        getToPassMember(pageIndex);
    }

    private void getToPassMember(int pageIndex) {
        // userId is read through SharedUtils on every call. The pageSize of 10 must match the 10
        // that getMemberCenterSuccess compares page sizes against, or its no-more-data test goes
        // wrong.
        memberMap.put("userId",sharedUtils.getShared_info("userId", getActivity()));
        memberMap.put("ctype","unpass");
        memberMap.put("pageSize",10);
        memberMap.put("pageIndex",pageIndex);
        mPresenter.getMemberCenter(memberMap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_election:
                selectAllMain();
                break;
            case R.id.btn_pass:
                // The "pass" and "exit" strings are sent to the server unchanged as ctype.
                handleSelectedMembers("pass");
                break;
            case R.id.btn_refuse:
                handleSelectedMembers("exit");
                break;
            default:
                break;
        }
    }
    /**
     * 全选或取消全选
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }
        // Toggles on isSelectAll, not on the row flags. Once row taps have selected every row
        // (which sets isSelectAll), a tap here clears them all.
        if (!isSelectAll) {
            for (int i = 0; i < adapter.getMyList().size(); i++) {
                adapter.getMyList().get(i).setSelect(true);
            }
            // The count is set to the row count so that the checks in onItemClick and handleSelectedMembers
            // agree with the select-all state.
            selectedCount = adapter.getMyList().size();
            btnRefuse.setEnabled(true);
            btnPass.setEnabled(true);
            mTvCheck.setText("取消全选");
            imgSelect.setImageResource(R.mipmap.icon_checkbox_select);
            isSelectAll = true;
        } else {
            for (int i = 0; i < adapter.getMyList().size(); i++) {
                adapter.getMyList().get(i).setSelect(false);
            }
            selectedCount = 0;
            btnRefuse.setEnabled(false);
            btnPass.setEnabled(false);
            mTvCheck.setText("全选");
            imgSelect.setImageResource(R.mipmap.icon_checkbox_unselect);
            isSelectAll = false;
        }
        adapter.notifyDataSetChanged();

        // This repeats the enabling above with the final count. Select-all on an empty list leaves
        // the count at 0, so both buttons end up disabled.
        setBtnBackground(selectedCount);

    }

    /**
     * 设置按钮可选或不可选的样式
     *
     * @param selectedCount 列表中选中的数量
     */
    private void setBtnBackground(int selectedCount) {
        // Any non-zero count enables both buttons together; pass and refuse have no separate rule.
        if (selectedCount != 0) {
            btnRefuse.setEnabled(true);
            btnPass.setEnabled(true);
        } else {
            btnRefuse.setEnabled(false);
            btnPass.setEnabled(false);
        }
    }

    /**
     * 通过或拒绝选中的成员
     */
    private void handleSelectedMembers(String ctype) {
        // With nothing selected, both buttons are disabled again, a toast asks for a selection,
        // and no request is made.
        if (selectedCount == 0) {
            btnRefuse.setEnabled(false);
            btnPass.setEnabled(false);
            ToastUtil.showToast("请选择成员");
        } else {
            selectedIdList.clear();
            // Walks from the last index down so that removing a row does not shift rows not yet
            // visited. With rows A, B, C and A and C selected, C at index 2 is removed, B is
            // skipped, then A at index 0 is removed, giving ids [C, A].
            for (int i = adapter.getMyList().size(); i > 0; i--) {
                MemberCenterBean.ResultObjectBean.MemberListBean memberListBean = adapter.getMyList().get(i- 1);
                if (memberListBean.isSelect()) {
                    selectedIdList.add(memberListBean.getId());
                    adapter.getMyList().remove(memberListBean);
                    selectedCount--;
                }
            }
            // Set to 0 outright once the loop has removed every selected row.
            selectedCount = 0;
            setBtnBackground(selectedCount);
            adapter.notifyDataSetChanged();
            //重置为不可编辑状态
            btnRefuse.setEnabled(false);
            btnPass.setEnabled(false);
            mTvCheck.setText("全选");
            imgSelect.setImageResource(R.mipmap.icon_checkbox_unselect);
            isSelectAll = false;
            //添加需要传给后台的成员id
            // Selected ids are joined with commas and sent as byAuditor, e.g. ["3","8"] becomes
            // "3,8".
            String selectedIds= StringUtils.join(selectedIdList.toArray(new String[ selectedIdList.size()]),",");

            //删除已选
            memberList.clear();
            adapter.notifyDataSetChanged();
            //设置请求参数
            handleMap.put("userId", sharedUtils.getShared_info("userId", getActivity()));
            handleMap.put("byAuditor", selectedIds);
            handleMap.put("ctype", ctype);
            // The list has been emptied locally before this request; when it answers,
            // uodateUserGroupSuccess refills it from page 1.
            mPresenter.updateUserGroup(handleMap);
        }



}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes memberList, the list that was handed to the adapter.
        MemberCenterBean.ResultObjectBean.MemberListBean memberListBean = memberList.get(position);
        // Selecting a row counts up and turns select-all on once the count reaches the list size,
        // for example on the third tap in a three-row list. Deselecting any row always turns
        // select-all off.
        if (memberListBean.isSelect() == false) {
            selectedCount++;
            memberListBean.setSelect(true);
            if (selectedCount == memberList.size()) {
                isSelectAll = true;
                mTvCheck.setText("取消全选");
                imgSelect.setImageResource(R.drawable.checkbox_select);
            }
        } else {
            memberListBean.setSelect(false);
            selectedCount --;
            isSelectAll = false;
            mTvCheck.setText("全选");
            imgSelect.setImageResource(R.drawable.checkbox_unselect);
        }
        setBtnBackground(selectedCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over from page 1. The layout is Refreshing while this request runs, so its
        // response replaces memberList.
        pageIndex=1;
        getToPassMember(pageIndex);
    }

    @Override
    public void onLoaderMore(RefreshLayout refreshLayout) {
        // Advanced before the request so the next page is asked for. If the load fails,
        // finishFailedLoad steps it back.
        pageIndex++;
        getToPassMember(pageIndex);
    }
}
