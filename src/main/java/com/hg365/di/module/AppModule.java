/*
 * Dagger module built around the App instance: it returns that instance and makes a new
 * RetrofitHelper or RealmHelper from it on every call.
 */
package com.hg365.di.module;

import com.hg365.app.App;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule
{
    private App app;

    public AppModule(App app)
    {
        this.app=app;
    }

    @Provides //实例方法，返回实例
    public App provideApp()
    {
        return app;
    }

    @Provides
    public RetrofitHelper provideRetrofitHelper()
    {
        return new RetrofitHelper(app);
    }

    @Provides
    public RealmHelper provideRealmHelper()
    {
        return new RealmHelper(app);
    }
}
