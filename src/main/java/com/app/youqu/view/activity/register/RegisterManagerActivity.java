/*
 * Collects a kindergarten manager's application and submits it through RegisterManagerPresenter: a
 * real name, a position chosen from a server dictionary, a six-character passcode and one licence
 * photo. initView reads the kindergarten id, name and phone number from the launching intent, and
 * the upload prefix and token from shared storage. onClick checks the form, then uploads the
 * picked photo on a background thread. The upload callback posts back to the UI thread to fill
 * registerMap and call saveApplyManageInfor. isApplySuccess, set once the server accepts, decides
 * where the back button leads.
 */
package com.app.youqu.view.activity.register;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.SaveApplyManageInforBean;
import com.app.youqu.contract.RegisterManagerContract;
import com.app.youqu.presenter.RegisterManagerPresenter;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.updatefileutils.QiNiuManager;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.PostDataBean;
import com.app.youqu.weight.TipsDialog;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RegisterManagerActivity
 * 管理员注册
 */
public class RegisterManagerActivity extends BaseMvpActivity<RegisterManagerPresenter> implements RegisterManagerContract.View, View.OnClickListener {

    private static final String TAG = "RegisterManagerActivity";
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.edt_passcord)
    EditText edtPasscord;
    @BindView(R.id.img_license)
    ImageView imgLicense;


    /**
     * Values passed in by the launching screen; they are copied unchanged into every application
     * request.
     */
    private String kindergartenId;
    private String kindergartenName;
    private String phoneno;

    /**
     * Parameters for the position dictionary lookup, reused across taps; the shown code only ever
     * sets its ctype entry.
     */
    private HashMap<String, Object> postDicMap = new HashMap<>();

    private KProgressHUD mSubmitHud;
    /**
     * Application parameters, filled on the UI thread just before saveApplyManageInfor; each
     * submit overwrites the same seven keys.
     */
    private HashMap<String, Object> registerMap = new HashMap<>();
    private PhotoResultBean mPhotoResultBean;
    /**
     * Becomes true once the server answers code 10000 and is never reset, so from then on the back
     * button clears activities and opens LoginActivity instead of just finishing.
     */
    private boolean isApplySuccess = false;
    /**
     * Display names from the latest dictionary reply; the picker's index maps straight back into
     * this list.
     */
    private ArrayList<String> postList = new ArrayList<>();
    /**
     * Read once in initView, so a later change in shared storage is not seen by this screen.
     */
    private String qiniuyunToken;
    private String qiniuyunURL;
    private SharedUtils sharedUtils = new SharedUtils();

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_manager;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        kindergartenId = intent.getStringExtra("kindergartenId");  //接收上级页面传递的参数：幼儿园id
        kindergartenName = intent.getStringExtra("kindergartenName");  //接收上级页面传递的参数：幼儿园名称
        phoneno = intent.getStringExtra("phoneno"); //接收上级页面传递的参数：手机号
        mPresenter = new RegisterManagerPresenter();
        mPresenter.attachView(this);
        // The stored prefix that an uploaded object's key is appended to, to form the public URL.
        qiniuyunURL = sharedUtils.getShared_info("qiniuyunURL", this);
        // Passed to every photo upload as its upload token.
        qiniuyunToken = sharedUtils.getShared_info("qiniuyunToken", this);
        btnRegister.setOnClickListener(this);
        tvPost.setOnClickListener(this);
        buttonBackward.setOnClickListener(this);
        imgLicense.setOnClickListener(this);

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        // The animation is started before the view is handed to the HUD, so it is already running
        // when the HUD appears.
        drawable.start();
        // Built as cancellable, so the user can dismiss this loading box; the other registration
        // screens build theirs as not cancellable.
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(true);
    }

    @Override
    public void showLoading() {
        // Relies on initLoadDialog having built mSubmitHud first; until then the field is null.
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
    public void onApplyManageInforSuccess(SaveApplyManageInforBean bean) {

        // Only code 10000 counts as success; any other code leaves isApplySuccess false and shows
        // nothing here.
        if (10000 == bean.getCode()) {
            isApplySuccess = true;
            // The dialog's single button only dismisses it; leaving the screen is left to the back
            // button.
            TipsDialog dialog = new TipsDialog(this).Builder();
            dialog.setBtnContent("确定")
                    .setContent("您已提交成功，请等待审核结果")
                    .setOnUpgradeClickListener(new TipsDialog.OnUpgradeClickListener() {
                        @Override
                        public void OnUpgradeClickListener() {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onPostDicSuccess(PostDataBean bean) {
        if (bean.getCode() == 10000) {
            List<PostDataBean.ResultListBean> resultList = bean.getResultList();
            // Cleared first so that repeated taps on the position field do not append the same
            // names again.
            postList.clear();
            for (int i = 0; i < resultList.size(); i++) {
                postList.add(resultList.get(i).getDataName());
            }
            // An empty dictionary shows no picker, so tvPost stays empty and the register check
            // keeps stopping at the position prompt.
            if (resultList.size() > 0) {
                // A new picker is built for each reply, so it always shows the names just
                // received.
                OptionPicker picker = new OptionPicker(this, postList);
                picker.setCanceledOnTouchOutside(true);
                picker.setShadowColor(0xFFFFFFFF, 40);
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(14);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The picked index is looked up in postList, which holds the same names in
                        // the same order the picker was given.
                        tvPost.setText(postList.get(index));
                    }
                });
                picker.show();
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:   //注册
                // The name must have at least two characters after trimming: "  Li " trims to "Li"
                // and passes, while "L" is rejected.
                if (edtName.getText().toString().trim() == null || TextUtils.isEmpty(edtName.getText().toString().trim()) || edtName.getText().toString().trim().length() < 2) {
                    ToastUtil.showToast("请输入正确的姓名");
                    return;
                }
                if (tvPost.getText().toString().trim() == null || TextUtils.isEmpty(tvPost.getText().toString().trim())) {
                    ToastUtil.showToast("请选择您的职位");
                    return;
                }

                // The passcode must be exactly six characters after trimming; five or seven both
                // get the same prompt.
                if (edtPasscord.getText().toString().trim() == null || TextUtils.isEmpty(edtPasscord.getText().toString().trim()) || edtPasscord.getText().toString().trim().length() != 6) {
                    ToastUtil.showToast("请输入通行码");
                    return;
                }
                // picList is filled only by the photo picker callback, so this stops a submit
                // before any licence has been chosen.
                if (picList == null || picList.size() <= 0) {
                    ToastUtil.showToast("请上传营业执照");
                    return;
                }
                // Loading is shown before the uploads start; the failure branch below hides it,
                // while the success path in this method does not.
                showLoading();
                Log.e(TAG, "onResult: " + picList.size());
                // 重新提交时丢弃上一次上传的地址
                urlList.clear();
                // One thread per picked path; with the picker capped at one photo this is normally
                // a single upload.
                for (String path : picList) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A random UUID as the object key gives each upload, including a retry
                            // of the same photo, a new name on the server.
                            String key = UUID.randomUUID().toString();
                            QiNiuManager.sUploadManager.put(path, key, qiniuyunToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    //response包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        Log.e(TAG, "complete: 上传成功");
                                        try {
                                            // The public URL is the stored prefix followed by the
                                            // key the server returns, so prefix P and key K give
                                            // P+K.
                                            String url = qiniuyunURL + response.get("key");
                                            Log.e(TAG, "complete: " + url);
                                            urlList.add(url);
                                            Log.e(TAG, "complete: " + urlList.size());
                                            Log.e(TAG, "complete: " + picList.size());

                                            // Submission fires only when the first URL arrives:
                                            // with one photo, urlList goes from 0 to 1 and the
                                            // request is sent once, while a size of 2 or more
                                            // never resubmits. Clearing urlList on each press is
                                            // what lets a second attempt reach 1 again.
                                            if (urlList.size() == 1) {
                                                // Switches to the UI thread because the form views
                                                // are read here and the presenter is called.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        registerMap.put("kindergartenId", kindergartenId);  //幼儿园id
                                                        registerMap.put("kindergartenName", kindergartenName); //幼儿园名称
                                                        registerMap.put("phoneno", phoneno);  //手机号
                                                        // The form is read when the upload completes, so any
                                                        // edits made while the upload runs are what gets
                                                        // sent.
                                                        registerMap.put("applyType", tvPost.getText().toString()); //申请人身份
                                                        registerMap.put("passCode", edtPasscord.getText().toString());  //通行码
                                                        registerMap.put("realName", edtName.getText().toString());  //真实姓名
                                                        // Only the first URL is sent as picUrl.
                                                        registerMap.put("picUrl", urlList.get(0));  //营业执照
                                                        mPresenter.saveApplyManageInfor(registerMap);
                                                    }
                                                });

                                            }


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // A failed upload submits nothing: the loading closes and
                                        // the user is told, so the photo can be sent again.
                                        Log.e(TAG, "complete: 上传失败");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                ToastUtil.showToast("营业执照上传失败,请重新再试");
                                            }
                                        });
                                    }
                                }
                            }, null);
                        }
                    }).start();

                }


                break;
            case R.id.tv_post:  //身份
                // Every tap on the position field queries the dictionary again; the picker opens
                // only from onPostDicSuccess.
                postDicMap.put("ctype", "zhiwei");
                mPresenter.getPostDic(postDicMap);   //查后台字典，获取前台要展示的下拉框数据


                break;
            case R.id.button_backward:
                // After a successful application, back calls removeALLActivity and opens
                // LoginActivity; before that it only finishes this screen.
                if (isApplySuccess) {
                    removeALLActivity();
                    startActivity(new Intent(RegisterManagerActivity.this, LoginActivity.class));
                } else {
                    finish();
                }
                break;
            case R.id.img_license: //营业执照
                // Multi-pick mode, but capped at one photo, with the camera offered, no cropping
                // and GIFs listed.
                new PhotoPickConfig.Builder(RegisterManagerActivity.this)
                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                        .maxPickSize(1)
                        .showCamera(true)
                        .clipPhoto(false)
                        .spanCount(4)
                        .showGif(true)
                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                            @Override
                            public void onResult(PhotoResultBean photoResultBean) {

                                // Replaces any earlier choice, so picList holds only the newest
                                // pick, whose first photo is also previewed in imgLicense.
                                picList.clear();
                                for (String url : photoResultBean.getPhotoLists()) {
                                    picList.add(url);
                                }
                                GlideEngine.getGlide(RegisterManagerActivity.this).loadSquareImage(photoResultBean.getPhotoLists().get(0), imgLicense, 7);


                            }
                        }).build();


                break;
        }

    }

    /**
     * Public URLs of finished uploads, appended from the upload callbacks and cleared at the start
     * of each register press.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Local paths of the picked licence photos; the register handler uploads each one.
     */
    private List<String> picList = new ArrayList<>();
}
