/*
 * Shows the user's profile and saves changes to it. Sex is saved directly through the presenter.
 * The post, email, address and introduction rows open EditPersonInformationActivity with an
 * editType and the current value. A picked avatar is compressed, uploaded to Qiniu, and its URL is
 * saved as the portrait. initView registers with EventBus, requests the profile by user id, and
 * reads the Qiniu base URL and token from shared storage. A successful save posts an event of type
 * 1. A successful type-2 event reloads the profile and is posted again as type 1, and onFinish
 * unregisters the subscriber.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.contract.PersonInformationContract;
import com.app.youqu.event.EditPersonInformationSuccessEventBean;
import com.app.youqu.presenter.PersonInformationPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.updatefileutils.QiNiuManager;
import com.app.youqu.weight.ActionSheetDialog;
import com.app.youqu.weight.TaskDetailsItem;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class PersonInformationActivity extends BaseMvpActivity<PersonInformationPresenter> implements PersonInformationContract.View, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.item_post)
    TaskDetailsItem itemPost;
    @BindView(R.id.item_sex)
    TaskDetailsItem itemSex;
    @BindView(R.id.item_email)
    TaskDetailsItem itemEmail;
    @BindView(R.id.item_address)
    TaskDetailsItem itemAddress;
    @BindView(R.id.item_introduce)
    TaskDetailsItem itemIntroduce;
    @BindView(R.id.item_kindergartenName)
    TaskDetailsItem itemKindergartenName;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.hw_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;

    /**
     * Created in initLoadDialog. It is shown and hidden by the presenter callbacks and also by the
     * avatar upload flow in onClick.
     */
    private KProgressHUD mSubmitHud;
    /**
     * Set only by a load that returns code 10000. The click handlers read the current values from
     * it, so the edit rows do nothing until then.
     */
    private PersonInformationBean mBean;
    /**
     * Source of the user id sent with every request and of the Qiniu settings.
     */
    private SharedUtils sharedUtils=new SharedUtils();
    /**
     * Read once in initView. The token authorizes each upload, and the URL is the prefix put
     * before an uploaded file's key.
     */
    private String qiniuyunURL,qiniuyunToken;
    /**
     * Replaced by a fresh map for each save. It holds the user id plus the one field being
     * changed, such as sex or portrait.
     */
    private HashMap<String,Object> saveMap;
    /**
     * Emptied at each pick and filled by the avatar upload completion callbacks; the portrait saved
     * is always its first entry.
     */
    private List<String> urlList=new ArrayList<>();
    /**
     * Kept to 23 characters, the tag length limit of Log on older Android versions.
     */
    private static final String TAG = "PersonInformationActivi";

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
    public void initView() {
        // Registered before the first request so the @Subscribe method receives edit events. It is
        // matched by the unregister call in onFinish.
        EventBus.getDefault().register(this);
        mPresenter = new PersonInformationPresenter();
        mPresenter.attachView(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", sharedUtils.getShared_info("userId",PersonInformationActivity.this));
        mPresenter.getPersonInformation(map);

        buttonBackward.setOnClickListener(this);
        textTitle.setText("个人资料");
        itemSex.setOnClickListener(this);
        itemPost.setOnClickListener(this);
        itemEmail.setOnClickListener(this);
        itemAddress.setOnClickListener(this);
        itemIntroduce.setOnClickListener(this);
        rlAvatar.setOnClickListener(this);
        rlIntroduce.setOnClickListener(this);
        // Read once here, so a token stored later is not seen by this screen until it is opened
        // again.
        qiniuyunURL=sharedUtils.getShared_info("qiniuyunURL",PersonInformationActivity.this);
        qiniuyunToken=sharedUtils.getShared_info("qiniuyunToken", PersonInformationActivity.this);
    }

    @Override
    public void onFinish() {
        // Unregisters so EventBus does not keep delivering events to a finished activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personinformation;
    }

    @Override
    public void getPersonInformationSuccess(PersonInformationBean mBean) {
        // Only a 10000 response is kept in mBean. On any other code the rows keep their current
        // text and the server message is shown.
        if (10000==mBean.getCode()){
            this.mBean=mBean;
            // An empty portrait leaves the current image in place instead of loading nothing.
            if (!TextUtils.isEmpty(mBean.getResultObject().getPortrait())){
                Glide.with(this)
                        .load(mBean.getResultObject().getPortrait())
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_avatar))
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.mipmap.icon_default_avatar))
                        .into(imgAvatar);
            }

            // The kindergarten name is set even when empty, while every row below is left
            // untouched when its value is empty.
            itemKindergartenName.setTaskContent(mBean.getResultObject().getKindergartenName());
            if (!TextUtils.isEmpty(mBean.getResultObject().getApplyType())) {
                itemPost.setTaskContent(mBean.getResultObject().getApplyType());
            }
            if (!TextUtils.isEmpty(mBean.getResultObject().getSex())) {
                itemSex.setTaskContent(mBean.getResultObject().getSex());
            }
            if (!TextUtils.isEmpty(mBean.getResultObject().getMail())) {
                itemEmail.setTaskContent(mBean.getResultObject().getMail());
            }
            if (!TextUtils.isEmpty(mBean.getResultObject().getAddress())) {
                // Address and detail are joined with no separator, so "Park Road" and "No. 5" show
                // as "Park RoadNo. 5".
                itemAddress.setTaskContent(mBean.getResultObject().getAddress() + mBean.getResultObject().getAddressDetail());
            }
            if (!TextUtils.isEmpty(mBean.getResultObject().getPersonIntroduce())) {
                tvIntroduce.setText(mBean.getResultObject().getPersonIntroduce());
            }
        }else {
            ToastUtil.showToast(mBean.getMessage());
        }


    }

    @Override
    public void onUpdatePersonInformationSuccess(EditPersonInformationBean bean) {
        // The type-1 event tells other subscribers the profile changed. This activity's own
        // subscriber acts only on type 2, so posting it here does not trigger a reload.
        if (10000==bean.getCode()){
            ToastUtil.showToast("保存成功");
            EditPersonInformationSuccessEventBean eventBean=new EditPersonInformationSuccessEventBean();
            eventBean.setSuccess(true);
            eventBean.setType(1);
            EventBus.getDefault().post(eventBean);
        }else {
            ToastUtil.showToast(bean.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.item_post:
                // Without a loaded profile there is no current value to pass, so the tap is
                // ignored.
                if (mBean == null) break;
                Intent postIntent = new Intent(this, EditPersonInformationActivity.class);
                // editType numbers used here: 1 post, 2 email, 3 address, 4 introduction.
                postIntent.putExtra("editType", 1);
                postIntent.putExtra("content", mBean.getResultObject().getApplyType());
                startActivity(postIntent);
                break;
            case R.id.item_sex:
                // Each choice updates the row at once, before the server answers, then saves only
                // userId and sex. The shown value is not rolled back if the save returns another
                // code.
                new ActionSheetDialog(this).builder().addSheetItem("男", ActionSheetDialog.SheetItemColor
                        .TextColor, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        itemSex.setTaskContent("男");
                        saveMap=new HashMap<>();
                        saveMap.put("userId",sharedUtils.getShared_info("userId",PersonInformationActivity.this));
                        saveMap.put("sex","男");
                        mPresenter.updatePersonInformation(saveMap);
                    }
                }).addSheetItem("女", ActionSheetDialog.SheetItemColor
                        .TextColor, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        itemSex.setTaskContent("女");
                        saveMap=new HashMap<>();
                        saveMap.put("userId",sharedUtils.getShared_info("userId",PersonInformationActivity.this));
                        saveMap.put("sex","女");
                        mPresenter.updatePersonInformation(saveMap);
                    }
                }).show();
                break;
            case R.id.item_email:
                if (mBean == null) break;
                Intent emailIntent = new Intent(this, EditPersonInformationActivity.class);
                emailIntent.putExtra("editType", 2);
                emailIntent.putExtra("content", mBean.getResultObject().getMail());
                startActivity(emailIntent);
                break;
            case R.id.item_address:
                if (mBean == null) break;
                Intent addressIntent = new Intent(this, EditPersonInformationActivity.class);
                addressIntent.putExtra("editType", 3);
                addressIntent.putExtra("content", mBean.getResultObject().getAddress());
                // The address editor gets both parts, matching how the row displays them joined.
                addressIntent.putExtra("addressDetail", mBean.getResultObject().getAddressDetail());
                startActivity(addressIntent);
                break;
            case R.id.rl_avatar:
                // Multi-pick mode is capped at one photo, with camera, cropping, GIFs and a
                // four-column grid.
                new PhotoPickConfig.Builder(this)
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        .maxPickSize(1)
                        .showCamera(true)
                        .clipPhoto(true)
                        .spanCount(4)
                        .showGif(true)
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(final PhotoResultBean photoResultBean) {
                                // The loading HUD opens here. The upload and compression failure
                                // paths below close it again.
                                showLoading();
                                // Cleared so that the first URL added afterwards belongs to this
                                // pick, not an earlier one.
                                urlList.clear();
                                // The picked photo is previewed right away, before it has been
                                // uploaded or saved.
                                Glide.with(PersonInformationActivity.this)
                                        .load(photoResultBean.getPhotoLists().get(0))
                                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher_round))
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(imgAvatar);
                                //压缩上传到七牛云，返回url集合，再进行上传到服务器
                                Log.e(TAG, "onResult: " + photoResultBean.getPhotoLists().size());
                                // The path list moves to an IO thread for compression, and the
                                // compressed files come back on the main thread to start the
                                // uploads.
                                Flowable.just(photoResultBean.getPhotoLists())
                                        .observeOn(Schedulers.io())
                                        .map(new Function<ArrayList<String>, List<File>>() {
                                            @Override
                                            public List<File> apply(ArrayList<String> list) throws Exception {
                                                // Luban's get() compresses synchronously and returns
                                                // the output files, which is why this step runs on
                                                // the IO scheduler.
                                                return Luban.with(PersonInformationActivity.this).load(list).get();
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<File>>() {
                                            @Override
                                            public void accept(List<File> list) throws Exception {
                                                // Each compressed file is uploaded on its own new
                                                // thread. With the one-photo limit there is normally
                                                // a single file.
                                                for (final File file : list) {
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A random UUID is used as the storage key so
                                                            // repeated uploads do not collide.
                                                            String fileKey = UUID.randomUUID().toString();
                                                            QiNiuManager.sUploadManager.put(file.getAbsolutePath(), fileKey, qiniuyunToken, new UpCompletionHandler() {
                                                                @Override
                                                                public void complete(String key, ResponseInfo info, final JSONObject response) {

                                                                    if (info.isOK()) {
                                                                        Log.e(TAG, "complete: 上传成功");
                                                                        //压缩上传完成
                                                                        try {
                                                                            // The URL is the base prefix followed directly by
                                                                            // the returned key: base "B/" and key "k" give
                                                                            // "B/k". The stored base must therefore end with any
                                                                            // separator it needs.
                                                                            String url = qiniuyunURL + response.get("key");

                                                                            Log.e(TAG, "complete: " + url);
                                                                            urlList.add(url);
                                                                            Log.e(TAG, "complete: " + urlList.size());
                                                                            Log.e(TAG, "complete: " + photoResultBean.getPhotoLists().size());
                                                                            // The save fires only when the list size reaches
                                                                            // exactly 1, so only the first successful upload of
                                                                            // a pick is saved as the portrait.
                                                                            if (urlList.size() == 1) {
                                                                                // The save is posted to the UI thread because the
                                                                                // presenter call updates this view.
                                                                                runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        saveMap=new HashMap<>();
                                                                                        saveMap.put("userId",sharedUtils.getShared_info("userId",PersonInformationActivity.this));
                                                                                        saveMap.put("portrait",urlList.get(0));
                                                                                     mPresenter.updatePersonInformation(saveMap);

                                                                                    }
                                                                                });
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } else {
                                                                        Log.e(TAG, "complete: 上传失败");
                                                                        // The HUD and toast belong to the UI, so the failure
                                                                        // is reported through runOnUiThread.
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                hideLoading();
                                                                                ToastUtil.showToast("上传失败");
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }, null);
                                                        }
                                                    }).start();

                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Compression errors end here. The HUD is closed and
                                                // no upload is started.
                                                hideLoading();
                                                ToastUtil.showToast("上传失败");
                                            }
                                        });
                            }
                        })
                        .build();
                break;
            case R.id.rl_introduce:
                // The introduction row uses the same guard and hands over the current text as the
                // other edit rows.
                if (mBean == null) break;
                Intent introduceIntent = new Intent(this, EditPersonInformationActivity.class);
                introduceIntent.putExtra("editType", 4);
                introduceIntent.putExtra("content", mBean.getResultObject().getPersonIntroduce());
                startActivity(introduceIntent);
                break;
        }
    }

    /**
     * Reacts only to successful events of type 2. It reloads the profile, then changes the same
     * event object to type 1 and posts it again. Because type 1 is ignored here, the repost does
     * not call this method again.
     */
    @Subscribe
    public void EditPersonInformationSuccess(EditPersonInformationSuccessEventBean bean) {
        if (bean.getType() == 2) {
            if (bean.isSuccess()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", sharedUtils.getShared_info("userId",PersonInformationActivity.this));
                mPresenter.getPersonInformation(map);
                bean.setType(1);
                EventBus.getDefault().post(bean);
            }
        }
    }
}
