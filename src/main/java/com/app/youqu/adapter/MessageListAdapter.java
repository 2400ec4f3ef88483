/*
 * Adds nothing to OrderMessageAdapter; the constructor passes the context and the DealMsgListBean
 * list straight to it.
 */
package com.app.youqu.adapter;

import android.content.Context;

import com.app.youqu.bean.DealMsgListBean;

import java.util.List;

/**
 * 交易消息列表，message/DealMessageFragment 的 adapter 字段类型（该页尚未建它）。行和点击回调同
 * OrderMessageAdapter。
 */
public class MessageListAdapter extends OrderMessageAdapter {

    public MessageListAdapter(Context context, List<DealMsgListBean.ResultListBean> list) {
        super(context, list);
    }
}
