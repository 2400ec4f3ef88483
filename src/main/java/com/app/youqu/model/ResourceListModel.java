/*
 * Fetches a news list by forwarding a parameter map to the remote API's getNewsList call and
 * returning the resulting Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.NewsListBean;
import com.app.youqu.contract.ResourceListContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ResourceListModel implements ResourceListContract.Model {

    @Override
    public Flowable<NewsListBean> getNewsList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getNewsList(params);
    }
}
