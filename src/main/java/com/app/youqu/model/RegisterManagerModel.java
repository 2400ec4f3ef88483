/*
 * Saves a manager application and fetches a post dictionary by handing parameter maps to the
 * remote API and returning the Flowables untouched.
 */
package com.app.youqu.model;

import com.app.youqu.bean.SaveApplyManageInforBean;
import com.app.youqu.contract.RegisterManagerContract;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class RegisterManagerModel implements RegisterManagerContract.Model {

    @Override
    public Flowable<SaveApplyManageInforBean> saveApplyManageInfor(HashMap<String, Object> params) {
        // The map is passed through as is, so any field the request needs must already be in it.
        return RetrofitClient.getInstance().getApi().saveApplyManageInfor(params);
    }

    /**
     * The same getDataDictionary request backs the accusation dictionary in TopicDetailsModel.
     */
    @Override
    public Flowable<PostDataBean> getPostDic(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getDataDictionary(params);
    }
}
