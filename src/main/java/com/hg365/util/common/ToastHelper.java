package com.hg365.util.common;

import android.content.Context;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.library.SuperToast;
import com.github.johnpersano.supertoasts.library.utils.PaletteUtils;

public class ToastHelper {

    private Context context;

    SuperToast toast;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void showToast(String notice) {
        showToastWithDuration(notice, 1500);
    }

    public void showToastWithDuration(String notice, int duration) {
        if (toast == null) {
            toast = new SuperToast(context);
        }
        toast.a(notice);
        toast.a(duration);
        toast.e(Gravity.CENTER);
        toast.d(2);
        toast.c(-1);
        toast.a(true);
        toast.b(PaletteUtils.a("000000"));
        toast.n();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.o();
            toast = null;
        }
    }

    public void showNotice(String notice) {
        showToast(notice);
    }

    public void showWarning(String notice) {
        showToast(notice);
    }

    public void showNoticeWithDuration(String notice, int duration) {
        showToastWithDuration(notice, duration);
    }

}
