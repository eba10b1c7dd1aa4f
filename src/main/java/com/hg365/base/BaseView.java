/*
 * Loading, error and dialog-text callbacks that presenters call on their views.
 */
package com.hg365.base;

/**
 * 
 * View的基类
 * 
 */
public interface BaseView
{

	void showError(String msg);

	void showLoading(String msg);

	void hideLoading();

	void updateDialogMessage(String msg);
}
