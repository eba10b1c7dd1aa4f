package com.hg365.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.ui.view.listener.OnItemClickListener2;
import com.hg365.util.common.DensityUtil;

/**
 * 首页"更多服务"面板：每行四个服务入口，点击后把位置和被点的视图交给 listener。
 * 道路救援各项的 tag 是 FragmentRoadSideService.selectType 的序号（0 搭电、1 换胎、2 燃油配送、3 拖车、4 困境救援）。
 */
public class ViewMainMoreTabs extends ScrollView {

    private static final int[] IDS = {
            R.id.tv_m_td, R.id.tv_m_ht, R.id.tv_m_ryps, R.id.tv_m_tc, R.id.tv_m_kjjy,
            R.id.tv_m_yhjy, R.id.tv_m_wzdj, R.id.tv_m_aqjc, R.id.tv_m_njdb, R.id.tv_m_wbcx,
            R.id.tv_m_djfw, R.id.tv_m_qcby, R.id.tv_m_qpsc, R.id.tv_m_khqy};
    private static final String[] NAMES = {
            "搭电", "换胎", "燃油配送", "拖车", "困境救援",
            "优惠加油", "违章代缴", "安全检测", "年检代办", "维保查询",
            "代驾服务", "汽车美容", "汽配商城", "客户权益"};
    private static final int COLUMNS = 4;

    private TextView[] items = new TextView[IDS.length];

    public ViewMainMoreTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        int padding = DensityUtil.dpToPx(context, 12);
        for (int i = 0; i < IDS.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                rows.addView(row);
            }
            TextView item = new TextView(context);
            item.setId(IDS[i]);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            if (i < 5) {
                item.setTag(String.valueOf(i));
            }
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            items[i] = item;
        }
        // 最后一行补空位，保持每格等宽
        for (int i = IDS.length % COLUMNS; i > 0 && i < COLUMNS; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
        addView(rows);
    }

    public void setListener(final OnItemClickListener2 listener) {
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i].setOnClickListener(new OnClickListener() {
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
