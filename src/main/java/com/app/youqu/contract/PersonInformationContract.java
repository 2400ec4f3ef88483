/*
 * Declares the roles for reading and editing a person's information. A read yields a
 * PersonInformationBean and an edit yields an EditPersonInformationBean, and the View has one
 * callback for each.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.PersonInformationBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface PersonInformationContract {
    interface Model {
        Flowable<PersonInformationBean> getPersonInformation(HashMap<String, Object> params);

        /**
         * This interface does not fix the keys of the parameter map, so callers and implementers
         * must agree on them.
         */
        Flowable<EditPersonInformationBean> updatePersonInformation(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void getPersonInformationSuccess(PersonInformationBean mBean);


        void onUpdatePersonInformationSuccess(EditPersonInformationBean mEditBean);

    }

    interface Presenter {
        void getPersonInformation(HashMap<String, Object> params);

        void updatePersonInformation(HashMap<String,Object> params);
    }
}
