package com.hg365.app;

import com.hg365.base.BaseApplication;
import com.hg365.di.component.AppComponent;
import com.hg365.di.component.DaggerAppComponent;
import com.hg365.di.module.AppModule;
import com.hg365.model.bean.UserBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.util.common.LocationCache;

/**
 * The application: the one instance, its injection component, the signed-in user and the local
 * store of user, location and first-launch data.
 */
public class App extends BaseApplication {
    private static App instance;

    private AppComponent appComponent;
    private LocationCache userManager;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        userManager = new LocationCache(this);
    }

    public static AppComponent getAppComponent() {
        if (instance.appComponent == null) {
            instance.appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(instance)).build();
        }
        return instance.appComponent;
    }

    public LocationCache getUserManager() {
        return userManager;
    }

    /**
     * The stored account (mobile and md5 password) used to sign in again. Not named getUser():
     * Context has a getUser() of its own.
     */
    public UserBean getUserBean() {
        return userManager.getUser();
    }

    public void saveUser(UserBean user) {
        userManager.saveUser(user);
    }

    public UserInfo getUserInfo() {
        return userManager.getUserInfo();
    }

    public void saveUserInfo(UserInfo userInfo) {
        userManager.saveUserInfo(userInfo);
    }

    public UserLoginStatus getLoginStatus() {
        return userManager.getLoginStatus();
    }

    public void saveLoginStatus(UserLoginStatus status) {
        userManager.saveLoginStatus(status);
    }

    public void clearUserData() {
        userManager.clearLoginData();
    }
}
