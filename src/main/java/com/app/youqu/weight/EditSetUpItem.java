/*
 * A settings row view that inflates a layout with a title, an input field, an optional
 * verification-code area, an optional visibility icon and a divider. The one-argument constructor
 * keeps the layout's defaults. The attribute constructor then applies XML attributes for divider,
 * title, hint, code area, icon and input type. Getters expose the inner views so callers can
 * attach their own listeners and read input.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.youqu.R;

/**
 * Function：设置页输入Item
 */

public class EditSetUpItem extends FrameLayout {
    /**
     * Must be assigned before initView runs, since initView inflates through it; both constructors
     * keep that order.
     */
    private LayoutInflater inflater;
    private TextView tvTitle;
    private EditText edtContent;
    private ImageView imgVisible;
    private LinearLayout ll_verificationCode;
    private TextView tv_verificationCode;

    private View view_division;

    public EditSetUpItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public EditSetUpItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditSetUpItem);

        // Marks the last row in a group, which hides its divider.
        boolean isLast = a.getBoolean(R.styleable.EditSetUpItem_esu_is_last, false);
        if (isLast){
            view_division.setVisibility(GONE);
        }
        //初始化标题
        String title = a.getString(R.styleable.EditSetUpItem_esu_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        //初始化内容提示
        String hint = a.getString(R.styleable.EditSetUpItem_esu_hint);
        if (!TextUtils.isEmpty(hint)) {
            edtContent.setHint(hint);
        }

        // Only a true value changes visibility; otherwise the code area keeps whatever visibility
        // the layout gives it.
        boolean isShow = a.getBoolean(R.styleable.EditSetUpItem_esu_ver_code, false);
        if (isShow) {
            ll_verificationCode.setVisibility(VISIBLE);
        }

        boolean is_visible = a.getBoolean(R.styleable.EditSetUpItem_esu_eye_visible, false);
        if (is_visible) {
            imgVisible.setVisibility(VISIBLE);
        }

        //初始化输入类型
        int inputType = a.getInt(R.styleable.EditSetUpItem_esu_input_type, INPUTTYPE.STRING.getValue());
        if (inputType == INPUTTYPE.PHONE.getValue()) {
            edtContent.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType == INPUTTYPE.NUMBER.getValue()) {
            edtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUTTYPE.PASSWORD.getValue()) {
            // The password variation only takes effect when combined with the text class, hence
            // the bitwise OR.
            edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void initView(){
        // Inflated without a parent and then added with addView; the ll row's height is set in
        // code from the y150 dimension instead of coming from the layout.
        View view = inflater.inflate(R.layout.item_edit_setup,null);
        tvTitle = view.findViewById(R.id.tv_title);
        edtContent = view.findViewById(R.id.edt_content);
        ll_verificationCode = view.findViewById(R.id.ll_verificationCode);
        tv_verificationCode = view.findViewById(R.id.tv_verificationCode);

        view_division = view.findViewById(R.id.view_division);
        imgVisible = view.findViewById(R.id.img_visible);

        LinearLayout ll = view.findViewById(R.id.ll);

        int height = getResources().getDimensionPixelOffset(R.dimen.y150);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        addView(view);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            edtContent.setHint(hint);
        }
    }

    /**
     * Replaces any existing input filters with a single length limit, e.g. 11 caps input at 11
     * characters.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        edtContent.setFilters(filters);
    }

    /**
     * Returns the verification-code container, or null if the layout had no view with that id.
     */
    public LinearLayout getLl_verificationCode() {
        if (ll_verificationCode != null) {
            return ll_verificationCode;
        } else {
            return null;
        }
    }

    public TextView getTv_verificationCode() {
        if (tv_verificationCode != null) {
            return tv_verificationCode;
        } else {
            return null;
        }
    }

    public EditText getEdtContent() {
        if (edtContent != null) {
            return edtContent;
        } else {
            return null;
        }
    }

    /**
     * Returns the visibility icon next to the field, which callers can wire to show or hide the
     * input.
     */
    public ImageView getPsdIsShow() {
        if (imgVisible != null) {
            return imgVisible;
        } else {
            return null;
        }
    }

    /**
     * Integer codes matched against the esu_input_type attribute value in the attribute
     * constructor.
     */
    public enum INPUTTYPE {
        PHONE(101), NUMBER(102), STRING(103), PASSWORD(104);
        private int value;

        INPUTTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
