/*
 * getCourseList requests getHomeBanner and returns HomePagesBannerBean, the banner call HomeModel
 * and EnvironmentcreationModel also use. The caller's map is the only thing that varies between
 * them.
 */
package com.app.youqu.model;

import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.contract.CourseTrainContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CourseTrainModel implements CourseTrainContract.Model {
    @Override
    public Flowable<HomePagesBannerBean> getCourseList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getHomeBanner(params);

    }
}
