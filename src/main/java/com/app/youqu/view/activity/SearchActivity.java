/*
 * Drives a search screen with two modes, chosen by a tab and held in ctype as "ycm" or "hjcs". On
 * start it asks the presenter for hot terms and saved history. These come back through
 * onHotSearchSuccess and onHistorySuccess and fill two tag flows. Each change in the search box
 * sends the text and the current ctype to the presenter, and onAssociateWordSuccess shows the
 * suggestions in a list. A tap on a hot term, a history entry or a suggestion opens
 * PlayAidsActivity for "ycm" or EnvironmentcreationSearchActivity for "hjcs", passing the term as
 * the "searchName" extra. History is read, cleared and added to through NewFileUtils.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.SearchTextAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.AssociateWordBean;
import com.app.youqu.bean.HistorySearchBean;
import com.app.youqu.bean.HotSearchBean;
import com.app.youqu.contract.SearchContract;
import com.app.youqu.presenter.SearchPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.utils.repository.NewFileUtils;
import com.app.youqu.view.activity.gardenpurchase.PlayAidsActivity;
import com.app.youqu.weight.DialogUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {
    @BindView(R.id.tagFlow_Recommend)
    TagFlowLayout mTagFlowRecommend;
    @BindView(R.id.tagFlow_History)
    TagFlowLayout mTagFlowHistroy;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_search)
    EditText edtSearch;
    @BindView(R.id.list_search)
    ListView listSearch;
    @BindView(R.id.rl_history)
    RelativeLayout mRlHistroy;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    private KProgressHUD mSubmitHud;
    /**
     * Hot terms shown in the recommend flow. onHotSearchSuccess appends to this list, and the
     * recommend tag click reads it by position.
     */
    private List<String> recommendList = new ArrayList<>();
    /**
     * Latest history array from the presenter. It is replaced on each reload, and the history tag
     * clicks index into whichever array is current.
     */
    private String[] historyList;
    /**
     * Intent extra read once in initView. Only "hjcs" selects the second tab; any other value, or
     * none, selects the first.
     */
    private String type;
    private TagAdapter<String> historyAdapter;
    private TagAdapter<String> recommendAdapter;
    private SearchTextAdapter searchAdapter;
    /**
     * Current mode. The shown code only ever sets it to "ycm" or "hjcs", so one navigation branch
     * always runs. Every suggestion request and every tap reads it, so it must follow the selected
     * tab.
     */
    private String ctype = "ycm";
    /**
     * Parameters reused for every suggestion request. Paging is put once in initView, while ctype
     * and keyWord are overwritten before each call.
     */
    private HashMap<String, Object> searchMap = new HashMap<>();
    /**
     * History edit state. A long-press sets it to true and records the pressed tag in mPosition.
     * Only a confirmed single delete sets it back to false.
     */
    private boolean isEdit = false;
    private int mPosition;


    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before the two loads below, because their results
        // are delivered to this view's callbacks.
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        mPresenter.getHotSearch();
        mPresenter.getHistorySearch(this);
        mTvCancel.setOnClickListener(this);
        mImgDelete.setOnClickListener(this);
        searchMap.put("pageIndex", 1);
        searchMap.put("pageSize", 100);
        tabLayout.addTab(tabLayout.newTab().setText("园采买"));
        tabLayout.addTab(tabLayout.newTab().setText("环境创设"));
        //判断类型是点击需求发布采购还是环境创设进入搜索界面
        if (!TextUtils.isEmpty(type)) {
            // The initial tab is selected before the selection listener is added below, so this
            // preselection sends no request, and ctype is set here by hand. Example: type "hjcs"
            // gives ctype "hjcs" and tab 1. Type null keeps ctype "ycm" with tab 0.
            if (type.equals("hjcs")) {
                ctype = "hjcs";
                tabLayout.getTabAt(1).select();
            } else {
                tabLayout.getTabAt(0).select();
            }
        } else {
            tabLayout.getTabAt(0).select();
        }

        //根据tab切换的状态，去搜索相应类型的serch
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs always updates ctype. If the box holds text, it re-queries
                // suggestions for the new mode using the trimmed text. With an empty box, only
                // ctype changes and the list stays as it is.
                int position = tab.getPosition();
                String keyWord = edtSearch.getText().toString().trim();
                switch (position) {
                    case 0:
                        ctype = "ycm";
                        if (!TextUtils.isEmpty(keyWord)) {
                            searchMap.put("ctype", ctype);
                            searchMap.put("keyWord", keyWord);
                            mPresenter.getAssociateWord(searchMap);
                        }
                        break;
                    case 1:
                        ctype = "hjcs";
                        if (!TextUtils.isEmpty(keyWord)) {
                            searchMap.put("ctype", ctype);
                            searchMap.put("keyWord", keyWord);
                            mPresenter.getAssociateWord(searchMap);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //监听输入框的搜索
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change sends a request, so typing "abc" fires three of them. The
                // untrimmed CharSequence is stored as keyWord, unlike the tab listener, which
                // stores trimmed text. Clearing the box hides the list instead of sending a query.
                if (!TextUtils.isEmpty(s)) {
                    searchMap.put("ctype", ctype);
                    searchMap.put("keyWord", s);
                    mPresenter.getAssociateWord(searchMap);
                } else {
                    listSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void initLoadDialog() {
        final ImageView imageView = new ImageView(this);
        // showLoading and hideLoading need initLoadDialog to have run first, or they hit a null
        // field.
        imageView.setBackgroundResource(R.drawable.loading_animation);
        // The cast relies on loading_animation being an animation drawable. The animation is
        // started here, before the HUD wraps the image as its custom view.
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();

        // Because the HUD is not cancellable, only hideLoading can close it once it is shown.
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
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onHotSearchSuccess(HotSearchBean searchBean) {
        // Terms are appended rather than replaced, so a second result would follow the first.
        // initTagFlow builds the adapter only on its first call.
        for (String str : searchBean.getResultList()) {
            recommendList.add(str);
        }
        initTagFlow();
    }

    @Override
    public void onHistorySuccess(HistorySearchBean historyBean) {
        // An empty array hides the whole history section. A non-empty one gets a fresh adapter
        // over the array, so rebuilt tags start with their remove icons hidden.
        historyList = historyBean.getHistoryList();
        if (historyBean.getHistoryList().length == 0) {
            mRlHistroy.setVisibility(View.GONE);
            mTagFlowHistroy.setVisibility(View.GONE);
        } else {
            mRlHistroy.setVisibility(View.VISIBLE);
            mTagFlowHistroy.setVisibility(View.VISIBLE);
            historyAdapter = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, final int position, String t) {
                    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tagflow, mTagFlowHistroy, false);
                    final TextView tvPlace = view.findViewById(R.id.tv_place);
                    final ImageView imgRemove = view.findViewById(R.id.item1_img_remove);

                    tvPlace.setText(t);
                    imgRemove.setVisibility(View.GONE);
                    // A long-press puts this tag into edit mode: it records the position and shows
                    // this tag's remove icon. Icons already shown on other tags stay visible.
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mPosition = position;
                            imgRemove.setVisibility(View.VISIBLE);
                            isEdit = true;
                            return true;
                        }
                    });
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In edit mode, only a tap on the long-pressed tag asks to delete it.
                            // A tap on any other tag searches as usual, and edit mode stays on.
                            // Example: after a long-press on tag 2, tapping tag 0 searches
                            // historyList[0], and a later tap on tag 2 still asks to delete.
                            if (isEdit) {
                                if (mPosition == position) {
                                    DialogUtils.showConfirmDialog(SearchActivity.this, getString(R.string.str_really_clear_search_history2), getString(R.string.str_hint), getString(R.string.str_affirm), getString(R.string.str_cancel), new DialogUtils.DoClickListener() {
                                        @Override
                                        public void doSomething(String doWhat) {
                                            // Deletes the entry by its displayed text, then
                                            // reloads history so that onHistorySuccess rebuilds
                                            // the flow from the stored list.
                                            NewFileUtils.clearSingle(SearchActivity.this, tvPlace.getText().toString());
                                            mPresenter.getHistorySearch(SearchActivity.this);
                                            isEdit = false;
                                        }

                                        @Override
                                        public void finishActivity() {

                                        }
                                    });
                                } else {
                                    if (ctype.equals("ycm")) {
                                        Intent intent = new Intent(SearchActivity.this, PlayAidsActivity.class);
                                        intent.putExtra("searchName", Arrays.asList(historyList).get(position));
                                        startActivity(intent);
                                    } else if (ctype.equals("hjcs")) {
                                        Intent intent = new Intent(SearchActivity.this, EnvironmentcreationSearchActivity.class);
                                        intent.putExtra("searchName", Arrays.asList(historyList).get(position));
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // Outside edit mode, every tap searches the tapped entry in the
                                // current mode.
                                if (ctype.equals("ycm")) {
                                    Intent intent = new Intent(SearchActivity.this, PlayAidsActivity.class);
                                    intent.putExtra("searchName", Arrays.asList(historyList).get(position));
                                    startActivity(intent);
                                } else if (ctype.equals("hjcs")) {
                                    Intent intent = new Intent(SearchActivity.this, EnvironmentcreationSearchActivity.class);
                                    intent.putExtra("searchName", Arrays.asList(historyList).get(position));
                                    startActivity(intent);
                                }
                            }

                        }
                    });
                    return view;
                }
            };
            mTagFlowHistroy.setAdapter(historyAdapter);
        }
    }

    @Override
    public void onAssociateWordSuccess(final AssociateWordBean bean) {
        // Only a response code of 10000 is handled. Any other code leaves the list and its
        // visibility unchanged, and a null or empty result hides the list.
        if (bean.getCode() == 10000) {
            if (bean.getResultObject() != null && bean.getResultObject().size() > 0) {
                listSearch.setVisibility(View.VISIBLE);
                // A new adapter and click listener are installed for each response. The listener
                // reads from this response's bean, so positions match the rows shown.
                searchAdapter = new SearchTextAdapter(this, bean.getResultObject());
                listSearch.setAdapter(searchAdapter);
                listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (ctype.equals("ycm")) {
                            Intent intent = new Intent(SearchActivity.this, PlayAidsActivity.class);
                            intent.putExtra("searchName", bean.getResultObject().get(position));
                            startActivity(intent);
                        } else if (ctype.equals("hjcs")) {
                            Intent intent = new Intent(SearchActivity.this, EnvironmentcreationSearchActivity.class);
                            intent.putExtra("searchName", bean.getResultObject().get(position));
                            startActivity(intent);
                        }
                        // The chosen suggestion is saved to history after the navigation starts,
                        // in either mode. Taps on hot terms or history entries are not saved here.
                        NewFileUtils.saveAllHistory(SearchActivity.this, bean.getResultObject().get(position));
                    }
                });
            } else {
                listSearch.setVisibility(View.GONE);
            }
        }
    }

    private void vagueSearch(String s) {
    }

    private void initTagFlow() {
        // The null check means the adapter and the tag listener are created only once. Later
        // additions to recommendList are not pushed to the flow from here.
        if (recommendAdapter == null) {
            recommendAdapter = new TagAdapter<String>(recommendList) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tagflow, mTagFlowRecommend, false);
                    TextView tvPlace = view.findViewById(R.id.tv_place);
                    ImageView imgRemove = view.findViewById(R.id.item1_img_remove);
                    tvPlace.setText(t);
                    imgRemove.setVisibility(View.GONE);
                    return view;
                }
            };
            mTagFlowRecommend.setAdapter(recommendAdapter);
            mTagFlowRecommend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (ctype.equals("ycm")) {
                        Intent intent = new Intent(SearchActivity.this, PlayAidsActivity.class);
                        intent.putExtra("searchName", recommendList.get(position));
                        startActivity(intent);
                    } else if (ctype.equals("hjcs")) {
                        Intent intent = new Intent(SearchActivity.this, EnvironmentcreationSearchActivity.class);
                        intent.putExtra("searchName", recommendList.get(position));
                        startActivity(intent);
                    }
                    // Returning true marks the tap as handled.
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_delete:
                // On confirm, every stored entry is cleared and the section is hidden. The
                // in-memory historyList is left as it is, and the section shows again only when a
                // reload returns entries.
                DialogUtils.showConfirmDialog(this, getString(R.string.str_really_clear_search_history), getString(R.string.str_hint),
                        getString(R.string.str_affirm), getString(R.string.str_cancel), new DialogUtils.DoClickListener() {
                            @Override
                            public void doSomething(String doWhat) {
                                NewFileUtils.clearHistory(SearchActivity.this);
                                mRlHistroy.setVisibility(View.GONE);
                                mTagFlowHistroy.setVisibility(View.GONE);
                            }

                            @Override
                            public void finishActivity() {

                            }
                        });
                break;
        }
    }
}
