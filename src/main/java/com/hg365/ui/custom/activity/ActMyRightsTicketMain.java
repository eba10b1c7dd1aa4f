/*
 * Hosts the user's tickets as tabs whose titles come from R.array.myticket_type, each page being a
 * FragmentMyRightsTickets built by createFragment for its position. When a child started with
 * refreshRequestCode returns RESULT_OK, the screen switches to the first tab and refreshes the
 * first fragment held by the fragment manager. Finishing always returns result code 300 with the
 * "from" value set through setFrom.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.custom.adapter.TicketPagerAdapter;
import com.hg365.ui.custom.fragment.main.FragmentMyRightsTickets;
import com.hg365.ui.view.PageFragmentFactory;

public class ActMyRightsTicketMain extends BaseActivity implements PageFragmentFactory {
    /**
     * Only a RESULT_OK return for this code refreshes the first tab.
     */
    private final int refreshRequestCode = 123;//forResultCode

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    TicketPagerAdapter pagerAdapter;
    /**
     * Sent back as the "from" extra when the screen finishes; it stays 0 unless setFrom is called.
     */
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_rights_tickets;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, getString(R.string.my_rightstickets));

        pagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.myticket_type));
        pagerAdapter.setPageFactory(this);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void finish() {
        // The result must be set before super.finish for the caller to receive it; the code is 300
        // whatever the user did.
        setResult(300, new Intent().putExtra("from", from));
        super.finish();
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == refreshRequestCode && resultCode == Activity.RESULT_OK) {
            refreshFirstTab();
        }
    }

    private void refreshFirstTab() {
        mViewPager.setCurrentItem(0);
        // Index 0 of getFragments() is cast to FragmentMyRightsTickets and refreshed; the null
        // check skips refresh when that entry is null.
        FragmentMyRightsTickets fragment = (FragmentMyRightsTickets) getSupportFragmentManager().getFragments().get(0);
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return FragmentMyRightsTickets.newInstance(position);
    }

    @Override
    protected int getLayoutMode() {
        return 1;
    }
}
