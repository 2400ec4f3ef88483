/*
 * Declares the roles for changing a pass code with a captcha: one call sends the captcha and
 * another updates the pass code. The contract sets no order between them.
 */
package com.app.youqu.contract;

import com.app.youqu.base.BaseView;
import com.app.youqu.bean.UpdatePassCodeBean;
import com.app.youqu.bean.VerificationCodeBean;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface SetPassCodeContract {

    interface Model {
        /**
         * sendCaptcha yields VerificationCodeBean, which is also the result type of
         * RecoverPasswordContract's sendMobileCode.
         */
        Flowable<VerificationCodeBean> sendCaptcha(HashMap<String,Object> params);
        Flowable<UpdatePassCodeBean> updatePassCode(HashMap<String,Object> params);
    }

    interface View extends BaseView {
        void onSendCaptcha(VerificationCodeBean codeBean);
        void onUpdatePassCode(UpdatePassCodeBean updateCodeBean);
    }

    interface Presenter {
        void sendCaptcha(HashMap<String,Object> params);
        void updatePassCode(HashMap<String,Object> params);
    }
}
