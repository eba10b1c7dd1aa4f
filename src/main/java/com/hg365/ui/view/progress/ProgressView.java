/*
 * Implementers decide what the default loading indicator looks like.
 */
package com.hg365.ui.view.progress;

/**
 * 显示默认加载提示的界面。
 */
public interface ProgressView {
    void showLoadingDefault();
}
