/*
 * Lists circle dynamics and deletes one by forwarding parameter maps to getCircleDynamicList and
 * deleteCircleDynamic, the same two requests PersonalHomePageModel uses. Nothing here filters the
 * list, so which entries come back rests on the parameters passed in.
 */
package com.app.youqu.model;

import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.contract.UnpublishedContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class UnpublishedModel implements UnpublishedContract.Model {
    @Override
    public Flowable<CircleDynamicListBean> getCircleDynamicList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getCircleDynamicList(params);
    }

    @Override
    public Flowable<DeleteCircleDynamicBean> deleteCircleDynamic(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().deleteCircleDynamic(params);
    }
}
