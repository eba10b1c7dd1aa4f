/*
 * Builds AlertDialogs through one core createDialog. Every other builder name forwards to it,
 * filling in 0 for resultCode, and the one-button form also fills in "确定" and cancelable true. The
 * show* methods return the dialog just like the create* ones and do not show it. The class also
 * holds two separate helpers: a test for a touch outside an EditText, and a check for an installed
 * app.
 */
package com.hg365.util.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.hg365.app.App;

/**
 * 提示/确认对话框。标题、内容和按钮文字可带简单的 HTML（如 &lt;font color=red&gt;），换行保留；
 * 标题为空时不显示标题，按钮文字为 null 时不显示该按钮，按钮的 listener 为 null 时点击只关闭对话框。
 * 返回的对话框由调用者 show()。
 */
public class DialogUtils {

    /**
     * 两个按钮的对话框。resultCode 是调用界面自己的结果码，对话框不用它（调用者都传 0）。
     */
    public static Dialog createDialog(Context context, String title, String message, String okText, String cancelText,
                                      int resultCode, DialogInterface.OnClickListener okListener,
                                      DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        // cancelable false stops both the back key and touches outside from closing the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(html(title));
        }
        // The message is always set. A null message passes through html as null.
        builder.setMessage(html(message));
        // Only null hides a button. An empty string still adds a button with no text.
        if (okText != null) {
            builder.setPositiveButton(html(okText), okListener);
        }
        if (cancelText != null) {
            builder.setNegativeButton(html(cancelText), cancelListener);
        }
        return builder.create();
    }

    public static Dialog createDialog(Context context, String title, String message, String okText, String cancelText,
                                      DialogInterface.OnClickListener okListener,
                                      DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, 0, okListener, cancelListener, cancelable);
    }

    /**
     * 只有"确定"一个按钮的提示框。
     */
    public static Dialog createDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        // The null cancelText leaves a single button, and cancelable is fixed to true, so the back
        // key closes it.
        return createDialog(context, title, message, "确定", null, 0, okListener, null, true);
    }

    /**
     * Gives the same dialog as the one-button createDialog above.
     */
    public static Dialog createAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        return createDialog(context, title, message, okListener);
    }

    /**
     * showDialog, showConfirmDialog, createConfirmDialog, showTwoButtonDialog and buildDialog
     * differ only in name and in whether resultCode is passed. All of them return the same unshown
     * dialog.
     */
    public static Dialog showDialog(Context context, String title, String message, String okText, String cancelText,
                                    int resultCode, DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, resultCode, okListener, cancelListener, cancelable);
    }

    public static Dialog showDialog(Context context, String title, String message, String okText, String cancelText,
                                    DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, 0, okListener, cancelListener, cancelable);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                           int resultCode, DialogInterface.OnClickListener okListener,
                                           DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, resultCode, okListener, cancelListener, cancelable);
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                             int resultCode, DialogInterface.OnClickListener okListener,
                                             DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, resultCode, okListener, cancelListener, cancelable);
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                             DialogInterface.OnClickListener okListener,
                                             DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, 0, okListener, cancelListener, cancelable);
    }

    public static Dialog showTwoButtonDialog(Context context, String title, String message, String okText, String cancelText,
                                             int resultCode, DialogInterface.OnClickListener okListener,
                                             DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, resultCode, okListener, cancelListener, cancelable);
    }

    public static Dialog buildDialog(Context context, String title, String message, String okText, String cancelText,
                                     DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return createDialog(context, title, message, okText, cancelText, 0, okListener, cancelListener, cancelable);
    }

    private static CharSequence html(String text) {
        // CRLF pairs are replaced before single LFs, so each line end becomes one <br> with no
        // lone CR left over. fromHtml would otherwise fold raw newlines into spaces. Because the
        // text is read as HTML, a literal < or & in it must be escaped.
        return text == null ? null : Html.fromHtml(text.replace("\r\n", "<br>").replace("\n", "<br>"));
    }

    /**
     * 触摸点落在输入框 v 之外时返回 true（此时应收起软键盘）。
     */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Gets the view's top-left corner in window coordinates. For example, a box at (40,
            // 300) sized 600 by 120 ends at y 420, so a touch at y 450 is outside.
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Points on the edges count as inside. Event x and y are compared directly with window
            // coordinates, so the event's coordinates must also be relative to the window.
            return event.getX() < left || event.getX() > left + v.getWidth()
                    || event.getY() < top || event.getY() > top + v.getHeight();
        }
        // A null view, or any view that is not an EditText, gives false.
        return false;
    }

    /**
     * 手机上是否装了包名为 packageName 的应用。
     */
    public static boolean isAppInstalled(String packageName) {
        // Uses the application instance from App.getInstance, so no Context argument is needed.
        // Flags 0 requests no extra package data.
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
