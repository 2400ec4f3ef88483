/*
 * feedBack posts the caller's map to the API's feedBack call and returns the FeedbackBean Flowable
 * unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.FeedbackBean;
import com.app.youqu.contract.FeedbackContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class FeedbackModel implements FeedbackContract.Model {
    @Override
    public Flowable<FeedbackBean> feedBack(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().feedBack(params);

    }

}
