/*
 * Reads and saves person information by forwarding a parameter map to the remote API's
 * getPersonInformation and savePersoninformation calls, returning each Flowable untouched.
 */
package com.app.youqu.model;

import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.contract.PersonInformationContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class PersonInformationModel implements PersonInformationContract.Model {
    @Override
    public Flowable<PersonInformationBean> getPersonInformation(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getPersonInformation(params);
    }

    @Override
    public Flowable<EditPersonInformationBean> updatePersonInformation(HashMap<String, Object> params) {
        // The update goes through savePersoninformation, and its reply is typed as
        // EditPersonInformationBean, not PersonInformationBean.
        return RetrofitClient.getInstance().getApi().savePersoninformation(params);
    }
}
