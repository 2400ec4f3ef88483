/*
 * Loads a course training class list. The Presenter's getCourseList takes a map, the Model's
 * getCourseList returns a Flowable, and the View gets the result in onCourseListSuccess.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.HomePagesBannerBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface CourseTrainContract {

    /**
     * The list is typed as HomePagesBannerBean, the same bean type that the banner calls in the
     * home contracts emit.
     */
    interface Model {
        /**
         * 获取园林培训班列表
         */
        Flowable<HomePagesBannerBean> getCourseList(HashMap<String, Object> map);

    }

    interface View extends BaseView {
        /**
         * 返回园林培训班列表
         */
        void onCourseListSuccess(HomePagesBannerBean data);

    }

    interface Presenter{
        /**
         * 返回园林培训班列表
         */
        void getCourseList(HashMap<String, Object> map);
    }
}
