/*
 * Implementers cast holder to their list's own ViewHolder type.
 */
package com.hg365.ui.view.listener;

/**
 * 上传图片列表的回调：点击某一格（holder 为该格的 ViewHolder），或删除某一格的图片（key 为该图片的参数名）。
 */
public interface OnUploadImageListener {
    void onItemClick(int position, Object holder);

    void onDelete(String key);
}
