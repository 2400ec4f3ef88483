package com.app.youqu.adapter;

import android.content.Context;

import com.app.youqu.bean.EnvironmentcreationBean;

import java.util.List;

/**
 * Grid of cases (picture and name, rows as EnvironmentJdalAdapter's) taken from one list of the
 * bean: type 1 the classic cases (jdal), type 2 the newest (zxal).
 */
public class EnvironmentcreationCaseAdapter extends EnvironmentJdalAdapter {
    private int mType;

    public EnvironmentcreationCaseAdapter(Context context, EnvironmentcreationBean bean, int type) {
        super(context, listOf(bean, type));
        mType = type;
    }

    private static List<EnvironmentcreationBean.ResultObjectBean.JdalBean> listOf(EnvironmentcreationBean bean, int type) {
        return type == 1 ? bean.getResultObject().getJdal() : bean.getResultObject().getZxal();
    }

    public void setData(EnvironmentcreationBean bean) {
        setDate(listOf(bean, mType));
    }
}
