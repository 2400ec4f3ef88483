/*
 * Declares the roles for a search screen with hot searches, search history and associated words,
 * and each kind of result has its own View callback.
 */
package com.app.youqu.contract;

import android.content.Context;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.AssociateWordBean;
import com.app.youqu.bean.HistorySearchBean;
import com.app.youqu.bean.HotSearchBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface SearchContract {

    interface Model {
        Flowable<HotSearchBean> getHotSearch();

        /**
         * History is returned directly rather than as a Flowable, and it needs an Android Context,
         * so the call completes on the calling thread, unlike the other two Model calls.
         */
        HistorySearchBean getHistorySearch(Context context);

        /**
         * Of the three Model calls, only this one takes a parameter map; hot searches take nothing
         * and history takes only a Context.
         */
        Flowable<AssociateWordBean> getAssociateWord(HashMap<String, Object> params);
    }

    interface View extends BaseView {
        void onHotSearchSuccess(HotSearchBean hotSearchBean);

        void onHistorySuccess(HistorySearchBean historySearchBean);

        void onAssociateWordSuccess(AssociateWordBean associateWordBean);
    }

    interface Presenter {
        void getHotSearch();

        void getHistorySearch(Context context);

        void getAssociateWord(HashMap<String, Object> params);
    }
}
