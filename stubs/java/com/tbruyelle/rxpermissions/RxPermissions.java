// Stand-in for RxPermissions 0.9 (RxJava 1) com.tbruyelle.rxpermissions.RxPermissions: on subscription it asks
// through the activity (the XXPermissions stand-in's PermissionFragment), then emits whether all were granted
// and completes.
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                PermissionFragment.request(activity, permissions, new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant emits nothing from this callback, so false can come only
                        // from noPermission; RxPermissions itself emits false as soon as any
                        // requested permission is denied.
                        if (isAll) answer(true);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        answer(false);
                    }

                    private void answer(boolean all) {
                        subscriber.onNext(all);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
