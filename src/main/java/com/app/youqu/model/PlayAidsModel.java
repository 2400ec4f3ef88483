/*
 * Forwards parameter maps to the remote API to fetch the purchasable goods list and the goods
 * dictionary list, returning each Flowable unchanged.
 */
package com.app.youqu.model;

import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.PurchaseGoodsListBean;
import com.app.youqu.contract.PlayAidsContract;
import com.app.youqu.utils.netutils.RetrofitClient;

import io.reactivex.Flowable;

import java.util.HashMap;

public class PlayAidsModel implements PlayAidsContract.Model {
    @Override
    public Flowable<PurchaseGoodsListBean> getPurchaseGoodsList(HashMap<String, Object> params) {
        // getPurchaseGoodsList maps onto the API method spelled getPruchaseList.
        return RetrofitClient.getInstance().getApi().getPruchaseList(params);
    }

    @Override
    public Flowable<GoodsDictionaryListBean> getDictionaryList(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().getGoodsDictionaryList(params);
    }
}
