/*
 * Hands the system message list unchanged to NoticeMessageAdapter, which draws every row and
 * reports clicks.
 */
package com.app.youqu.adapter;

import android.content.Context;

import com.app.youqu.bean.SystemMsgListBean;

import java.util.List;

/**
 * 系统消息：行与点击回调同 NoticeMessageAdapter。SystemMessageActivity 据此打开详情并标为已读。
 */
public class SystemMessageAdapter extends NoticeMessageAdapter {

    public SystemMessageAdapter(Context context, List<SystemMsgListBean.ResultListBean> list) {
        super(context, list);
    }
}
