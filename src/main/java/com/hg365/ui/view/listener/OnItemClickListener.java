/*
 * item arrives as Object, so each receiver casts it to the type its list holds.
 */
package com.hg365.ui.view.listener;

/**
 * 列表项点击回调：position 为项的位置，item 为该项的数据。
 */
public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
