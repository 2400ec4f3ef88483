/*
 * Lets a user write a circle post with text, up to six pictures and an optional topic, then sends
 * it through ReleaseCirclePresenter as a new post, as an edit of the post named by the "dynamicId"
 * intent extra, or as a draft. initView reads the upload prefix and token from SharedUtils, asks
 * for recommended topics and, when editing, for the existing post; the presenter answers through
 * the ReleaseCircleContract.View callbacks below. A submission runs from the publish button or the
 * back prompt into checkUserType and then releaseCircle. releaseCircle compresses local pictures
 * with Luban, uploads each one to Qiniu and sends releaseMap once every upload has succeeded. The
 * topic fields, mPicList, releaseMap, pubType and dynamicId are state shared by all of these
 * steps.
 */
package com.app.youqu.view.activity.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.AddPhotoGridAdapter;
import com.app.youqu.adapter.RecommendTopicAdapter;
import com.app.youqu.adapter.ReleaseCircleTopicAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.CircleDynamicBean;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;
import com.app.youqu.contract.ReleaseCircleContract;
import com.app.youqu.presenter.ReleaseCirclePresenter;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.utils.updatefileutils.QiNiuManager;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.ActionSheetDialog;
import com.app.youqu.weight.DialogUtils;
import com.app.youqu.weight.XGridView;
import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.utils.StringUtils;

import de.greenrobot.event.EventBus;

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

/**
 * Serves as both the click listener for its own widgets and the MVP view. mPresenter is created
 * and attached in initView, so every presenter call and callback depends on initView having run.
 */
public class ReleaseCircleActivity extends BaseMvpActivity<ReleaseCirclePresenter> implements View.OnClickListener, ReleaseCircleContract.View {

    private static final String TAG = "ReleaseCircleActivity";
    @BindView(R.id.button_backward)           ImageView buttonBackward;
    @BindView(R.id.text_title)                TextView textTitle;
    @BindView(R.id.text_edit)                 TextView textEdit;
    @BindView(R.id.edt_content)               EditText edtContent;
    @BindView(R.id.grid_addphoto)             XGridView gridAddphoto;
    @BindView(R.id.ll_agreement)              LinearLayout llAgreement;
    @BindView(R.id.img_addPic)                ImageView imgAddPic;
    @BindView(R.id.cycv_topic)                RecyclerView cycvTopic;
    @BindView(R.id.rl_topic)                  RelativeLayout rlTopic;
    /**
     * Query for the first page of recommended topics, filled once in initView.
     */
    private HashMap<String,Object>    hoteTopicMap   = new HashMap();
    /**
     * Parameters of the publish request. It is cleared before each submit attempt and then filled
     * by releaseCircle.
     */
    private HashMap<String,Object>    releaseMap     = new HashMap();
    /**
     * Parameters used to fetch the post being edited.
     */
    private HashMap<String,Object>    singleCircleMap= new HashMap();
    private AddPhotoGridAdapter                      addPhotoGridAdapter;
    /**
     * Pictures shown in the grid, mixing local file paths from the picker with remote URLs that
     * contain qiniuyunURL. The same list object is handed to addPhotoGridAdapter, so changing it
     * and then calling notifyDataSetChanged updates the grid.
     */
    private ArrayList<String> mPicList               = new ArrayList<>();
    private LinearLayoutManager                      linearLayoutManager;
    /**
     * The URL prefix serves two purposes: it tells already-uploaded pictures apart from local
     * ones, and it is prepended to the key of each new upload. The token authorizes every upload.
     */
    private  String             qiniuyunURL, qiniuyunToken;
    /**
     * Remote URLs of the new pictures uploaded during the current attempt. Completion callbacks
     * add to it.
     */
    private List<String>                             urlList = new ArrayList<>();
    /**
     * The picker callback sets this to the number of pictures just picked.
     */
    private int                                      picNum;
    private KProgressHUD                             mSubmitHud;
    /**
     * Title and id of the chosen topic. The title is put at the front of the content, and the id
     * is only sent while that title still appears in the content.
     */
    private  String                                  topicStr,topicId;
    private SharedUtils                              sharedUtils = new SharedUtils();
    /**
     * True when saving a draft from the back prompt. It adds pubType "drafts", skips the identity
     * choice and drops the type extra after success.
     */
    private boolean                                  pubType     = false;
    /**
     * Id of the post being edited, read from the intent. When empty, a new post is created; when
     * set, it is sent with the request and changes what happens after a successful publish.
     */
    private String                                   dynamicId;

    @Override
    public void initView() {
        textEdit.setVisibility(View.VISIBLE);
        textEdit.setText("发布");
        qiniuyunURL     = sharedUtils.getShared_info("qiniuyunURL", this);
        qiniuyunToken   = sharedUtils.getShared_info("qiniuyunToken", this);
        buttonBackward.setOnClickListener(this);
        textEdit      .setOnClickListener(this);
        rlTopic       .setOnClickListener(this);
        imgAddPic     .setOnClickListener(this);
        llAgreement   .setOnClickListener(this);
        initAddPhoto();
        // The presenter has to exist before the two requests below are made and before any click
        // reaches checkUserType, which calls into it.
        mPresenter = new ReleaseCirclePresenter();
        mPresenter.attachView(this);
        // Asks for page 1 of recommended topics, ten per page; getHotTopicSuccess shows them in
        // the horizontal list.
        hoteTopicMap.put("ctype",        "recommend");
        hoteTopicMap.put("pageIndex",     1);
        hoteTopicMap.put("pageSize",      10);
        //圈子标签
        mPresenter.getHotTopic(hoteTopicMap);
        //单条圈子
        dynamicId = getIntent().getStringExtra("dynamicId");
        // Only in edit mode is the existing post fetched, so that getCircleDynamicSuccess can
        // prefill the text, topic and pictures.
        if(!TextUtils.isEmpty(dynamicId)){
            singleCircleMap.put("dynamicId", dynamicId);
            singleCircleMap.put("userId", sharedUtils.getShared_info("userId", this));
            mPresenter.getCircleDynamic(singleCircleMap);
        }
    }

    @Override
    public int  getContentViewId() {
        return R.layout.activity_releasecircle;
    }

    /**
     * Builds the progress HUD with an animated custom view. showLoading and hideLoading both use
     * mSubmitHud, so this method must run before they do. The HUD can be cancelled by the user.
     */
    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        ((AnimationDrawable) imageView.getBackground()).start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imageView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(true);
    }

    @Override
    public void showLoading() {
        mSubmitHud.show();
    }
    @Override
    public void hideLoading() {
        mSubmitHud.dismiss();
    }
    /**
     * A presenter error is only shown as a toast through ToastUtil.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.showErrorToast(e);
    }
    @Override
    public void onFinish() {
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.button_backward:
                // The screen closes without asking only when the trimmed text is empty and no
                // picture is chosen. Otherwise a confirm dialog opens: confirming saves a draft,
                // and the other choice closes the screen and discards the input.
                if(TextUtils.isEmpty(edtContent.getText().toString().trim()) && (mPicList == null||mPicList.size() <=0)){
                    finish();
                }else{
                    DialogUtils.showConfirmDialog(this, "是否保存到草稿箱", getString(R.string.str_hint),
                            getString(R.string.str_affirm), getString(R.string.str_cancel),
                            new DialogUtils.DoClickListener() {
                                @Override
                                public void doSomething(String value) {
                                    // A draft always goes out as "personal", because checkUserType
                                    // checks pubType before it looks at the user type.
                                    releaseMap.clear();
                                    pubType     = true;
                                    checkUserType(sharedUtils.getShared_info("userType", ReleaseCircleActivity.this));
                                }
                                @Override
                                public void finishActivity() {
                                    ReleaseCircleActivity.this.finish();
                                }
                            });
                }
                break;
            //发送
            case R.id.text_edit:
                // The map is cleared and pubType reset so keys from an earlier attempt, such as
                // topicId or pubType, are not resent.
                releaseMap.clear();
                pubType = false;
                if(!TextUtils.isEmpty(edtContent.getText().toString().trim())){
                    checkUserType(sharedUtils.getShared_info("userType", this));
                }else{
                    ToastUtil.showToast("请输入发布的内容");
                }
                break;
            case R.id.img_addPic:
                // From the empty state up to six pictures can be picked. Later additions go
                // through the grid, which asks only for the slots still free.
                selectPic(6);
                break;
            case R.id.ll_agreement:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens the publishing-rules page, served relative to the Retrofit base URL, in
                // WebActivity.
                intent.putExtra("baseUrl", RetrofitClient.getBaseUrl() + "dist/qskxy.html");
                intent.putExtra("title", "发布规则");
                startActivity(intent);
                break;
            case R.id.rl_topic:
                // Request code 10000 is matched in onActivityResult, which reads the chosen
                // topic's "str" and "id" extras.
                startActivityForResult(new Intent(this, SearchTopicActivity.class), 10000);
                break;



        }
    }

    //热门话题
    @Override
    public void getHotTopicSuccess(HotTopicBean bean) {
        // A response code of 10000 means success; any other code shows the server message.
        if (bean.getCode() == 10000) {
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cycvTopic.setLayoutManager(linearLayoutManager);
            ReleaseCircleTopicAdapter adapter = new ReleaseCircleTopicAdapter(ReleaseCircleActivity.this, bean.getResultObject());
            cycvTopic.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecommendTopicAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Picking a topic first removes every occurrence of the previous title, then
                    // puts the new title and a space in front. Example: "#A hello" with "#B"
                    // picked becomes " hello", which is trimmed, giving "#B hello".
                    if(!TextUtils.isEmpty(topicStr) && edtContent.getText().toString().trim().contains(topicStr)){
                        edtContent.setText(edtContent.getText().toString().trim().replace(topicStr,""));
                    }
                    topicStr  = bean.getResultObject().get(position).getTitle();
                    topicId   = bean.getResultObject().get(position).getTopicId();
                    edtContent.setText(topicStr + " "+ edtContent.getText().toString().trim());
                }
            });
        } else {
            ToastUtil.showToast(bean.getMessage());
        }

    }

    //发布动态
    @Override
    public void releaseCircleSuccess(ReleaseCircleDynamicBean bean) {
        // Success in edit mode posts the response bean on the default EventBus so subscribers can
        // react, then closes the screen. A new post or a draft opens UnpublishedActivity instead.
        if (bean.getCode() == 10000) {
            if(!TextUtils.isEmpty(dynamicId)){
                EventBus.getDefault().post(bean);
                finish();
            }else{
                Intent intent=new Intent(this,UnpublishedActivity.class);
                // The "type" extra of 4 is only added for a real publish, not for a draft.
                if(!pubType){
                    intent.putExtra("type",4);
                }
                startActivity(intent);
                finish();
            }
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    //单条动态详情
    @Override
    public void getCircleDynamicSuccess(CircleDynamicBean bean) {
        // Prefills the editor from the fetched post. Its picture URLs contain qiniuyunURL, so
        // releaseCircle later sends them again without uploading. A response code other than 10000
        // is ignored without any message.
        if (bean.getCode() == 10000) {
            edtContent.setText(bean.getResultObject().getContent());
            topicId = bean.getResultObject().getTopicId();
            topicStr= bean.getResultObject().getTopicName();
            if(bean.getResultObject().getPicUrlList().size() > 0){
                for (String pic:bean.getResultObject().getPicUrlList()
                        ) {
                    mPicList.add(pic);
                }
                // The large add button and the grid switch places, just as they do when pictures
                // are picked.
                imgAddPic.setVisibility(View.GONE);
                gridAddphoto.setVisibility(View.VISIBLE);
                addPhotoGridAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAddPhoto() {
        // The adapter shares mPicList and is limited to six pictures, matching the limit used by
        // the grid click handler and by selectPic.
        addPhotoGridAdapter = new AddPhotoGridAdapter(this, mPicList, 6);
        addPhotoGridAdapter.setPicBg(666);
        gridAddphoto.setAdapter(addPhotoGridAdapter);
        gridAddphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Only a tap on the last visible child opens the picker, and it asks for the free
                // slots. Example: with 4 pictures, selectPic(2) runs. With 6 pictures nothing
                // happens.
                if (position == (parent.getChildCount() - 1)) {
                    if (mPicList.size() != 6) {
                        int num = 6 - mPicList.size();
                        selectPic(num);
                    }
                }
            }
        });
        // When the adapter reports that its pictures are cleared, the grid is hidden and the large
        // add button comes back.
        addPhotoGridAdapter.refreshInterface(new AddPhotoGridAdapter.ClearDateListener() {
            @Override
            public void refresh() {
                imgAddPic.setVisibility(View.VISIBLE);
                gridAddphoto.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens a multi-select picker with the camera, GIFs, no cropping and three columns, allowing
     * at most num pictures. The result arrives in the callback below.
     */
    private void selectPic(int num) {
        new PhotoPickConfig.Builder(this)
                .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                .maxPickSize(num)
                .showCamera(true)
                .clipPhoto(false)
                .spanCount(3)
                .showGif(true)
                .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                    @Override
                    public void onResult(PhotoResultBean result) {
                        // A list that is already full is emptied, so the new picks replace it
                        // instead of pushing it past six.
                        if (mPicList.size() >= 6) {
                            mPicList.clear();
                        }
                        // This count only lasts until the next submit attempt, because
                        // releaseCircle overwrites picNum with the number of new files.
                        picNum = result.getPhotoLists().size();

                        // If nothing is picked, the current visibility of the add button and grid
                        // stays as it is.
                        if (picNum > 0) {
                            imgAddPic.setVisibility(View.GONE);
                            gridAddphoto.setVisibility(View.VISIBLE);
                        }
                        for (String url : result.getPhotoLists()
                                ) {
                            mPicList.add(url);
                        }
                        addPhotoGridAdapter.notifyDataSetChanged();
                    }
                })
                .build();

    }

    /**
     * Picks the identity a post is sent under. A draft, or a user whose type is "1", goes straight
     * out as "personal". Any other user type gets an action sheet to choose between an ordinary
     * post and the kindergarten identity.
     */
    private void checkUserType(String userType) {

        if(pubType){
            showLoading();
            releaseCircle("personal");
        }else{
            if (userType.equals("1")) {
                showLoading();
                releaseCircle("personal");
            }else{
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("普通发布", ActionSheetDialog.SheetItemColor.TextColor, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showLoading();
                                releaseCircle("personal");
                            }
                        }).addSheetItem("幼儿园身份发布", ActionSheetDialog.SheetItemColor.TextColor, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Unlike the other branches this does not call showLoading first.
                        // releaseCircle shows it itself only when there are pictures to upload.
                        releaseCircle("kindergarten");
                    }
                }).show();
            }
        }
    }

    //发布圈子，新图片先压缩上传
    @SuppressLint("CheckResult")
    private  void  releaseCircle(final String ctype){
        // Splits the pictures by whether they contain qiniuyunURL. Example: [qiniuyunURL +
        // "a.jpg", "/sdcard/b.jpg"] gives one old picture and one new one, and only the new one is
        // compressed and uploaded.
        final ArrayList<String> newPicList=new ArrayList<>();
        final ArrayList<String> oldPicList = new ArrayList<>();
        for (String picUrl:mPicList  ) {
            if(picUrl.contains(qiniuyunURL)){
                oldPicList.add(picUrl);
            } else {
                newPicList.add(picUrl);
            }
        }
        // When there is nothing new to upload, the request is sent at once in the else branch
        // below.
        if(newPicList.size()>0){
            showLoading();
            // picNum now counts only the new local files. Each upload completion of this attempt
            // adds to the emptied urlList and compares it against this count to decide when to
            // submit.
            urlList.clear();
            picNum = newPicList.size();

            Log.e(TAG, "releaseCircle: newPicList  //"+newPicList.size());
            Log.e(TAG, "releaseCircle: oldPicList  //"+oldPicList.size());
            Log.e(TAG, "releaseCircle: picNum //" + picNum);

            // observeOn(io) moves the Luban compression of all new files off the main thread. The
            // result comes back on the main thread, where each compressed file gets its own upload
            // thread.
            Flowable.just(newPicList)
                    .observeOn(Schedulers.io())
                    .map(new Function<ArrayList<String>, List<File>>() {
                        @Override
                        public List<File> apply(ArrayList<String> paths) throws Exception {
                            return Luban.with(ReleaseCircleActivity.this).load(paths).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                           for (final  File file : files) {
                               new Thread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Each upload gets a random UUID key. The final URL is
                                       // built from the key in the server's response, not from
                                       // this local variable.
                                       String key = UUID.randomUUID().toString();
                                       QiNiuManager.sUploadManager.put(file.getAbsolutePath(), key, qiniuyunToken,
                                               new UpCompletionHandler() {
                                               @Override
                                               public void complete(final String key, ResponseInfo info, JSONObject response) {
                                                   // The completion runs once per file. Only successful
                                                   // uploads add a URL, so a single failure keeps
                                                   // urlList below picNum and no publish request is
                                                   // sent for that attempt.
                                                   if (info.isOK()) {
                                                       Log.e(TAG, "complete: 上传成功");
                                                       try {
                                                           String url = qiniuyunURL + response.get("key");
                                                           Log.e(TAG, "complete: " + url);
                                                           urlList.add(url);
                                                           Log.e(TAG, "complete: " + urlList.size());
                                                           // The last success to arrive builds the request. The
                                                           // request is assembled on the UI thread because it
                                                           // reads the EditText.
                                                           if (urlList.size() == picNum) {
                                                               runOnUiThread(new Runnable() {
                                                               @Override
                                                               public void run() {
                                                                   String pictureUrls = null;
                                                                   // If every picture was new, only the uploaded URLs
                                                                   // are joined. Otherwise the new URLs come first,
                                                                   // followed by the old ones. Example: two new and one
                                                                   // old gives "new1,new2,old1".
                                                                   if(urlList.size() == mPicList.size()){
                                                                       pictureUrls = StringUtils.join(urlList.toArray(new String[urlList.size()]), ",");
                                                                   }else {
                                                                       List<String> allUrlList = new ArrayList<>();
                                                                       allUrlList.addAll(urlList);
                                                                       allUrlList.addAll(oldPicList);
                                                                       pictureUrls = StringUtils.join(allUrlList.toArray(new String[allUrlList.size()]), ",");
                                                                   }

                                                                    Log.e(TAG, "run: selectId  ///" + pictureUrls);
                                                                   // The topic id is only attached while the chosen
                                                                   // title is still in the content, so a title the user
                                                                   // deleted also drops the topic.
                                                                   if (topicId != null && edtContent.getText().toString().trim().contains(topicStr)) {
                                                                       releaseMap.put("topicId", topicId);
                                                                   }
                                                                   if(pubType){
                                                                       releaseMap.put("pubType",  "drafts");
                                                                   }
                                                                   if(!TextUtils.isEmpty(dynamicId)){
                                                                       releaseMap.put("dynamicId",  dynamicId);
                                                                   }

                                                                   Log.e(TAG, "run: "+dynamicId );
                                                                   releaseMap.put("userId",   sharedUtils.getShared_info("userId", ReleaseCircleActivity.this));
                                                                   releaseMap.put("ctype",    ctype);
                                                                   // The untrimmed text is sent, including the topic
                                                                   // title that was put in front of it.
                                                                   releaseMap.put("content",  edtContent.getText().toString());
                                                                   releaseMap.put("pictureUrls", pictureUrls);
                                                                   mPresenter.releaseCircle(releaseMap);
                                                               }

                                                             });
                                                           }
                                                       } catch (JSONException e) {
                                                           e.printStackTrace();
                                                       }
                                                   } else {
                                                       // A failed upload hides the HUD and shows a retry
                                                       // toast. Uploads of the other files keep running on
                                                       // their own threads.
                                                       Log.e(TAG, "complete: 上传失败");
                                                       runOnUiThread(new Runnable() {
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
                            // Reached when compression or the delivery of its result throws. The
                            // loading state is cleared so the user can try again.
                            hideLoading();
                            ToastUtil.showToast("图片上传失败，请稍后重试");
                        }
            });
        }else{
            // Same rule as the upload path. The topic is attached only if its title is still in
            // the content. Pictures already uploaded are sent as they are, and there is no
            // pictureUrls key when there are no pictures.
            if(topicId != null && edtContent.getText().toString().trim().contains(topicStr) ){
                releaseMap.put("topicId", topicId);
            }
            if(oldPicList.size()>0){
                releaseMap.put("pictureUrls", StringUtils.join(oldPicList.toArray(new String[oldPicList.size()]), ","));
            }
            if(pubType){
                releaseMap.put("pubType",  "drafts");
            }
            if(!TextUtils.isEmpty(dynamicId)){
                releaseMap.put("dynamicId",  dynamicId);
            }

            // Both branches send userId, ctype and content. Here the loading state comes only from
            // the caller, since no upload step runs.
            releaseMap.put("userId",   sharedUtils.getShared_info("userId", this));
            releaseMap.put("ctype",    ctype);
            releaseMap.put("content",  edtContent.getText().toString());
            mPresenter.releaseCircle(releaseMap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the topic search result with the same rule as a tap in the recommended list: the
        // old title is removed, then the new one is put in front.
        if(resultCode == RESULT_OK && requestCode == 10000){
            if(!TextUtils.isEmpty(topicStr) && edtContent.getText().toString().trim().contains(topicStr)){
                edtContent.setText(edtContent.getText().toString().trim().replace(topicStr,""));
            }
            topicStr = data.getStringExtra("str");
            topicId  = data.getStringExtra("id");
            edtContent.setText(topicStr + " "+ edtContent.getText().toString().trim());
        }
    }

    @Override
    public boolean    onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule and dialog as the on-screen back button. For
        // this key super is not called, so Activity's default back handling in onKeyDown is
        // skipped, and the screen closes only through finish here or in the dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(TextUtils.isEmpty(edtContent.getText().toString().trim()) && (mPicList == null||mPicList.size() <=0)){
                finish();
            }else{
                DialogUtils.showConfirmDialog(this, "是否保存到草稿箱", getString(R.string.str_hint),
                        getString(R.string.str_affirm), getString(R.string.str_cancel),
                        new DialogUtils.DoClickListener() {
                            @Override
                            public void doSomething(String value) {
                                releaseMap.clear();
                                pubType     = true;
                                checkUserType(sharedUtils.getShared_info("userType", ReleaseCircleActivity.this));

                            }
                            @Override
                            public void finishActivity() {
                                ReleaseCircleActivity.this.finish();
                            }
                        });
            }
            return false;
        }
        // Every key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
