/*
 * Builds one profile menu row: an icon, a title and a separator line, at a fixed y150 height. The
 * XML constructor fills them from pi_icon, pi_title and pi_end, while setProfile sets all three at
 * once from code.
 */
package com.app.youqu.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.youqu.R;

public class ProfileItem extends FrameLayout {

    private LayoutInflater inflater ;
    private RelativeLayout rl ;
    private ImageView profile_icon ;
    private TextView profile_name ;
    private View profile_seperater ;
    public ProfileItem(Context context) {
        super(context);
        inflater = LayoutInflater.from(context) ;
        initView();
    }

    public ProfileItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context) ;
        initView();
        // initView runs first so the three views exist. A missing pi_icon gives -1 and falls back
        // to ic_launcher, and pi_end set to true removes the separator entirely (GONE).
        TypedArray typedArray = context.obtainStyledAttributes(attrs ,R.styleable.ProfileItem);
        int iconId = typedArray.getResourceId(R.styleable.ProfileItem_pi_icon,-1);
        String title = typedArray.getString(R.styleable.ProfileItem_pi_title);
        boolean isEnd = typedArray.getBoolean(R.styleable.ProfileItem_pi_end,false);
        if (title !=null){
            profile_name.setText(title);
        }
        if (isEnd){
            profile_seperater.setVisibility(GONE);
        }
        if (iconId!=-1){
            profile_icon.setImageResource(iconId);
        }else {
            profile_icon.setImageResource(R.mipmap.ic_launcher);
        }

    }

    private void initView(){
        // The row is inflated without a parent and then added with addView; its width fills the
        // parent and its height is forced to y150.
        View view = inflater.inflate(R.layout.item_profile,null,false) ;
        rl = view.findViewById(R.id.profile_rl) ;
        int height = getResources().getDimensionPixelOffset(R.dimen.y150);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl.setLayoutParams(layoutParams);
        profile_icon = view.findViewById(R.id.profile_icon) ;
        profile_name = view.findViewById(R.id.profile_name) ;
        profile_seperater = view.findViewById(R.id.profile_seperater) ;
        addView(view);
    }

    /**
     * An id of 0 falls back to ic_launcher, and a null or empty name shows the literal text
     * "null". Here isEnd true shows the separator, and false makes it INVISIBLE so it keeps its
     * space; pi_end in XML works the other way round.
     */
    public void setProfile(int id,String name,boolean isEnd){
        if (id!=0)
        profile_icon.setImageResource(id);
        else  profile_icon.setImageResource(R.mipmap.ic_launcher);
        if (name!=null&& !"".equals(name)){
            profile_name.setText(name);
        }else profile_name.setText("null");
        if (isEnd)
            profile_seperater.setVisibility(VISIBLE);
        else profile_seperater.setVisibility(INVISIBLE);

    }
}
