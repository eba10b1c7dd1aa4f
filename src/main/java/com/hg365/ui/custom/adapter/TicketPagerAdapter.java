/*
 * Supplies one fragment page per title and builds each page through the factory set with
 * setPageFactory, which must be set before the pager asks for pages.
 */
package com.hg365.ui.custom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hg365.ui.view.PageFragmentFactory;

public class TicketPagerAdapter extends FragmentPagerAdapter {

	private PageFragmentFactory pageFactory;
	String[] titles;

	public TicketPagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles = titles;
	}

	public void setPageFactory(PageFragmentFactory pageFactory) {
		this.pageFactory = pageFactory;
	}

	@Override
	public Fragment getItem(int i) {
		// FragmentPagerAdapter calls this only when no fragment for that position is already held
		// by the manager.
		return pageFactory.createFragment(i);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
