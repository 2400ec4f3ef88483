/*
 * Hands the trade message list unchanged to NoticeMessageAdapter, which draws every row and
 * reports clicks.
 */
package com.app.youqu.adapter;

import android.content.Context;

import com.app.youqu.bean.DealMsgListBean;

import java.util.List;

/**
 * 订单（交易）消息：行与点击回调同 NoticeMessageAdapter。OrderMessageActivity 据此打开详情并标为已读。
 */
public class OrderMessageAdapter extends NoticeMessageAdapter {

    public OrderMessageAdapter(Context context, List<DealMsgListBean.ResultListBean> list) {
        super(context, list);
    }
}
