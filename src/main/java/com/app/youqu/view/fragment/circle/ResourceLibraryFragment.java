/*
 * Lists entries fetched through the presenter and opens a resource list for the one tapped.
 * initView attaches the presenter and sends one request with a fixed rpType and the stored user
 * id. The reply arrives in getResourceListSuccess, which sets a new adapter over the reply's list
 * and an item listener that passes the tapped entry's code to ResourceListActivity. The loading
 * overlay built in initLoadDialog is shown and hidden through showLoading and hideLoading.
 */
package com.app.youqu.view.fragment.circle;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AppBannerPicAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.contract.ResourceLibraryContract;
import com.app.youqu.presenter.ResourceLibraryPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.circle.ResourceListActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * 功能描述:资源库页面
 */
public class ResourceLibraryFragment extends BaseMvpFragment<ResourceLibraryPresenter> implements  ResourceLibraryContract.View{
  @BindView(R.id.list_resource)
  ListView listResource;
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    protected void initView(View view) {
        mPresenter=new ResourceLibraryPresenter();
        mPresenter.attachView(this);
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("rpType","zyk");
        // The user id comes from shared storage, read each time the view is set up.
        hashMap.put("userId",sharedUtils.getShared_info("userId",getActivity()));
        mPresenter.getResourceList(hashMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resourcelibrary;
    }

    @Override
    protected void initLoadDialog() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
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
        // A failed request only shows a toast; nothing re-sends it.
        ToastUtil.showErrorToast(e );
    }

    @Override
    public void getResourceListSuccess(final AppBannerPicBean bean) {
      // Each reply builds a new adapter over the reply's list, replacing any earlier one.
      final AppBannerPicAdapter adapter=new AppBannerPicAdapter(getActivity(),bean.getResultList());
        listResource.setAdapter(adapter);
        listResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              Intent intent = new Intent(getActivity(), ResourceListActivity.class);
              // The listener indexes the same list the adapter draws, so position matches the
              // tapped row; its code goes out as the "type" extra.
              intent.putExtra("type",bean.getResultList().get(position).getAdvtCode());
              startActivity(intent);
            }
        });
    }
}
