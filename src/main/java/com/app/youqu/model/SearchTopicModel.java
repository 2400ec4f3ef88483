/*
 * Searches circle topics by forwarding a parameter map to the remote searchCircleTopic call, the
 * same request ReleaseCircleModel uses for hot topics.
 */
package com.app.youqu.model;

import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.contract.SearchTopicContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class SearchTopicModel implements SearchTopicContract.Model {
    @Override
    public Flowable<HotTopicBean> getCircleTopicList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().searchCircleTopic(params);
    }
}
