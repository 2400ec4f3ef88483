/*
 * Edits one profile field of the signed-in user, chosen by the "editType" intent extra: job post,
 * email, residential address or personal introduction. initView reads the extras, and initTitle
 * shows and pre-fills only the widgets for that type; the post type also asks the presenter for
 * its option list right away. Tapping the post row fetches options, which onPostDataSuccess shows
 * in a wheel picker. The address row opens a province, city and district picker. Submit checks the
 * field and sends a parameter map through the presenter, and on server code 10000 onUpDateSuccess
 * posts an EventBus event and closes the screen.
 */
package com.app.youqu.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.JsonBean;
import com.app.youqu.contract.EditPersonInformationContract;
import com.app.youqu.event.EditPersonInformationSuccessEventBean;
import com.app.youqu.presenter.EditPersonInformationPresenter;
import com.app.youqu.utils.GetJsonDataUtil;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the MVP view, so the presenter calls back showLoading, hideLoading, onError,
 * onUpDateSuccess and onPostDataSuccess, and the same object handles its own clicks.
 */
public class EditPersonInformationActivity extends BaseMvpActivity<EditPersonInformationPresenter> implements EditPersonInformationContract.View, View.OnClickListener {


    private static final String TAG = "EditPersonInformationAc";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.rl_introduce)
    RelativeLayout mRlIntroduce;
    @BindView(R.id.edt_introduce)
    EditText mEdtIntroduce;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Created by initLoadDialog, which must run before the presenter calls showLoading or
     * hideLoading.
     */
    private KProgressHUD mSubmitHud;
    private SharedUtils sharedUtils = new SharedUtils();
    /**
     * One of the EDIT_ constants, or -1 when the extra is absent; with -1 no widget group is shown
     * and submit sends only the userId.
     */
    private int editType;
    /**
     * Current value from the "content" extra, used to pre-fill whichever widget the edit type
     * shows.
     */
    private String editContent;

    /**
     * Expected values of the "editType" extra; each selects one widget group in initTitle and one
     * check branch in onClick.
     */
    private static final int EDIT_POST = 1;//职位
    private static final int EDIT_EMAIL = 2;//邮箱
    private static final int EDIT_ADDRESS = 3;//居住地址
    private static final int EDIT_INTRODUCE = 4;//个人简介

    /**
     * Post names from the latest onPostDataSuccess, cleared and refilled on each response, so a
     * picker index maps straight to an entry here.
     */
    private ArrayList<String> postList = new ArrayList<>();

    // 省
    private String mProvince;
    // 市
    private String mCity;
    // 城镇
    private String mTown;
    // 详细地址
    private String addressDetail;
    /**
     * Filled by initJsonData; options2Items and options3Items run in parallel with options1Items,
     * so index i in each list refers to the same province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parser thread, created at most once by mHandler on MSG_LOAD_DATA and never reset to null, so
     * parsing runs at most once per activity instance.
     */
    private Thread thread;
    private final int MSG_LOAD_DATA = 0x0001;
    private final int MSG_LOAD_SUCCESS = 0x0002;
    private final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Must be initialised with this activity (done first in initView) before showCityPicker is
     * called.
     */
    private CityPickerView mPicker = new CityPickerView();


    @Override
    public int getContentViewId() {
        return R.layout.activity_editpersoninformation;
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
    public void initView() {
        mPicker.init(EditPersonInformationActivity.this);
        // The presenter has to be attached before initTitle runs, because the post type calls
        // mPresenter.getPostData from there.
        mPresenter = new EditPersonInformationPresenter();
        mPresenter.attachView(this);
        editType = getIntent().getIntExtra("editType", -1);
        editContent = getIntent().getStringExtra("content");
        // Read only by the address type, to pre-fill the detail text box.
        addressDetail = getIntent().getStringExtra("addressDetail");

        initTitle(editType);
        buttonBackward.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        llPost.setOnClickListener(this);
        llAddress.setOnClickListener(this);

    }

    @Override
    public void initLoadDialog() {
        //初始化上传或获取时对话框
        ImageView imgView = new ImageView(this);
        // The animation is started once here and keeps running inside the custom view;
        // setCancellable(false) keeps the user from dismissing the dialog while a request is
        // running.
        imgView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgView.getBackground();
        animationDrawable.start();
        mSubmitHud = KProgressHUD.create(this)
                .setLabel(getString(R.string.loadingText))
                .setCustomView(imgView)
                .setBackgroundColor(getResources().getColor(R.color.colorWhite))
                .setCancellable(false);

    }

    @Override
    public void onUpDateSuccess(EditPersonInformationBean bean) {
        // Any code other than 10000 shows the server message and leaves the screen open, so the
        // user can edit and submit again.
        if (10000 == bean.getCode()) {
            ToastUtil.showToast("个人资料更新成功");
            //回传个人资料更新成功事件到我的上，刷新数据
            EditPersonInformationSuccessEventBean eventBean = new EditPersonInformationSuccessEventBean();
            eventBean.setSuccess(true);
            eventBean.setType(2);
            EventBus.getDefault().post(eventBean);
            finish();
        } else {
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void onFinish() {
        
    }

    @Override
    public void onPostDataSuccess(PostDataBean bean) {
        // A non-success code does nothing here: no toast and no picker.
        if (bean.getCode() == 10000) {
           List<PostDataBean.ResultListBean> resultList = bean.getResultList();
            postList.clear();
            // Names are copied in server order, so the index the picker reports is also an index
            // into postList.
            for (int i = 0; i<resultList.size(); i++){
                postList.add(resultList.get(i).getDataName());
            }
            // An empty result still clears postList but opens no picker.
            if (resultList.size() > 0) {
                final OptionPicker picker = new OptionPicker(EditPersonInformationActivity.this, postList);
                picker.setCanceledOnTouchOutside(true);
                picker.setShadowColor(Color.WHITE, 40);
                // The wheel starts on the second entry (index 1), not the first.
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(14);
                picker.setDividerColor(getResources().getColor(R.color.mainColor));
                picker.setTextColor(getResources().getColor(R.color.mainColor));
                picker.setCancelTextColor(getResources().getColor(R.color.mainColor));
                picker.setSubmitTextColor(getResources().getColor(R.color.mainColor));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Only the label changes; submit later reads the chosen post back from
                        // tvPost.
                        tvPost.setText(postList.get(index));
                    }
                });
                picker.show();
            }
        }
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward://返回
                finish();
                break;
            case R.id.btn_submit://完成
                HashMap<String, Object> params = new HashMap<>();
                // Every update carries the stored userId, and the edit-type branch below adds one
                // field, or two for the address.
                params.put("userId", sharedUtils.getShared_info("userId", this));
                switch (editType) {
                    case EDIT_POST:
                        // Checks use trimmed text, so input made only of spaces is rejected, and
                        // the early return skips the network call.
                        if (TextUtils.isEmpty(tvPost.getText().toString().trim())) {
                            ToastUtil.showToast("保存信息不能为空");
                            return;
                        }
                        params.put("applyType", tvPost.getText().toString().trim());
                        break;
                    case EDIT_EMAIL:
                        if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
                            ToastUtil.showToast("保存信息不能为空");
                            return;
                        }
                        params.put("mail", mEdtContent.getText().toString().trim());
                        break;
                    case EDIT_ADDRESS:
                        // The region is checked before the detail line, so with both empty only
                        // the region prompt shows. For example, region "X  Y  Z" and detail " 12 "
                        // send address "X  Y  Z" and addressDetail "12".
                        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                            ToastUtil.showToast("请选择城市地区");
                            return;
                        } else if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
                            ToastUtil.showToast("请输入详细地址");
                            return;
                        }
                        params.put("address", tvAddress.getText().toString().trim());
                        params.put("addressDetail", mEdtContent.getText().toString().trim());
                        break;
                    case EDIT_INTRODUCE:
                        if (TextUtils.isEmpty(mEdtIntroduce.getText().toString().trim())) {
                            ToastUtil.showToast("保存信息不能为空");
                            return;
                        }
                        params.put("personIntroduce", mEdtIntroduce.getText().toString().trim());
                        break;
                }
                mPresenter.upDatePersonInformation(params);
                break;
            case R.id.ll_address://地址
                // On every tap a fresh config, with Beijing as the default province, and a fresh
                // listener are set before the picker opens.
                CityConfig cityConfig = new CityConfig.Builder()
                        .province("北京")
                        .build();
                mPicker.setConfig(cityConfig);

                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A partial selection is ignored. A full one writes the three names joined
                        // by two spaces and clears the detail box, so detail typed for the old
                        // region is not kept.
                        if (province != null && city != null && district != null) {
                            tvAddress.setText(province.toString() + "  " + city.toString() + "  " + district.toString());
                            mEdtContent.setText("");
                           
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.showToast("已取消");
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.ll_post:
                HashMap<String, Object> params1 = new HashMap<>();
                // Same request that initTitle sends for the post type; the reply arrives in
                // onPostDataSuccess, which opens the picker.
                params1.put("ctype", "zhiwei");
                mPresenter.getPostData(params1);

                break;


        }
    }

    /**
     * Makes visible only the widget group for the given type and pre-fills it from the extras. A
     * value outside the four constants shows nothing and leaves the title at its layout default.
     */
    private void initTitle(int editType) {
        switch (editType) {
            case EDIT_POST:
                textTitle.setText("修改职位");
                tvPost.setText(editContent);
                mTvTips.setVisibility(View.VISIBLE);
                llPost.setVisibility(View.VISIBLE);

                // Requesting options on entry means the post picker pops up as soon as the list
                // arrives.
                HashMap<String, Object> params = new HashMap<>();
                params.put("ctype", "zhiwei");
                mPresenter.getPostData(params);

                break;
            case EDIT_EMAIL:
                textTitle.setText("修改邮箱");
                mTvTitle.setText("邮箱");
                mEdtContent.setHint("请输入邮箱号");
                mEdtContent.setText(editContent);
                mLlContent.setVisibility(View.VISIBLE);
                break;
            case EDIT_ADDRESS:
                textTitle.setText("修改地址");
                mTvTitle.setText("具体地址");
                mEdtContent.setHint("如道路、门牌号、小区、楼栋号单元室等");
                // For addresses, editContent is the region label and addressDetail the free-text
                // line, matching the two parameters sent on submit.
                tvAddress.setText(editContent);
                mEdtContent.setText(addressDetail);
                mLlContent.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                break;
            case EDIT_INTRODUCE:
                textTitle.setText("个人简介");
                mEdtIntroduce.setText(editContent);
                mRlIntroduce.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Flattens the bundled province.json into the three parallel option lists, then posts
     * MSG_LOAD_SUCCESS; it runs on the thread that mHandler starts.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {                         //遍历省份
            ArrayList<String> CityList = new ArrayList<>();                 //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();      //该省的所有地区列表（第三级）

            // For example, a province whose cities are A (areas x, y) and B (no areas) adds [A, B]
            // to options2Items and [[x, y], [""]] to options3Items.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {            //遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);                                     //添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();                //该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {      //该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);                      //添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);               //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }
    /**
     * Parses a JSON array text into JsonBean objects one element at a time with fastjson. On any
     * exception it posts MSG_LOAD_FAILED and returns the beans parsed so far, so the result can be
     * partial or empty but is not null.
     */
    public ArrayList<JsonBean> parseData(String result) {//fastjson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                JsonBean bean = JSON.parseObject(object.toString(), JsonBean.class);
                detail.add(bean);
            }


        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        Log.e(TAG, "parseData: " + detail.size());
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    break;

                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };
}
