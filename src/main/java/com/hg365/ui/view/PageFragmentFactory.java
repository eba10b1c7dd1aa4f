package com.hg365.ui.view;

import android.support.v4.app.Fragment;

/**
 * 为分页适配器创建第 position 页的 Fragment。
 */
public interface PageFragmentFactory {
    Fragment createFragment(int position);
}
