package com.app.youqu.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every screen offers its presenter: the loading indicator, error display and the scope
 * that ends a request's callbacks when the screen goes away.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
