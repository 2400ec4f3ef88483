/*
 * Declares the roles for a goods screen: a purchase goods list plus a goods dictionary list, each
 * fetched with a parameter map and delivered to its own View callback.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.PurchaseGoodsListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface PlayAidsContract {

    interface Model {
        Flowable<PurchaseGoodsListBean> getPurchaseGoodsList(HashMap<String, Object> params);

        Flowable<GoodsDictionaryListBean> getDictionaryList(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void onPurchaseListSuccess(PurchaseGoodsListBean mPurchaseBean);
        void onDictionaryList(GoodsDictionaryListBean mDiciBean);
    }

    interface Presenter {
        /**
         * The Presenter calls this getPurchaseList while the Model calls it getPurchaseGoodsList,
         * so a search by one name will not find the other.
         */
        void getPurchaseList(HashMap<String, Object> params);
        void getDictionaryList(HashMap<String,Object> params);

    }
}
