/*
 * Passes a tapped brand's position together with its CarModel.
 */
package com.hg365.ui.view.listener;

import com.hg365.model.bean.CarModel;

/**
 * 品牌网格的点击回调。
 */
public interface OnBrandClickListener {
    void onBrandClick(int position, CarModel model);
}
