/*
 * Landing screen for one purchasing category. Four fixed image tiles and a server-driven banner
 * list each open PlayAidsActivity with a goods type code in the "type" extra, while the header
 * leads to search and to messages. initView attaches the presenter and requests the banner list
 * once with the stored userId and the category code, and onBannerSuccess then fills the list and
 * sets its click handler. The unread-message request is sent on every onResume, and
 * onGetUnReadMsgCount switches the news icon between its read and unread images.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AppBannerPicAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.contract.GardenPurchaseContract;
import com.app.youqu.presenter.GardenPurchasePresenter;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.gardenpurchase.PlayAidsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GardenPurchaseActivity extends BaseMvpActivity<GardenPurchasePresenter> implements View.OnClickListener,GardenPurchaseContract.View{
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.img_books)
    ImageView mImgBooks;
    @BindView(R.id.img_consumables)
    ImageView mImgConsumables;
    @BindView(R.id.img_furniture)
    ImageView mImgFurniture;
    @BindView(R.id.img_toys)
    ImageView mImgToys;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.list_purchase)
    ListView listPurchase;
    private KProgressHUD mSubmitHud;
    /**
     * Reused for every unread-count request and cleared before each fill.
     */
    private HashMap<String,Object> unReadMsgMap = new HashMap<>();
    /**
     * Parameters for the single banner request sent from initView.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private int pageIndex = 1;
    private List<String> purchaseList = new ArrayList<>();
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public int getContentViewId() {
        return R.layout.activity_gardenpurchase;
    }

    @Override
    public void initView() {
        buttonBackward.setOnClickListener(this);
        mRlSearch.setOnClickListener(this);
        mImgToys.setOnClickListener(this);
        mImgBooks.setOnClickListener(this);
        mImgConsumables.setOnClickListener(this);
        mImgFurniture.setOnClickListener(this);
        mRlSearch.setOnClickListener(this);
        imgNews.setOnClickListener(this);
        // The presenter is attached before the banner request below, because that call goes
        // through mPresenter.
        mPresenter = new GardenPurchasePresenter();
        mPresenter.attachView(this);
        map.put("userId",sharedUtils.getShared_info("userId",this));
        map.put("rpType","ycm");
        mPresenter.getHomePageBanner(map);
        // The tiles use bundled images, so they show without waiting for any server reply.
        GlideEngine.getGlide(this).loadSquareImage(R.mipmap.bg_wanjiaoju,mImgToys,10);
        GlideEngine.getGlide(this).loadSquareImage(R.mipmap.bg_youerjiaju,mImgFurniture,10);
        GlideEngine.getGlide(this).loadSquareImage(R.mipmap.bg_tushuhuiben,mImgBooks,10);
        GlideEngine.getGlide(this).loadSquareImage(R.mipmap.bg_haocai,mImgConsumables,10);
    }

    @Override
    public void initLoadDialog() {
        ImageView loadView = new ImageView(this);
        loadView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable)loadView.getBackground();
        drawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(loadView)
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
    public void onFinish() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.rl_search:
                // Search gets the same category code that the banner request uses.
                Intent intent = new Intent(this,SearchActivity.class);
                intent.putExtra("type","ycm");
                startActivity(intent);
                break;
            case R.id.img_news:
                startActivity(new Intent(this,MessageActivity.class));
                break;
            // The four categories open the goods list of their category code.
            case R.id.img_toys:
            case R.id.img_furniture:
            case R.id.img_books:
            case R.id.img_consumables:
                Intent category = new Intent(this,PlayAidsActivity.class);
                // The tapped view picks the code by identity against the bound fields. Any view
                // that is not toys, furniture or books gets "hc", and among these four cases that
                // is only the consumables tile.
                category.putExtra("type",view == mImgToys ? "wjj" : view == mImgFurniture ? "jj" : view == mImgBooks ? "ts" : "hc");
                startActivity(category);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBannerSuccess(AppBannerPicBean bean) {
        // The adapter and the click handler both read bean.getResultList(), so a tap's position i
        // indexes the banner shown at that row.
        AppBannerPicAdapter adapter = new AppBannerPicAdapter(this,bean.getResultList());
        listPurchase.setAdapter(adapter);
        listPurchase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GardenPurchaseActivity.this,PlayAidsActivity.class);
                // The banner's advtCode goes in the same "type" extra the tiles use, so
                // PlayAidsActivity is opened the same way from either entry point.
                intent.putExtra("type",bean.getResultList().get(i).getAdvtCode());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetUnReadMsgCount(UnReadMsgCountBean bean) {
        // Only code 10000 updates the icon; on any other code it stays as it was.
        if (bean.getCode() == 10000){
            // The plain icon needs all three counts at zero. A single non-zero count, such as one
            // unread notice, switches to the unread icon.
            if (bean.getResultObject().getUnDeal() == 0 && bean.getResultObject().getUnNotice() == 0 && bean.getResultObject().getUnSys() == 0) {
                imgNews.setImageResource(R.mipmap.icon_news);
            } else {
                imgNews.setImageResource(R.mipmap.icon_unnews);
            }
        }
    }

    @Override
    public void onResume() {
        // Recounting on every resume lets the icon update after returning from the message screen
        // or any other activity.
        super.onResume();
        unReadMsgMap.clear();
        unReadMsgMap.put("userId", sharedUtils.getShared_info("userId", this));
        mPresenter.getUnReadMsgCount(unReadMsgMap);
    }
}
