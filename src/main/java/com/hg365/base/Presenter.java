package com.hg365.base;

/**
 *
 * Presenter接口基类
 *
 */
public interface Presenter<T extends BaseView> {
    // 绑定view
    void attachView(T view);

    // 断开view
    void detachView();


}
