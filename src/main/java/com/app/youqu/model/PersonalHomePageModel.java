/*
 * Lists circle dynamics and likes or deletes one, each by forwarding its parameter map to the
 * matching remote API call and returning that call's Flowable. The like and list requests are
 * shared with TopicDetailsModel, and the list and delete requests are shared with
 * UnpublishedModel, so a change to any of them reaches those models too.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.PersonalHomePageContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class PersonalHomePageModel implements PersonalHomePageContract.Model {

    @Override
    public Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().saveCircleDynamicLike(params);
    }

    @Override
    public Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCircleDynamicList(params);
    }

    @Override
    public Flowable<DeleteCircleDynamicBean> deleteCircleDynamic(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().deleteCircleDynamic(params);
    }
}
