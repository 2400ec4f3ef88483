/*
 * Collects a garden repair request with a title, optional detail, contact, phone, address and up
 * to five photos, and submits it through RepairGardenPresenter. initView attaches the presenter,
 * wires the submit button and photo grid, and pre-fills fields from SharedUtils, including the
 * upload URL prefix and token. On submit, onClick checks the fields, compresses the photos with
 * Luban on an IO thread, and uploads each file to Qiniu on its own thread. Once the number of
 * returned URLs equals picNum, it builds the request map on the UI thread and sends it.
 * onSaveSuccess reports the server's answer.
 */
package com.app.youqu.view.fragment.gradenservice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AddPhotoGridAdapter;
import com.app.youqu.base.BaseMvpFragment;
import com.app.youqu.bean.RepairGardenBean;
import com.app.youqu.contract.RepairGardenContract;
import com.app.youqu.presenter.RepairGardenPresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.updatefileutils.QiNiuManager;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.weight.XGridView;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.StringUtils;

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

public class RepairGardenFragment extends BaseMvpFragment<RepairGardenPresenter> implements View.OnClickListener, RepairGardenContract.View {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.grid_addphoto)
    XGridView gridAddphoto;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_repairaddress)
    EditText edtRepairaddress;
    @BindView(R.id.tv_kindergartenName)
    TextView tvKindergartenName;
    @BindView(R.id.edt_title)
    EditText editTitle;
    /**
     * Photo paths picked so far. The list is passed to AddPhotoGridAdapter, and
     * notifyDataSetChanged is called after each change so the grid is redrawn.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    private static  final  String TAG = "RepairGardenFragment";

    private AddPhotoGridAdapter addPhotoGridAdapter;
    //维修图片数量
    private int picNum;
    /**
     * Prefix placed in front of each uploaded file's key to form the picture URL sent to the
     * server. It is read once in initView.
     */
    private String qiniuyunURL;
    private String qiniuyunToken; //七牛的Token
    /**
     * URLs filled in by the upload callbacks during a submit. The request is built only when its
     * size equals picNum.
     */
    private List<String> urlList = new ArrayList<>();

    private SharedUtils sharedUtils = new SharedUtils();

    /**
     * Progress overlay assigned only in initLoadDialog. showLoading and hideLoading call it
     * directly, so they rely on that method having run before any submit.
     */
    private KProgressHUD mSubmitHud;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repairgarden;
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
    protected void initView(View view) {

        // The presenter is created and attached here, before the submit button gets its listener,
        // so saveRepairAppointmentBuy always has an attached view to report to.
        mPresenter = new RepairGardenPresenter();
        mPresenter.attachView(this);
        btnSubmit.setOnClickListener(this);
        initAddPhoto();
        /*****设置信息*****/
        edtContact.setText(sharedUtils.getShared_info("nickName",getActivity()));
        edtPhone.setText(sharedUtils.getShared_info("mobile",getActivity()));
        tvKindergartenName.setText(sharedUtils.getShared_info("kindergartenName",getActivity()));
        // The address is filled only when a saved value exists; otherwise the field stays as the
        // layout defines it.
        if(!TextUtils.isEmpty(sharedUtils.getShared_info("address",getActivity()))){
            edtRepairaddress.setText(sharedUtils.getShared_info("address",getActivity()));
        }
        // The upload prefix and token are read once here, and every later upload in this fragment
        // uses these values.
        qiniuyunURL = sharedUtils.getShared_info("qiniuyunURL",getActivity());
        qiniuyunToken = sharedUtils.getShared_info("qiniuyunToken",getActivity());
    }

    @Override
    protected void initLoadDialog() {
        // The loading animation is started on the image before the overlay ever shows it.
        // setCancellable(false) keeps the user from dismissing the overlay while a submit is
        // running.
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
    public void onSaveSuccess(RepairGardenBean repairGardenBean) {
        // The overlay is dismissed for either outcome. When the code equals 10000, this opens
        // EnvironmentCaseDetailsActivity with the link from resultObject and finishes the host
        // activity. For any other code it shows the server's message and leaves the form as
        // filled, so the user can submit again.
        hideLoading();
        if(10000 == repairGardenBean.getCode()) {
            ToastUtil.showToast("我们已收到您的维修信息,请等待维修人员到园服务");
            Intent intent = new Intent(getActivity(), EnvironmentCaseDetailsActivity.class);
            intent.putExtra("detailsUrl",repairGardenBean.getResultObject().getLinkUrl());
            startActivity(intent);
            getActivity().finish();
        }else{
            ToastUtil.showToast(repairGardenBean.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The map is final so the upload callbacks below can fill it. It is sent only
                // after every photo has a URL.
                final HashMap map = new HashMap<>();
                // The checks run in a fixed order: title, photos, contact, phone, address. Only
                // the first failing one is reported, and the detail text is never required. The
                // contact field is tested without trim, so a name of only spaces passes.
                if(!TextUtils.isEmpty(editTitle.getText().toString().trim())){
                    if(mPicList.size() > 0){
                        if(!TextUtils.isEmpty(edtContact.getText().toString())){
                            if(!TextUtils.isEmpty(edtPhone.getText().toString().trim())){
                                if(!TextUtils.isEmpty(edtRepairaddress.getText().toString().trim())){
                                    showLoading();
                                    // 以本次要上传的全部图片为准，并丢弃上次提交残留的地址
                                    picNum = mPicList.size();
                                    urlList.clear();
                                    //执行压缩
                                    Flowable.just(mPicList)
                                            .observeOn(Schedulers.io())
                                            .map(new Function<ArrayList<String>, List<File>>() {
                                                @Override
                                                public List<File> apply(ArrayList<String> list) throws Exception {
                                                    // Luban compresses every path in the list on the IO
                                                    // scheduler chosen above and returns the resulting
                                                    // files. Any exception here goes to the error
                                                    // consumer at the end of the chain, so no upload
                                                    // starts.
                                                    return Luban.with(getActivity()).load(list).get();
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<List<File>>() {
                                                @Override
                                                public void accept(final List<File> files) throws Exception {
                                                    // Each compressed file gets its own thread and its
                                                    // own upload. Completions can arrive in any order,
                                                    // so the order of urlList follows finishing order,
                                                    // not pick order.
                                                    for (final File file : files) {
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // A fresh random UUID is used as the storage key for
                                                                // each file, so two uploads in one submit never
                                                                // share a key.
                                                                String key = UUID.randomUUID().toString();
                                                                QiNiuManager.sUploadManager.put(file.getAbsolutePath(), key, qiniuyunToken,
                                                                        new UpCompletionHandler() {
                                                                            @Override
                                                                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                                                                // A failed upload adds no URL, so the count never
                                                                                // reaches picNum and no request is sent for this
                                                                                // submit; the loading overlay goes and the user is told.
                                                                                if (info.isOK()) {
                                                                                    Log.e(TAG, "complete: 上传成功");
                                                                                    try {
                                                                                        // The URL is the saved prefix followed by the key
                                                                                        // from the response. For example, a prefix ending in
                                                                                        // a slash and a returned key abc give that prefix
                                                                                        // followed by abc.
                                                                                        String url = qiniuyunURL + res.get("key");
                                                                                        Log.e(TAG, "complete: " + url);
                                                                                        urlList.add(url);
                                                                                        Log.e(TAG, "complete: " + urlList.size());
                                                                                        //判断上传成功的图片和发送回来的图片的数量是否一致，一致就调用接口
                                                                                        if (urlList.size() == picNum) {
                                                                                            // The last upload switches to the UI thread because
                                                                                            // the following code reads the EditTexts and calls
                                                                                            // the presenter. The phone length is checked only
                                                                                            // here, after every photo is already uploaded. For
                                                                                            // example, a 10-digit number uploads all photos,
                                                                                            // then hides the overlay, shows the toast and sends
                                                                                            // nothing.
                                                                                            getActivity().runOnUiThread(new Runnable() {

                                                                                                @Override
                                                                                                public void run() {
                                                                                                    //获取图片的集合
                                                                                                    if(edtPhone.getText().toString().trim().length() == 11){
                                                                                                        // All URLs are joined with commas; for example,
                                                                                                        // three URLs a, b and c become "a,b,c".
                                                                                                        String picUrls = StringUtils.join(urlList.toArray(new String[urlList.size()]),",");
                                                                                                        map.put("type", "repair");
                                                                                                        map.put("content", editTitle.getText().toString());
                                                                                                        map.put("picture", picUrls);
                                                                                                        // detailDesc is added only when the detail field has
                                                                                                        // non-blank text, so an empty detail sends no such
                                                                                                        // key.
                                                                                                        if(!TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                                                                                                            map.put("detailDesc", edtContent.getText().toString());
                                                                                                        }
                                                                                                        map.put("yourKindergarten", tvKindergartenName.getText().toString());
                                                                                                        map.put("linkPhone", edtPhone.getText().toString());
                                                                                                        map.put("linkMan", edtContact.getText().toString());
                                                                                                        map.put("tag", edtRepairaddress.getText().toString());
                                                                                                        // userId is read from SharedUtils at send time
                                                                                                        // rather than kept in a field.
                                                                                                        map.put("userId", sharedUtils.getShared_info("userId", getActivity()));
                                                                                                        // The presenter's reply arrives in onSaveSuccess,
                                                                                                        // which dismisses the overlay shown at the start of
                                                                                                        // the submit.
                                                                                                        mPresenter.saveRepairAppointmentBuy(map);
                                                                                                    }else{
                                                                                                        hideLoading();
                                                                                                        ToastUtil.showToast("请输入正确的手机号");
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }else{
                                                                                    Log.e(TAG, "complete: 上传失败");
                                                                                    // This switches to the UI thread because the overlay
                                                                                    // and toast must be touched there. Each failed file
                                                                                    // runs this, so several failures show several
                                                                                    // toasts.
                                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            hideLoading();
                                                                                            ToastUtil.showToast("图片上传失败，请稍后重试");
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
                                                    // The photos could not be compressed, e.g. a file is unreadable.
                                                    hideLoading();
                                                    ToastUtil.showToast("图片上传失败，请稍后重试");
                                                }
                                            });
                                }else{
                                    ToastUtil.showToast("维修地址不能为空");
                                }
                            }else{
                                ToastUtil.showToast("联系人电话不能为空");
                            }
                        }else{
                            ToastUtil.showToast("联系人不能为空");
                        }
                    }else{
                        ToastUtil.showToast("请上传维修的物品照片");
                    }
                }else{
                    ToastUtil.showToast("维修项目不能为空");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 初始化添加图片布局
     */
    private void initAddPhoto() {
        // The adapter gets the shared photo list and a limit of 5, the same limit the click
        // handler below enforces.
        addPhotoGridAdapter = new AddPhotoGridAdapter(getActivity(), mPicList,5);
        gridAddphoto.setAdapter(addPhotoGridAdapter);
        gridAddphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child of the grid is treated as the add-photo cell. With 2 photos,
                // tapping it opens the picker for at most 3 more; with 5 photos, nothing opens.
                if (position == parent.getChildCount() - 1) {
                    // 点击的是”添加图片“(最后一个item)
                    if (mPicList.size() != 5) {
                        int size = 5 - mPicList.size();
                        selectPic(size);
                    }
                }
            }
        });
    }

    //选择图片
    private void selectPic(int size) {
        //选择图片框
        PhotoPickConfig.Builder builder = new PhotoPickConfig.Builder(getActivity())
                .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)// 多选
                .maxPickSize(size)// 最多选择几项
                .showCamera(true)// 是否显示照相机
                .clipPhoto(false)// 是否裁剪
                .spanCount(4)
                .showGif(true);

        // The result callback is registered before build(), which is called at the end of this
        // chain.
        builder.setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
            @Override
            public void onResult(PhotoResultBean photoBean) {

                Log.e(TAG, "onResult: "+photoBean.getPhotoLists().size() );
                // When the list already holds 5 or more paths, it is emptied first, so a new pick
                // replaces the photos instead of adding to them. Because maxPickSize is 5 minus
                // the current count, a pick normally keeps the list at 5 or fewer.
                if (mPicList.size() >= 5) mPicList.clear();
                // picNum is set to the size of this batch only. onClick resets it to the full list
                // size before uploading, so this value is never the one compared. For example,
                // picking 2 and then 3 photos sets picNum to 3 here but 5 at submit.
                picNum = photoBean.getPhotoLists().size();
                for (String picStr : photoBean.getPhotoLists()) {
                    Log.e(TAG, "onResult: "+picStr );
                    mPicList.add(picStr);
                }
                // The adapter is told to redraw so the new photos and the add cell appear in the
                // grid.
                addPhotoGridAdapter.notifyDataSetChanged();
            }
        }).build();
    }
}
