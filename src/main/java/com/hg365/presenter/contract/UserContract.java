/*
 * Covers update checks, login, fetching the user's info by token, listing the user's cars and
 * logout, each with its own view callback; the outer interface extends nothing.
 */
package com.hg365.presenter.contract;

import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;

import java.util.List;
import java.util.Map;

public interface UserContract {
    interface UserView extends com.hg365.base.BaseView {
        void onUserInfoLoaded(UserInfo userInfo);

        void onLoginStatus(UserLoginStatus loginStatus);

        void onMyCarsLoaded(List<MyCar> list);

        void onAppUpdate(AppUpdate appUpdate);

        void showLoggedOut();
    }

    interface UserPresenter extends com.hg365.base.Presenter<UserView> {
        void checkAppUpdate(Map<String, String> params);

        /**
         * The password length is passed as a separate int alongside the password itself.
         */
        void login(String mobile, String password, int pwdLen);

        void fetchUserInfo(String token);

        void queryMyCars(Map<String, String> params);

        void logout(Map<String, String> params);
    }
}
