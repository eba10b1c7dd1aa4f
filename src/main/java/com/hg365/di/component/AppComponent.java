/*
 * Exposes the app-wide RetrofitHelper and RealmHelper so dependent components such as
 * DaggerFragmentComponent can obtain them.
 */
package com.hg365.di.component;

import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

/**
 * 在AppComponent中声明的方法的返回值类型决定了子类Component能够使用的组件。
 */
public interface AppComponent {

    RetrofitHelper getRetrofitHelper();

    RealmHelper getRealmHelper();

}
