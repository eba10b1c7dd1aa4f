package com.hg365.model.db;

import android.content.Context;

import com.google.gson.Gson;
import com.hg365.model.bean.UserBean;
import com.hg365.util.common.LogUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

/**
 * Realm Database 相关操作
 */
public class RealmHelper {
    private static final String DB_NAME = "hg365";

    private Realm mRealm;

    public RealmHelper(Context context) {
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().a().a(DB_NAME).schemaVersion(0L).build());
    }

    public void updateUserBean(String mobile, String pwd, int pwdLen) {
        mRealm.b();
        UserBean userBean = mRealm.where(UserBean.class).a("mobile", mobile).b();
        if (userBean != null) {
            userBean.setPassword(pwd);
            userBean.setPwdLen(pwdLen);
        }
        mRealm.b(userBean);
        if (mRealm.a())
            mRealm.c();
    }

    public void addUser(UserBean userBean) {
        mRealm.b();
        mRealm.b(userBean);
        if (mRealm.a())
            mRealm.c();
    }

    public UserBean getUserBean() {
        //普通查询
        UserBean bean = mRealm.where(UserBean.class).b();
        RealmResults results = mRealm.where(UserBean.class).a();
        LogUtils.log("UserBean:getUserBean---" + new Gson().toJson(mRealm.a(results)));
        if (bean == null) return null;
        return mRealm.c(bean);
    }


}
