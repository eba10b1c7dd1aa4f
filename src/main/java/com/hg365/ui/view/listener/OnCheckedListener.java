/*
 * data is an untyped Object, so the receiver casts it to whatever type the caller sends.
 */
package com.hg365.ui.view.listener;

/**
 * 勾选状态改变的回调：position 为项的位置，data 为该项的数据。
 */
public interface OnCheckedListener {
    void onChecked(int position, Object data);
}
