/*
 * Lets the user search circle topics and returns the chosen one to the calling activity. initView
 * attaches the presenter, requests the first page and wires the search key to a new request.
 * getCircleTopicListSuccess refills two parallel lists: titles, shown by a plain ArrayAdapter, and
 * the ids kept alongside them. Tapping a row finishes with RESULT_OK and that row's title and id
 * as extras "str" and "id". Only page 1 is ever requested, since pageIndex is only ever set to 1.
 */
package com.app.youqu.view.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.contract.SearchTopicContract;
import com.app.youqu.presenter.SearchTopicPresenter;
import com.app.youqu.utils.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    搜索话题
 */
public class SearchTopicActivity extends BaseMvpActivity<SearchTopicPresenter> implements View.OnClickListener, SearchTopicContract.View {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.list_topic)
    ListView listTopic;
    @BindView(R.id.rl_nodate)
    RelativeLayout rlNodate;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    private KProgressHUD mSubmitHud;
    private HashMap<String, Object> topicMap = new HashMap<>();
    private int pageIndex=1;
    private ArrayAdapter adapter;
    /**
     * topicList and topicIdList are filled together in the same order, so index i of one matches
     * index i of the other. topicList is also the adapter's backing list.
     */
    private List<String> topicList = new ArrayList<>();
    private List<String> topicIdList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_searchtopic;
    }

    @Override
    public void initView() {
        mPresenter = new SearchTopicPresenter();
        mPresenter.attachView(this);
        getCircleTopic(pageIndex);
        buttonBackward.setOnClickListener(this);
        // The adapter holds topicList itself, so clearing and refilling that list and then calling
        // notifyDataSetChanged updates the rows without a new adapter.
        adapter = new ArrayAdapter(SearchTopicActivity.this, android.R.layout.simple_list_item_1, topicList);
        listTopic.setAdapter(adapter);
        listTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("str", topicList.get(i));
                intent.putExtra("id", topicIdList.get(i));
                // The caller reads the picked topic from the result intent, and the row position
                // selects both the title and the id.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a request; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
//                               隐藏软键盘
                    }
                    pageIndex=1;
                    getCircleTopic(pageIndex);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void initLoadDialog() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        mSubmitHud = KProgressHUD.create(this)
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
        // Unlike the resource list, no paging state is rolled back here, since this screen asks
        // only for page 1.
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_backward:
                finish();
                break;
        }
    }

    @Override
    public void getCircleTopicListSuccess(HotTopicBean hotTopicBean) {
        // Only a code of 10000 refreshes the lists. Any other code leaves the current rows in
        // place and shows the server message.
        if (hotTopicBean.getCode() == 10000) {
            // Both lists are cleared before refilling, so results replace the previous search
            // instead of extending it.
            topicList.clear();
            topicIdList.clear();
            for (HotTopicBean.ResultObjectBean topic:hotTopicBean.getResultObject()){
                topicList.add(topic.getTitle());
                topicIdList.add(topic.getTopicId());
            }
            adapter.notifyDataSetChanged();
            // An empty result hides the list and shows the empty-state panel with its topic text.
            if (hotTopicBean.getResultObject().size() > 0) {
                rlNodate.setVisibility(View.GONE);
                listTopic.setVisibility(View.VISIBLE);
            } else {
                rlNodate.setVisibility(View.VISIBLE);
                listTopic.setVisibility(View.GONE);
                tvNodate.setText("暂无话题");
            }
        } else {
            ToastUtil.showToast(hotTopicBean.getMessage());
        }
    }

    /**
     * 获取话题搜索列表
     */
    private void getCircleTopic(int pageIndex) {
        topicMap.clear();
        // ctype is sent as "recommend" only when the search box holds non-blank text. searchName
        // goes into every request, as an empty string when the box is blank.
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())){
            topicMap.put("ctype", "recommend");
        }
        topicMap.put("pageIndex", pageIndex);
        topicMap.put("pageSize", 10);
        topicMap.put("searchName", edtSearch.getText().toString().trim());
        mPresenter.getCircleTopicList(topicMap);
    }
}
