/*
 * Builds one task-detail row with a title, content text, a clickable image and a separator; the
 * row's height depends on its type. Both constructors call initView once with a type: DETAILS when
 * built from code, or tdi_type when built from XML. The XML constructor then applies the title,
 * content, separator and image attributes. The setters change the same views later, and the text
 * setters skip empty input. Clicks on the image go to an optional OnDetailsClickListener that is
 * read at click time.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.youqu.R;

public class TaskDetailsItem extends FrameLayout {
    private static final String TAG = "TaskDetailsItem";
    private LayoutInflater inflater ;
    private TextView hw_task_title ;
    private TextView hw_task_content;
    private ImageView hw_task_img ;
    private View task_seperater ;
    /**
     * Set by setOnDetailsClick; while it is null, clicks on the image do nothing.
     */
    private OnDetailsClickListener listener ;
    public TaskDetailsItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context) ;
        initView(ITEM_TYPE.DETAILS.getValue());
    }

    public TaskDetailsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context) ;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskDetailsItem);
        // The type has to be read before initView because it picks the row height. tdi_type
        // defaults to DETAILS (101).
        int type = typedArray.getInt(R.styleable.TaskDetailsItem_tdi_type, ITEM_TYPE.DETAILS.getValue());
        initView(type);
        String title = typedArray.getString(R.styleable.TaskDetailsItem_tdi_title);
        if (!TextUtils.isEmpty(title))
            hw_task_title.setText(title);
        String content = typedArray.getString(R.styleable.TaskDetailsItem_tdi_text_content);
        if (!TextUtils.isEmpty(content))
            hw_task_content.setText(content);
        // tdi_end true hides the separator with INVISIBLE, so the row keeps its height.
        // tdi_img_show defaults to false, which also leaves the image INVISIBLE rather than GONE.
        boolean isEnd = typedArray.getBoolean(R.styleable.TaskDetailsItem_tdi_end,false);
        if (isEnd)
            task_seperater.setVisibility(INVISIBLE);
        else task_seperater.setVisibility(VISIBLE);
        boolean isBack = typedArray.getBoolean(R.styleable.TaskDetailsItem_tdi_img_show,false);
        if (isBack){
            hw_task_img.setVisibility(VISIBLE);
        }else {
            hw_task_img.setVisibility(INVISIBLE);
        }
    }

    private void initView(int type){
        View view = inflater.inflate(R.layout.item_taskdetails,null) ;
        RelativeLayout rl = view.findViewById(R.id.rl);
        // Stays 0 for any type other than 101, 102 or 103, which gives the row zero height; for
        // example, tdi_type 103 (SUPPLEMENT) uses the y75 dimension.
        int height = 0 ;
        hw_task_title = view.findViewById(R.id.hw_task_title) ;
        hw_task_content = view.findViewById(R.id.hw_task_content) ;
        hw_task_img = view.findViewById(R.id.hw_task_img) ;
        task_seperater = view.findViewById(R.id.task_seperater) ;
        // The listener field is read on each click, so setOnDetailsClick can be called at any time
        // after construction.
        hw_task_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onDetailsClick();
                }
            }
        });
        if (type==ITEM_TYPE.DETAILS.getValue()){
            height = getResources().getDimensionPixelOffset(R.dimen.y115);
        }else if (type ==ITEM_TYPE.PRESENT.getValue()){
            height = getResources().getDimensionPixelOffset( R.dimen.y150);
        }else if (type == ITEM_TYPE.SUPPLEMENT.getValue()){
            height = getResources().getDimensionPixelOffset( R.dimen.y75);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl.setLayoutParams(layoutParams);
        addView(view);
    }

    public void setTaskTitle(String text){
        if (!TextUtils.isEmpty(text))
            hw_task_title.setText(text);
    }
    public void setTaskContent(String text){
        if (!TextUtils.isEmpty(text))
            hw_task_content.setText(text);
    }
    public void setTaskTitleColor(@ColorInt int textColor){
        // 0 selects the app's textColor resource; since 0 is also fully transparent black, a
        // transparent title colour cannot be set through this method.
        if (textColor == 0){
            hw_task_title.setTextColor(getResources().getColor(R.color.textColor));
        }else hw_task_title.setTextColor(textColor);
    }

    /**
     * Unlike tdi_img_show, hiding here uses GONE, so the image no longer takes up space.
     */
    public void setIsShowBack(boolean isBck){
        if (isBck)
            hw_task_img.setVisibility(VISIBLE);
        else hw_task_img.setVisibility(GONE);
    }
    /**
     * isEnd true removes the separator with GONE, while tdi_end uses INVISIBLE and keeps its
     * space.
     */
    public void setInEnd(boolean isEnd){
        if (isEnd)
            task_seperater.setVisibility(GONE);
        else task_seperater.setVisibility(VISIBLE);
    }

    public String getTaskContent() {
        return hw_task_content.getText().toString();
    }
    /**
     * Returns the live content view, so changes made through it show in the row at once.
     */
    public TextView getContentView() {
        return hw_task_content;
    }


    /**
     * These values are what tdi_type holds in XML, so they must stay in step with that
     * attribute's values.
     */
    public enum ITEM_TYPE {
        DETAILS(101),
        PRESENT(102),
        SUPPLEMENT(103) ;
        private int value ;

        ITEM_TYPE(int value){
            this.value = value ;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Called from the image's click handler set up in initView.
     */
    public interface OnDetailsClickListener{
        void onDetailsClick() ;
    }

    public void  setOnDetailsClick(OnDetailsClickListener listener){
        this.listener = listener ;
    }
}
