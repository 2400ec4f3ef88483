/*
 * Builds the profile header: a FrameLayout that inflates mine_header, fixes its height, and keeps
 * references to the background, avatar, name, sex icon, age text and code icon. The XML
 * constructor applies the ph_* attributes after initView, because the views must exist first. The
 * public setters change the same views later and skip null or empty input. The age view is shared
 * by the age, hotel-name and company setters, so whichever of them runs last is what shows.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.utils.GlideEngine;

import java.io.File;

/**
 * 个人信息头部
 */
public class ProfileHeader extends FrameLayout {
    private static final String TAG = "ProfileHeader";

    private LayoutInflater inflater ;
    private Context context ;
    private ImageView imgBackground ;
    private ImageView avatar ;
    private TextView name ;
    private ImageView sex ;
    private TextView age ;
    private ImageView erWeiCode ;
    private View view ;
    private RelativeLayout profile_header_rl ;
    private GlideEngine glideEngine ;
    /**
     * Set through setHeaderClickListener; while it is null, clicks on the code icon are ignored.
     */
    private OnHeaderListener listener ;

    /**
     * 性别
     */
    public enum SexType{
        /**
         * 102 and 101 are the codes for ph_sex, whose default when read is 101
         * (SEX_BOY).
         */
        SEX_GRIL(102),//女
        SEX_BOY(101) ;//男
        private int value ;
        SexType(int value){
            this.value = value ;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Receives header clicks; the code icon's click calls onSetUpClickListener.
     */
    public interface OnHeaderListener{
        void onSetUpClickListener();
        void onMessageClickListener();
    }

    public ProfileHeader(@NonNull Context context) {
        super(context);
        this.context = context ;
        inflater = LayoutInflater.from(context) ;
        glideEngine = GlideEngine.getGlide(context) ;
        initView();
    }

    public ProfileHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        inflater = LayoutInflater.from(context) ;
        glideEngine = GlideEngine.getGlide(context) ;
        initView();
        // initView has already run, so the views exist before the attributes are applied; string
        // attributes that are not set come back null and are skipped.
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, R.styleable.ProfileHeader);
        String  userName = typedArray.getString(R.styleable.ProfileHeader_ph_user_name);
        if (!TextUtils.isEmpty(userName))
        name.setText(userName);
        String  ageText = typedArray.getString(R.styleable.ProfileHeader_ph_age);
        if (!TextUtils.isEmpty(ageText))
            age.setText(ageText);
        // ph_age and ph_company both write to the age view, so when both are set, ph_company wins
        // because it is applied last.
        String  hrCompanyName = typedArray.getString(R.styleable.ProfileHeader_ph_company);
        if (!TextUtils.isEmpty(hrCompanyName))
            age.setText(hrCompanyName);
        // -1 is the default that marks an unset resource, so only a supplied drawable is loaded as
        // a circular avatar.
        int  avatarSrc = typedArray.getResourceId(R.styleable.ProfileHeader_ph_avatar,-1);
        if (avatarSrc!=-1)
            glideEngine.loadCircleImage(avatarSrc,avatar,-1);
        int  erWeiCodeall = typedArray.getResourceId(R.styleable.ProfileHeader_ph_code,-1);
        int  backSrc = typedArray.getResourceId(R.styleable.ProfileHeader_ph_background,-1);
        if (backSrc!=-1)
            imgBackground.setBackgroundResource(backSrc);
        // ph_visible_sex defaults to false, so the sex icon stays hidden unless the attribute is
        // set to true.
        boolean  isShow = typedArray.getBoolean(R.styleable.ProfileHeader_ph_visible_sex,false);
        Log.e(TAG, "ProfileHeader: "+isShow );
        if (isShow){
            sex.setVisibility(VISIBLE);
            int sexType = typedArray.getInt(R.styleable.ProfileHeader_ph_sex, SexType.SEX_BOY.getValue());
            Log.e(TAG, "ProfileHeader: "+sexType);
        }else {
            sex.setVisibility(GONE);
        }
    }

    private void initView(){
        // With a null parent, inflate does not attach the layout; addView at the end of this
        // method adds it to this FrameLayout.
        view = inflater.inflate(R.layout.mine_header,null,false) ;
        profile_header_rl = view.findViewById(R.id.profile_header_rl) ;
        // The height comes from the y600 dimension and the width always fills the parent; these
        // params replace the ones profile_header_rl already had.
        int height = getResources().getDimensionPixelOffset(R.dimen.y600);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        profile_header_rl.setLayoutParams(layoutParams);
        imgBackground = view.findViewById(R.id.img_background) ;
        avatar = view.findViewById(R.id.avatar) ;
        name = view.findViewById(R.id.name) ;
        sex = view.findViewById(R.id.sex) ;
        age = view.findViewById(R.id.age) ;
        erWeiCode = view.findViewById(R.id.erWeiCode) ;
        // The listener field is read when the icon is clicked, so setHeaderClickListener can be
        // called after construction.
        erWeiCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onSetUpClickListener();
                }
            }
        });
        addView(view);
    }
    /**
     * 带图片路径的
     * @param imagePath
     */
    public void setAvatar(File imagePath){
    }
    /**
     * 带资源ID的
     * @param id
     */
    public void setAvatar(Object id){
        // Null is ignored; any other value goes straight to loadCircleImage for the avatar view.
        if (id!=null){
            glideEngine.loadCircleImage(id,avatar,-1);
        }
    }

    public Drawable getAvatar() {
        // Returns the drawable the avatar holds right now, which can be null before an image has
        // loaded.
        return avatar.getDrawable();
    }

    public void setBackground(int id){
        // 0 means no resource and keeps the current background; the image is set as the view's
        // background, not its src.
        if (id!=0)
        imgBackground.setBackgroundResource(id);
    }

    public ImageView getBackgroundImageView(){
        return imgBackground ;
    }

    public void setName(String name){
        // The age, hotel-name and company setters all write to the same age view, and each skips
        // null and ""; for example, setAge("25") followed by setHrCompanyName("") still shows 25.
        if (name!=null&&!"".equals(name))
            this.name.setText(name);
    }

    public void setAge(String age){
        if (age!=null&&!"".equals(age))
            this.age.setText(age);
    }
    public void setHotalName(String name){
        if (name!=null&&!"".equals(name))
            age.setText(name);
    }
    public void setHrCompanyName(String name){
        if (name!=null&&!"".equals(name))
            age.setText(name);
    }
    public void sexIshow(boolean isShow) {
        if (!isShow){
            sex.setVisibility(GONE);
        }else {
            sex.setVisibility(VISIBLE);
        }
    }

    public void setErWeiCode(String erWeiCode){
        if (erWeiCode!=null&&!"".equals(erWeiCode)){

        }
    }
    public void setHeaderClickListener(OnHeaderListener listener){
        this.listener = listener ;
    }
}
