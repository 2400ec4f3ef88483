/*
 * A task-form row view showing a title, a content text, a right-side detail icon and a divider.
 * Clicks on the content text are forwarded to OnSeeHRCompanyClickListener. The attribute
 * constructor can hide the icon or divider and preset the title and content. setTitle and
 * setContent change the text at runtime.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.youqu.R;

/**
 * Function:任务发布Item
 */

public class IssueTaskItem extends FrameLayout {
    private LayoutInflater inflater;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView img_details;
    /**
     * Read when the content is clicked, so it can be set at any time after construction; while
     * null, clicks are ignored.
     */
    private OnSeeHRCompanyClickListener listener;
    private LinearLayout ll;
    private View division;

    public IssueTaskItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public IssueTaskItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IssueTaskItem);
        //是否显示右侧图标
        boolean is_show_img = a.getBoolean(R.styleable.IssueTaskItem_ita_img_show,true);
        if (!is_show_img){
            img_details.setVisibility(GONE);
            // With the icon gone, the content text is aligned to the parent's right edge at full
            // height to take its place; these params only apply if the content's parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_content.setLayoutParams(params);
        }

        //是否最后一个Item，最后一个Item不显示分割线
        boolean isLast = a.getBoolean(R.styleable.IssueTaskItem_ita_last,false);
        if (isLast){
            division.setVisibility(GONE);
        }

        //初始化标题
        String title = a.getString(R.styleable.IssueTaskItem_ita_title);
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        //初始化内容
        String content = a.getString(R.styleable.IssueTaskItem_ita_content);
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
    }

    private void initView(){
        // Inflated without a parent, so the ll row's height is set below in code from the y120
        // dimension.
        View view = inflater.inflate(R.layout.item_issuetask,null);
        ll = view.findViewById(R.id.ll);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        img_details = view.findViewById(R.id.img_details);
        division = view.findViewById(R.id.tv_division);
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onSeeHRCompanyClikcListener();
                }
            }
        });

        int height = getResources().getDimensionPixelOffset(R.dimen.y120);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        ll.setLayoutParams(params);

        addView(view);
    }

    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }

    //是否改变内容颜色
    public void setContent(String content,boolean isSpannable){
        if (!TextUtils.isEmpty(content) && isSpannable){
            tv_content.setText(content);
            tv_content.setTextColor(getResources().getColor(R.color.mainColor));

        }else{
            tv_content.setText(content);
        }


    }

    public void setOnSeeHRCompanyClickListener(OnSeeHRCompanyClickListener listener){
        this.listener = listener;
    }

    public interface OnSeeHRCompanyClickListener{
        void onSeeHRCompanyClikcListener();
    }
}
