package com.hg365.presenter.contract;

import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;

import java.util.List;

/**
 * One view serves user info, login status, cars, app update and logout. The outer interface
 * extends nothing.
 */
public interface UserContract {
    interface UserView extends com.hg365.base.BaseView {
        void showUserInfo(UserInfo userInfo);

        void showLoginStatus(UserLoginStatus loginStatus);

        void showCars(List<MyCar> list);

        void showAppUpdate(AppUpdate appUpdate);

        void showLoggedOut();
    }

    interface UserPresenter extends com.hg365.base.Presenter {
    }
}
