/*
 * Shows a fixed list of views as pager pages: each view is added to the ViewPager when needed and
 * removed when dropped, and the view itself serves as the page key.
 */
package com.hg365.ui.custom.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    // 界面列表
    private List<View> pages;
    private Activity activity;

    public GuidePagerAdapter(List<View> pages, Activity activity) {

        this.pages = pages;
        this.activity = activity;
    }

    @Override
    public void destroyItem(View v, int position, Object object) {
        ((ViewPager) v).removeView(pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    /**
     * A null list gives zero pages instead of failing.
     */
    @Override
    public int getCount() {
        if (pages != null)
        {
            return pages.size();
        }
        return 0;
    }

    /**
     * The view is inserted at index 0 and returned as its own key, which is why isViewFromObject
     * can compare by identity.
     */
    @Override
    public Object instantiateItem(View v, int position) {
        ((ViewPager) v).addView(pages.get(position), 0);

        // 返回该View
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
