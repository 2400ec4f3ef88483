/*
 * Handles profile editing through two calls. One is labelled as uploading to the server and yields
 * a PostDataBean; the other updates user information and yields an EditPersonInformationBean. Each
 * result reaches the View through its own success callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface EditPersonInformationContract {

    interface View extends BaseView{

        /**
         * 上传服务器
         */
        void onPostDataSuccess(PostDataBean data);

        /**
         * 更新用户信息
         */
        void onUpDateSuccess(EditPersonInformationBean data);
    }

    interface Model{

        /**
         * 上传服务器
         */
        Flowable<PostDataBean> getPostDataBean(HashMap<String, Object> map);

        /**
         * 更新用户信息
         */
        Flowable<EditPersonInformationBean> upDatePersonInformation(HashMap<String, Object> map);
    }

    /**
     * The Presenter's getPostData corresponds to the Model's getPostDataBean, the only pair in
     * this contract whose names differ.
     */
    interface Presenter{

        /**
         * 上传服务器
         */
        void getPostData(HashMap<String, Object> map);

        /**
         * 更新用户信息
         */
        void upDatePersonInformation(HashMap<String, Object> map);
    }
}
