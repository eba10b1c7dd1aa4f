/*
 * Shows the user's rights tickets as tabs of a ViewPager, with a toolbar action that opens
 * ActRightsTicketExchange for a result. TabPagerAdapter takes its tab titles from the
 * myticket_type string array and asks this activity, as its PageProvider, for each page fragment.
 * When the exchange screen returns RESULT_OK, the pager goes back to its first page and the first
 * listed fragment stops refreshing. Whenever the activity finishes, it reports result code 300
 * with the "from" value, which setFrom can change beforehand.
 */
package com.hg365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.adapter.TabPagerAdapter;
import com.hg365.ui.fragment.main.FragmentMyRightsTickets;

public class ActMyRightsTicketMain extends BaseActivity implements TabPagerAdapter.PageProvider {

    /**
     * The exchange screen is launched with this request code, and onActivityResult compares
     * against it to pick out that screen's result from any other.
     */
    private final int requestCode = 0x007b;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    TabPagerAdapter ticketAdapter;

    /**
     * Sent back as the "from" extra in finish; stays 0 unless setFrom is called first.
     */
    private int from = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_rights_tickets;
    }

    @Override
    protected int getLayoutMode() {
        return 1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        setupToolbarWithRight(mToolbar, getString(R.string.my_rightstickets),
                getString(R.string.my_rightstickets_exchange), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActRightsTicketExchange.class);
                        // The exchange screen is started for a result so onActivityResult can
                        // react when it closes.
                        startActivityForResult(intent, requestCode);
                    }
                });

        ticketAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.myticket_type));
        ticketAdapter.setPageProvider(this);
        mViewPager.setAdapter(ticketAdapter);
        // Runs after setAdapter so the tab layout can build its tabs from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode lays all tabs across the bar's width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public void finish() {
        // finish attaches this result on every path through it, including the toolbar's up action
        // if that calls finish.
        Intent intent = new Intent();
        intent.putExtra("from", from);
        setResult(300, intent);
        super.finish();
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must match, so a cancelled exchange leaves the pager where it was.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ensureToolbarVisible();
        }
    }

    private void ensureToolbarVisible() {
        mViewPager.setCurrentItem(0);
        // Takes the first fragment the fragment manager lists and casts it; the null check covers
        // a null entry in that list.
        FragmentMyRightsTickets fragment = (FragmentMyRightsTickets) getSupportFragmentManager().getFragments().get(0);
        if (fragment != null) {
            fragment.stopRefreshing();
        }
    }

    @Override
    public Fragment getPage(int position) {
        // Every call builds a new fragment from its position, e.g. tab 2 gets newInstance(2).
        return FragmentMyRightsTickets.newInstance(position);
    }

}
