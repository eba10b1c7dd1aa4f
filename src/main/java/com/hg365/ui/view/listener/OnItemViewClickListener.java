/*
 * Passes the tapped view itself, not the item data, so the receiver can act on that view.
 */
package com.hg365.ui.view.listener;

import android.view.View;

/**
 * 列表项点击回调：position 为项的位置，view 为被点击的视图。
 */
public interface OnItemViewClickListener {
    void onItemClick(int position, View view);
}
