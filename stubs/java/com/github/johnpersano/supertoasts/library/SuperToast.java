// Stand-in for SuperToasts 2.0 com.github.johnpersano.supertoasts.library.SuperToast: shown as a real
// android.widget.Toast (text, duration, gravity, colours) so the system (and Robolectric's ShadowToast) sees it.
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class SuperToast {
    private final Context context;
    private String text = "";
    private int duration = 2750, gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, color = 0xff9e9e9e, textColor = 0xffffffff;
    private Toast toast;

    public SuperToast(Context context) {
        this.context = context;
    }

    public SuperToast setText(String text) {
        this.text = text;
        return this;
    }

    /** Milliseconds; up to 2 s maps to Toast.LENGTH_SHORT, longer to LENGTH_LONG. */
    public SuperToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SuperToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** The frame shape (standard, KitKat, Lollipop); a system toast has one shape. */
    public SuperToast setFrame(int frame) {
        return this;
    }

    public SuperToast setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** The background colour. */
    public SuperToast setColor(int color) {
        this.color = color;
        return this;
    }

    /** A system toast can't be touched. */
    public SuperToast setTouchToDismiss(boolean touchToDismiss) {
        return this;
    }

    public void show() {
        toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(color);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad / 2, pad, pad / 2);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) toast.cancel();
    }
}
