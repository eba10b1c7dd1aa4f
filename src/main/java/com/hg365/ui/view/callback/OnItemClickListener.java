package com.hg365.ui.view.callback;

/**
 * 列表项回调：position 为项的位置，item 为该项的数据。
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
