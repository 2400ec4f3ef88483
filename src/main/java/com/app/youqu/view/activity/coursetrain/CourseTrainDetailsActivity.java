/*
 * Shows the course-training details layout as an MVP activity whose loading, finish and view-setup
 * hooks all do nothing.
 */
package com.app.youqu.view.activity.coursetrain;

import com.app.youqu.R;
import com.app.youqu.base.BaseMvpActivity;
import com.app.youqu.utils.ToastUtil;

public class CourseTrainDetailsActivity extends BaseMvpActivity {

    @Override
    public void onError(Throwable e) {
        // Error reporting is the one hook with behavior: the throwable goes straight to the toast
        // helper.
        ToastUtil.showErrorToast(e);
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coursetraindetails;
    }


    @Override
    public void initView() {

    }
}
