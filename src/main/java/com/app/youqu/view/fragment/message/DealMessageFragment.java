/*
 * Requests the first page of the user's messages as soon as the view is set up, and reports
 * progress through a blocking spinner and errors through toasts. initView creates and attaches the
 * presenter, then builds the request map and passes it to getDealMsgList. The map holds the stored
 * userId, ctype "system", page size 10 and page index 1. The presenter answers through the
 * loading, error and success callbacks of DealMessageContract.View.
 */
package com.app.youqu.view.fragment.message;

import android.view.View;

import com.app.youqu.R;
import com.app.youqu.adapter.MessageListAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.DealMessageContract;
import com.app.youqu.presenter.DealMessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class DealMessageFragment extends BaseMvpFragment<DealMessagePresenter> implements DealMessageContract.View {

    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Request parameters sent to the presenter; filled once in initView.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Copied into the map as a boxed value, so later changes to this field do not alter a map
     * entry that was already put.
     */
    private int pageIndex = 1;
    private MessageListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_message;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new DealMessagePresenter();
        // The presenter must be attached before getDealMsgList runs so that its loading and result
        // callbacks can reach this fragment.
        mPresenter.attachView(this);

        map.put("userId",sharedUtils.getShared_info("userId",getActivity()));
        map.put("ctype","system");
        map.put("pageSize",10);
        map.put("pageIndex",pageIndex);
        mPresenter.getDealMsgList(map);

    }

    @Override
    protected void initLoadDialog() {
        // Not cancellable, so the user cannot dismiss the spinner while a request runs;
        // showLoading and hideLoading need this to have run first, or mSubmitHud is null.
        mSubmitHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.loadingText))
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
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onMsgSuccess(DealMsgListBean data) {
        if (adapter != null){

        }
    }

    @Override
    public void onUpdateStatusSuccess(UpdateMsgReadStatusBean data) {

    }
}
