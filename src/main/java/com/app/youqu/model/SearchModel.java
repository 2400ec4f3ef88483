/*
 * Gathers search data from two sources. Hot searches and associated words come from the remote API
 * as Flowables, while search history is read synchronously from local storage through NewFileUtils
 * on the caller's thread.
 */
package com.app.youqu.model;

import android.content.Context;

import com.app.youqu.bean.AssociateWordBean;
import com.app.youqu.bean.HistorySearchBean;
import com.app.youqu.bean.HotSearchBean;
import com.app.youqu.contract.SearchContract;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.utils.repository.NewFileUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

public class SearchModel implements SearchContract.Model {
    @Override
    public Flowable<HotSearchBean> getHotSearch() {
        return RetrofitClient.getInstance().getApi().getHotSearch();
    }

    @Override
    public HistorySearchBean getHistorySearch(Context context) {
        // A new bean is returned on every call, even when nothing was read.
        HistorySearchBean historySearchBean = new HistorySearchBean();
        // readAllHistory runs twice, once for the null check and once for the stored value, and
        // when it yields null setHistoryList is never called.
        if(NewFileUtils.readAllHistory(context) != null){
            historySearchBean.setHistoryList(NewFileUtils.readAllHistory(context));
        }
        return historySearchBean;
    }

    @Override
    public Flowable<AssociateWordBean> getAssociateWord(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getAssociateWord(params);
    }
}
