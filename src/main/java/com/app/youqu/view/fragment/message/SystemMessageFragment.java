/*
 * On view setup it attaches a SystemMessagePresenter and requests the first page of system
 * messages for the stored user. The request map carries userId, ctype "system", page size 10 and
 * page index 1. The presenter answers through the SystemMessageContract.View callbacks. Loading
 * shows a blocking spinner built in initLoadDialog, and errors are shown as toasts.
 */
package com.app.youqu.view.fragment.message;

import android.view.View;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.contract.SystemMessageContract;
import com.app.youqu.presenter.SystemMessagePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public class SystemMessageFragment extends BaseMvpFragment<SystemMessagePresenter> implements SystemMessageContract.View {

    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * Holds the request parameters, built once in initView and passed whole to the presenter.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Boxed into the map when put, so changing it afterwards leaves the map's pageIndex entry
     * unchanged until it is put again.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new SystemMessagePresenter();
        // Attaching first lets the presenter call back into this view during the request made
        // below.
        mPresenter.attachView(this);

        map.put("userId",sharedUtils.getShared_info("userId",getActivity()));
        map.put("ctype","system");
        map.put("pageSize",10);
        map.put("pageIndex",pageIndex);
        mPresenter.getSystemMsgList(map);
    }

    @Override
    protected void initLoadDialog() {
        // Built with setCancellable(false) so the spinner stays until hideLoading; it must exist
        // before showLoading is called.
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
    public void onMsgSuccess(SystemMsgListBean data) {

    }

    @Override
    public void onUpdateStatusSuccess(UpdateMsgReadStatusBean data) {

    }
}
