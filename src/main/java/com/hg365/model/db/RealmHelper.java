/*
 * Opens a local Realm database named by DB_NAME and stores, updates and reads UserBean records in
 * it. The constructor initialises Realm and opens the single instance every method then uses. Each
 * write begins and commits its own transaction, and the read hands back a detached copy.
 */
package com.hg365.model.db;

import android.content.Context;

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
        Realm.init(context);
        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
        // failing with a migration error; schemaVersion stays 0.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(DB_NAME).schemaVersion(0L).build());
    }

    public void updateUserBean(String mobile, String pwd, int pwdLen) {
        mRealm.beginTransaction();
        // The lookup runs inside the open transaction, so the managed object it returns can be
        // changed in place. When no record has this mobile, nothing changes and the empty
        // transaction is still committed.
        UserBean userBean = mRealm.where(UserBean.class).equalTo("mobile", mobile).findFirst();
        if (userBean != null) {
            userBean.setPassword(pwd);
            userBean.setPwdLen(pwdLen);
            mRealm.copyToRealm(userBean);
        }
        if (mRealm.isInTransaction())
            mRealm.commitTransaction();
    }

    public void addUser(UserBean userBean) {
        mRealm.beginTransaction();
        // copyToRealm inserts a managed copy; the object passed in is not itself managed
        // afterwards.
        mRealm.copyToRealm(userBean);
        if (mRealm.isInTransaction())
            mRealm.commitTransaction();
    }

    public UserBean getUserBean() {
        //普通查询
        UserBean bean = mRealm.where(UserBean.class).findFirst();
        // The full count is only written to the log and does not affect the result.
        RealmResults results = mRealm.where(UserBean.class).findAll();
        LogUtils.log("UserBean:getUserBean---" + results.size());
        // copyFromRealm detaches the record from this Realm instance, so the caller can use it
        // without the instance; with no stored rows the method returns null.
        if (bean == null) return null;
        return mRealm.copyFromRealm(bean);
    }


}
