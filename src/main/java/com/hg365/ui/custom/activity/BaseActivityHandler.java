/*
 * Runs UI work for an activity on a Looper. Callers post messages whose what code picks an action:
 * hide or show a loading dialog, show an alert, show an alert that finishes the activity, or show
 * a warning toast. handleMessage carries the action out only while the activity is alive. The
 * handler owns one loading dialog and the latest alert; dismissDialogs releases both, and
 * getLoadingDialog recreates the loading dialog on demand. openWebPage separately opens a signed
 * jump address in ActHtml.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.car.CarServiceHelper;
import com.hg365.ui.view.LoadingDialog;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.SignUtils;
import com.hg365.util.common.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class BaseActivityHandler extends Handler {

    String tag = "BaseActivityHandler";

    /**
     * Only the latest alert is held: a new code 3 or 4 message replaces the reference without
     * dismissing an alert still on screen, so dismissDialogs reaches only the newest one.
     */
    protected Dialog alertDialog;
    private LoadingDialog loadingDialog;
    private Activity activity;

    /**
     * Pass the main looper, because the handled messages show dialogs and toasts. The loading
     * dialog is created here so that code 1 finds one before any dismissDialogs call.
     */
    public BaseActivityHandler(Looper looper, Activity activity) {
        super(looper);
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);

    }

    /**
     * Recreates the dialog after dismissDialogs has set it to null, as long as an activity was
     * supplied; with a null activity it returns null.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null && activity != null)
            loadingDialog = LoadingDialog.create(activity);
        return loadingDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1: // hide the loading dialog
                    // This checks the field rather than calling getLoadingDialog, so a hide that
                    // arrives after dismissDialogs does nothing instead of creating a dialog just
                    // to dismiss it.
                    if (loadingDialog != null) {
                        try {
                            getLoadingDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2: // show the loading dialog, optionally with a message
                    // With no obj, the dialog keeps the message it last showed.
                    if (msg.obj != null) {
                        getLoadingDialog().setMessage(msg.obj.toString());
                    }
                    if (!activity.isFinishing()) {
                        try {
                            getLoadingDialog().show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (getLoadingDialog() != null) {
                        getLoadingDialog().setCancelable(true);
                    }
                    break;
                case 3: // alert
                    alertDialog = DialogUtils.createAlertDialog(activity, "提示", msg.obj.toString(), null);
                    alertDialog.show();
                    break;
                case 4: // alert that finishes the activity when confirmed
                    alertDialog = DialogUtils.createAlertDialog(activity, "提示", msg.obj.toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
                    alertDialog.show();
                    break;
                case 5: // warning toast
                    ToastHelper toast = new ToastHelper(activity);
                    toast.showWarning(msg.obj.toString());
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Codes 3 to 5 call toString on obj, so a null obj throws; the exception lands here,
            // is only logged, and nothing is shown.
            LogUtils.log("BaseActivityHandler" + ex.getMessage());
        }
    }

    /**
     * A later code 2 recreates the loading dialog through getLoadingDialog. If the alert's dismiss
     * throws, the loading dialog is left untouched, because the catch skips the rest.
     */
    public void dismissDialogs() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWebPage(Context mContext, String url) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", App.getInstance().getLoginStatus().getLoginToken());
        params.put("redirectUrl", url);
        Intent intent = new Intent();
        intent.setClass(mContext, ActHtml.class);
        // The url parameter is overwritten here: ActHtml receives the jump address, and the
        // caller's url travels inside the signed query as redirectUrl.
        url = CarServiceHelper.baseUrl + "shop/web_page_jump?" + SignUtils.buildSignedParams(params);
        // the query carries the login token, so only the page address is logged
        LogUtils.log("WEBURL:" + CarServiceHelper.baseUrl + "shop/web_page_jump");
        intent.putExtra("URL", url);
        intent.putExtra("Title", mContext.getResources().getString(R.string.app_name));
        // No new-task flag is set, so mContext should be an Activity context for this start to
        // work.
        mContext.startActivity(intent);
    }

}
