/*
 * Lets a newly registering user find a kindergarten group by name and pick it, then sends them to
 * manager or ordinary-member registration. initView attaches the presenter and starts an
 * unfiltered search. Each typed change reuses the same request map with the typed name, and the
 * presenter answers through onSearchSuccess, which refreshes the list and rebinds item clicks.
 * Picking an item stores its id, name and manager flag in fields, and the submit handler reads
 * those fields to choose the next screen. The flag isAgainSearch is shared by the text watcher,
 * the result handler and the item click, and it keeps the text set by a pick from starting a new
 * search.
 */
package com.app.youqu.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.youqu.R;
import com.app.youqu.adapter.KindergartenAdapter;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.RegisterJoinGroupBean;
import com.app.youqu.contract.RegisterJoinGroupContract;
import com.app.youqu.presenter.RegisterJoinGroupPresenter;
import com.app.youqu.utils.ToastUtil;
import com.app.youqu.view.activity.register.RegisterManagerActivity;
import com.app.youqu.view.activity.register.RegisterOrdinaryMemberActivity;
import com.app.youqu.weight.TipsDialog;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

/**
 * <p>
 * 加入所属群组
 */
public class RegisterJoinGroupActivity extends BaseMvpActivity<RegisterJoinGroupPresenter> implements RegisterJoinGroupContract.View, View.OnClickListener {
    private static final String TAG = "RegisterJoinGroupActivi";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.list_Kindergarten)
    ListView listKindergarten;
    /**
     * Created on the first search result and reused afterwards, when only its data is replaced.
     */
    private KindergartenAdapter mAdapter;
    private KProgressHUD mSubmitHud;
    private String mobile;
    /**
     * Set only by picking a list item, and set to null whenever a typed change starts a search, so
     * submit passes only while the text still comes from a pick.
     */
    private String kindergartenId = "";
    private String kindergartenName = "";
    /**
     * True while the user types freely; a pick sets it false, which hides the result list and lets
     * the next text change skip its search.
     */
    private boolean isAgainSearch = true;
    /**
     * Manager flag of the picked kindergarten; an empty value or "N" leads to the offer to become
     * manager.
     */
    private String isHasManager;


    @Override
    public void showLoading() {
        // mSubmitHud exists only after initLoadDialog has run, and hideLoading relies on the same.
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
    public int getContentViewId() {
        return R.layout.activity_register_joingroup;
    }

    @Override
    public void initView() {
        // Phone number from the previous screen; it is passed on as "phoneno" to whichever
        // registration screen follows, and it stays null if the extra is absent.
        mobile = getIntent().getStringExtra("mobile");
        textTitle.setText("加入所属幼儿园群组");
        mPresenter = new RegisterJoinGroupPresenter();
        mPresenter.attachView(this);
        buttonBackward.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // One map is kept for the life of the screen, so paging stays at the first 10 results and
        // the last searchName stays in it; clearing the box sends no search and does not remove
        // it.
        final HashMap map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageIndex", "1");
        mPresenter.searchGroup(map);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // An empty box triggers nothing, so the list keeps showing the last results.
                if (!TextUtils.isEmpty(sequence)) {
                    // Text set from a picked list item skips one search
                    if (kindergartenName.equals(sequence) || isAgainSearch) {
                        // Any typed change drops the earlier pick, so submit needs a fresh
                        // selection.
                        kindergartenId = null;
                        map.put("searchName", sequence);
                        mPresenter.searchGroup(map);
                    } else isAgainSearch = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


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
    public void onSearchSuccess(final RegisterJoinGroupBean bean) {

        if (mAdapter == null) {
            mAdapter = new KindergartenAdapter(this, bean.getResultList());
            listKindergarten.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(bean.getResultList());
        }
        // The list is shown only for a non-empty result that arrives during free typing; a reply
        // that arrives after a pick stays hidden.
        if (bean.getResultList() != null && bean.getResultList().size() > 0 && isAgainSearch)
            listKindergarten.setVisibility(View.VISIBLE);
        else
            listKindergarten.setVisibility(View.GONE);

        // The listener is replaced on every result, so position i indexes the list of this latest
        // response, the same data the adapter shows.
        listKindergarten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This is cleared before setText on purpose. For example, picking an item puts its
                // name in the box, onTextChanged then sees the flag false, skips the search, keeps
                // kindergartenId and sets the flag back to true for the next keystroke.
                isAgainSearch = false;
                kindergartenName = bean.getResultList().get(i).getName();
                kindergartenId = bean.getResultList().get(i).getId();
                isHasManager = bean.getResultList().get(i).getIsHasManager();
                listKindergarten.setVisibility(View.GONE);
                editSearch.setText(kindergartenName);
                // Puts the cursor after the name.
                editSearch.setSelection(kindergartenName.length());
            }
        });
    }

    @Override
    public void onSubmitPassCode(PassCodeBean bean) {
        ToastUtil.showToast(bean.getMessage());
        // Only response code 10000 opens the main screen; the message is shown as a toast in every
        // case.
        if (10000 == (bean.getCode()))
            startActivity(new Intent(this, MainActivity.class));

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_submit:
                Log.e(TAG, "onClick: name " + editSearch.getText().toString().trim());
                Log.e(TAG, "onClick: id " + kindergartenId);

                // Both the trimmed text and a picked id are required; typing after a pick clears
                // the id, so this check fails until an item is picked again.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim()) ||
                        TextUtils.isEmpty(kindergartenId)) {
                    ToastUtil.showToast("请确认该幼儿园是否存在");
                } else if (TextUtils.isEmpty(isHasManager) || isHasManager.equals("N")) {
                    final TipsDialog dialog = new TipsDialog(RegisterJoinGroupActivity.this).Builder();
                    dialog.setBtnContent("成为管理员").setContent("您加入的群组还没有管理员").setOnUpgradeClickListener(new TipsDialog.OnUpgradeClickListener() {
                        @Override
                        public void OnUpgradeClickListener() {

                            Intent intent = new Intent(RegisterJoinGroupActivity.this, RegisterManagerActivity.class);
                            intent.putExtra("kindergartenId", kindergartenId);
                            // Because any edit clears the id, the box text here still holds the
                            // picked name.
                            intent.putExtra("kindergartenName", editSearch.getText().toString().trim());
                            intent.putExtra("phoneno", mobile);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    // Returning ends the ordinary-member path; the manager screen opens only if
                    // the dialog button is pressed.
                    return;
                }
                // Reached only when the group has a manager, so the user joins as an ordinary
                // member with the same extras as the manager path.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim()) || TextUtils.isEmpty(kindergartenId)) {
                    ToastUtil.showToast("请确认该幼儿园是否存在");
                }
                else {
                    Intent intent = new Intent(this, RegisterOrdinaryMemberActivity.class);
                    intent.putExtra("kindergartenId", kindergartenId);
                    intent.putExtra("kindergartenName", editSearch.getText().toString().trim());
                    intent.putExtra("phoneno", mobile);
                    startActivity(intent);
                }

                break;
        }
    }


}
