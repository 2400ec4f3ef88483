/*
 * Declares the roles for listing circle topics. The result is typed HotTopicBean and goes to the
 * View's getCircleTopicListSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.HotTopicBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface SearchTopicContract {

    interface Model {
        Flowable<HotTopicBean> getCircleTopicList(HashMap<String,Object> params);
    }

    interface View extends BaseView {
       void getCircleTopicListSuccess(HotTopicBean mTopicBean);
    }

    /**
     * The presenter interface here is spelled Persenter, so implementers must use that exact name.
     */
    interface Persenter {
         void getCircleTopicList(HashMap<String,Object> params);
    }
}
