/*
 * Feeds tabbed pages to a pager: the titles array fixes both the page count and each tab label,
 * while the fragments come from the PageProvider.
 */
package com.hg365.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    String[] titles;
    private PageProvider pageProvider;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
    }

    /**
     * setPageProvider must be called before the pager asks for a page, because this calls the
     * provider directly.
     */
    @Override
    public Fragment getItem(int position) {
        return pageProvider.getPage(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public interface PageProvider {
        Fragment getPage(int position);
    }
}
