/*
 * Saves personal information and loads the dictionary it needs. Both go through the RetrofitClient
 * singleton with the caller's map, and nothing is cached between calls.
 */
package com.app.youqu.model;

import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.contract.EditPersonInformationContract;
import com.app.youqu.utils.netutils.RetrofitClient;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public class EditPersonInformationModel implements EditPersonInformationContract.Model {
    @Override
    public Flowable<EditPersonInformationBean> upDatePersonInformation(HashMap<String, Object> params) {
        // upDatePersonInformation posts to savePersoninformation, an endpoint spelled differently
        // from the method. It returns EditPersonInformationBean.
        return RetrofitClient.getInstance().getApi().savePersoninformation(params);
    }

    /**
     * PostDataBean comes from getDataDictionary, the same endpoint InterestCircleModel uses for its
     * accusation dictionary.
     */
    @Override
    public Flowable<PostDataBean> getPostDataBean(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getDataDictionary(params);
    }
}
