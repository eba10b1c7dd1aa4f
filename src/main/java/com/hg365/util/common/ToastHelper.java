/*
 * Shows short, centred messages through one reusable SuperToast per helper instance, touchable to
 * dismiss and on a solid black background. Notice and warning messages look the same and last 1500
 * ms by default. cancelToast dismisses the toast and drops it, so the next call builds a new one.
 */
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
        // The toast is created on first use and then reused, so repeated calls on one helper
        // restyle and show the same toast again.
        if (toast == null) {
            toast = new SuperToast(context);
        }
        toast.setText(notice);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER);
        toast.setFrame(2);
        toast.setTextColor(-1);
        toast.setTouchToDismiss(true);
        toast.setColor(PaletteUtils.getSolidColor("000000"));
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.dismiss();
            // Clearing the field means the next show call creates a fresh SuperToast, because this
            // one has been dismissed.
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
