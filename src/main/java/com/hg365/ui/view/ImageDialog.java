/*
 * Builds AlertDialogs at run time from layouts made in code, with no layout file. show wraps one
 * given view in padding, and showImages turns each CommonBean into a tappable row. Each call
 * builds and shows a new dialog on the constructor's context, and dp sizes go through DensityUtil.
 */
package com.hg365.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg365.model.bean.CommonBean;
import com.hg365.util.common.DensityUtil;

import java.util.ArrayList;

/**
 * 弹出一张说明图片（带标题），或弹出一列带图标的选项供选择。
 */
public class ImageDialog {

    public interface OnItemSelectListener {
        void onItemSelected(CommonBean commonBean, int position, View view);
    }

    private Context context;

    public ImageDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示 view（通常是已加载好图片的 ImageView），title 为标题；点对话框外面关闭。
     */
    public void show(View view, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);
        // view must not already have a parent, because addView throws otherwise.
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 列出 items（文字为 value，图标为 res，res 为 0 时无图标），点中一项后回调 listener 并关闭；title 可为 null。
     */
    public void showImages(ArrayList<CommonBean> items, final OnItemSelectListener listener, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before the rows so each click listener can capture it and dismiss
        // it. Rows added to layout afterwards still appear, since the dialog holds that same
        // layout.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout).create();
        for (int i = 0; i < items.size(); i++) {
            final CommonBean item = items.get(i);
            // position is copied into a final local so the anonymous listener reports this row's
            // index, e.g. 2 for the third row.
            final int position = i;
            TextView option = new TextView(context);
            option.setText(item.getValue());
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(dp(24), dp(14), dp(24), dp(14));
            option.setCompoundDrawablePadding(dp(12));
            if (item.getRes() != 0) {
                option.setCompoundDrawablesWithIntrinsicBounds(item.getRes(), 0, 0, 0);
            }
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means a null listener still closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(item, position, v);
                    }
                }
            });
            layout.addView(option);
        }
        dialog.show();
    }

    private int dp(int value) {
        return DensityUtil.dpToPx(context, value);
    }
}
