/*
 * Wires a fixed set of child views, found by id inside this ScrollView, to one listener. The
 * listener receives each view's index in IDS.
 */
package com.hg365.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.hg365.R;
import com.hg365.ui.view.listener.OnItemViewClickListener;

/**
 * 首页"更多服务"面板（内容在 fragment_home 布局里）：点击后把位置和被点的视图交给 listener。
 */
public class ViewMainMoreTabs extends ScrollView {

    /**
     * The order matters: a view's index here is the position passed to the listener. For example,
     * the first id reports 0 and the last reports 13.
     */
    private static final int[] IDS = {
            R.id.tv_m_td, R.id.tv_m_ht, R.id.tv_m_ryps, R.id.tv_m_tc, R.id.tv_m_kjjy,
            R.id.tv_m_yhjy, R.id.tv_m_wzdj, R.id.tv_m_aqjc, R.id.tv_m_njdb, R.id.tv_m_wbcx,
            R.id.tv_m_djfw, R.id.tv_m_qcby, R.id.tv_m_qpsc, R.id.tv_m_khqy};
    public ViewMainMoreTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final OnItemViewClickListener listener) {
        for (int i = 0; i < IDS.length; i++) {
            final int position = i;
            // Call this only after the children exist. A missing id yields null and throws here.
            findViewById(IDS[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, v);
                    }
                }
            });
        }
    }
}
