/*
 * Renders a feed of circle posts. Each row shows the poster's avatar and name, the post time,
 * optional text, the like icon and count, and an optional grid of images driven by a nested
 * CirclePhotoAdapter. Rows are recycled through ViewHolder. Every tap is handed, with its row
 * position, to the single OnClickListener the host sets, which does the real work. mType, set
 * through setType, picks which action controls a row shows. setData, getData and removeItem let
 * the host swap, read or trim the same list the adapter draws from.
 */
package com.app.youqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.youqu.R;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.utils.GlideEngine;
import com.app.youqu.weight.XGridView;

import java.util.List;

/**
 * 圈详情动态
 */
public class CircleDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<CircleDynamicListBean.ResultObjectBean> mResultList;
    /**
     * Single receiver for every tap in every row; while it is null, taps do nothing.
     */
    private OnClickListener mOnClickListener;
    /**
     * Selects which action controls each row shows. It defaults to 0, which hides the handler
     * icon; values 1 to 5 are handled in getView's switch.
     */
    private int mType;

    public CircleDetailsAdapter(Context context, List<CircleDynamicListBean.ResultObjectBean> list) {
        this.mContext = context;
        this.mResultList = list;
    }

    @Override
    public int getCount() {
        return mResultList != null ? mResultList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Otherwise its stored holder is
        // reused, so every view below is set again for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_circledetails, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CircleDynamicListBean.ResultObjectBean resultBean = mResultList.get(position);
        GlideEngine.getGlide(mContext).loadCircleImage(resultBean.getPortrait(), holder.imgAvatar, 0);
        holder.tvName.setText(resultBean.getNickname());

        // The text view is collapsed for null or empty content, so rows without text take no
        // space.
        if (!TextUtils.isEmpty(resultBean.getContent())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(resultBean.getContent());
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        holder.tvTime.setText(resultBean.getCreateTime());

        // Listeners are replaced on each bind, so a recycled row always reports its current
        // position rather than the one it was first built for.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSeeHomeDetailsClick(position);
                }
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSeeHomeDetailsClick(position);
                }
            }
        });

        //点赞状态
        if (resultBean.getIsLike().equals("Y")) {
            // Only an exact "Y" marks the post as liked; any other value draws the unselected icon
            // and a gray count.
            holder.imgLike.setImageResource(R.mipmap.icon_zan_select);
            // The count is turned into a String first, because setText with an int would be read
            // as a resource id.
            holder.tvLikeNum.setText(resultBean.getLikeCount() + "");
            holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.text_transparent60));
        } else {
            holder.imgLike.setImageResource(R.mipmap.icon_zan_unselect);
            holder.tvLikeNum.setText(resultBean.getLikeCount() + "");
            holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.garyMain));
        }

        holder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Passes this row's like icon and count views so the handler can change them
                    // in place.
                    mOnClickListener.onLikeClick(position, holder.imgLike, holder.tvLikeNum);
                }
            }
        });

        // Images show in a nested grid with a fresh CirclePhotoAdapter on each bind; a null or
        // empty URL list hides the grid.
        if (resultBean.getPicUrlList() != null && resultBean.getPicUrlList().size() > 0) {
            holder.gridPic.setVisibility(View.VISIBLE);
            CirclePhotoAdapter circlePhotoAdapter = new CirclePhotoAdapter(mContext, resultBean.getPicUrlList());
            holder.gridPic.setAdapter(circlePhotoAdapter);
        } else {
            holder.gridPic.setVisibility(View.GONE);
        }

        // "kindergarten" shows the badge and "personal" hides it; any other ctype keeps whatever
        // visibility a recycled row last had.
        switch (resultBean.getCtype()) {
            case "kindergarten":
                holder.imgKindergarten.setVisibility(View.VISIBLE);
                break;
            case "personal":
                holder.imgKindergarten.setVisibility(View.GONE);
                break;
        }

        // 0 hides the handler, and 1 and 2 set the more or delete icon. 3 is an unpublished post:
        // it hides likes and shows the reason from getAnthDesc with an "Edit" button. 4 hides
        // likes, reason and handler and shows a "Withdraw" button. 5 shows the more icon and hides
        // likes, the edit button and the reason.
        switch (mType) {
            case 0:
                holder.imgHandler.setVisibility(View.GONE);
                break;
            case 1:
                holder.imgHandler.setImageResource(R.mipmap.icon_more);
                break;
            case 2:
                holder.imgHandler.setImageResource(R.mipmap.icon_search_delete);
                break;
            case 3:
                holder.rlLike.setVisibility(View.GONE);

                holder.rlUnpublished.setVisibility(View.VISIBLE);
                holder.tvReason.setText(resultBean.getAnthDesc());

                holder.tvEdit.setVisibility(View.VISIBLE);
                holder.tvEdit.setText("编辑");
                holder.imgHandler.setVisibility(View.GONE);

                // The edit button goes through onMoreClick like the handler icon, passing
                // imgHandler as the view.
                holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onMoreClick(position, holder.imgHandler);
                        }
                    }
                });
                break;
            case 4:
                holder.rlLike.setVisibility(View.GONE);

                holder.rlUnpublished.setVisibility(View.GONE);

                holder.imgHandler.setVisibility(View.GONE);

                holder.tvEdit.setVisibility(View.VISIBLE);
                holder.tvEdit.setText("撤回");

                holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onMoreClick(position, holder.imgHandler);
                        }
                    }
                });
                break;
            case 5:
                holder.imgHandler.setVisibility(View.VISIBLE);
                holder.imgHandler.setImageResource(R.mipmap.icon_more);

                holder.rlLike.setVisibility(View.GONE);

                holder.tvEdit.setVisibility(View.GONE);
                holder.rlUnpublished.setVisibility(View.GONE);
                holder.imgHandler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onMoreClick(position, holder.imgHandler);
                        }
                    }
                });
                break;
        }

        // This is set for every type after the switch, so it replaces the listener that case 5
        // installed; both send the same onMoreClick call.
        holder.imgHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onMoreClick(position, holder.imgHandler);
                }
            }
        });

        holder.imgShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onShadeClick(position);
                }
            }
        });

        // index is the tapped image within this post's grid, forwarded together with the post's
        // row position.
        holder.gridPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                if (mOnClickListener != null) {
                    mOnClickListener.onSeeBigPictureClick(position, index);
                }
            }
        });
        return convertView;
    }



    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void setData(List<CircleDynamicListBean.ResultObjectBean> list) {
        mResultList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter draws from, so changes made to it show up on the next
     * redraw.
     */
    public List<CircleDynamicListBean.ResultObjectBean> getData() {
        return mResultList;
    }

    /**
     * Removes from the same list the host passed in and redraws; an out-of-range position makes
     * List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mResultList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Declared static, so holders keep no reference to the adapter. ButterKnife.bind in the
     * constructor fills the fields.
     */
    static class ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_kindergarten)
        ImageView imgKindergarten;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_likeNum)
        TextView tvLikeNum;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.img_shade)
        ImageView imgShade;
        @BindView(R.id.img_handler)
        ImageView imgHandler;
        @BindView(R.id.grid_pic)
        XGridView gridPic;
        @BindView(R.id.rl_unpublished)
        RelativeLayout rlUnpublished;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.rl_like)
        RelativeLayout rlLike;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does not redraw. The new type applies only to rows bound after this call, so visible rows
     * change only after notifyDataSetChanged or setData.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Host callbacks for each tappable part of a row; every one receives the row position, which
     * indexes into getData().
     */
    public interface OnClickListener {
        void onSeeHomeDetailsClick(int position);     //点击用户查看主页详情

        void onLikeClick(int position, ImageView imgLike, TextView tvLikeNum);       //点击喜欢

        /**
         * Fired by a tap on imgShade.
         */
        void onShadeClick(int position);

        void onMoreClick(int position, View view);        // 更多操作

        void onSeeBigPictureClick(int position, int childPosition);     //查看大图
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}
