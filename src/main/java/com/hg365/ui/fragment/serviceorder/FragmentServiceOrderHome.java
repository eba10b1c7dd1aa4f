/*
 * Builds the service order screen. It has a tab strip paged by a ViewPager, with one child list
 * per order catalog, and a four-column panel of extra services that the nav button toggles.
 * initViews runs injection, and initData then fills the panel and the tabs. Each tab has a custom
 * text view whose size and selected state follow the selection through updateTabState, which also
 * closes the panel on every tab change. selectedTabText is shared between the tab listener and the
 * panel button, which uses it to preselect the matching service.
 */
package com.hg365.ui.fragment.serviceorder;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.HomePresenter;
import com.hg365.contract.BaseViewContract;
import com.hg365.ui.adapter.ServiceMoreAdapter;
import com.hg365.util.ClickHelper;

import java.util.Arrays;

public class FragmentServiceOrderHome extends BaseFragment<HomePresenter> implements BaseViewContract {


    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_nav_more)
    ImageView mIvNavMore;
    @BindView(R.id.lay_more_service)
    View mLayMoreService;
    @BindView(R.id.recy_more_service)
    RecyclerView mRecyMoreService;
    @BindView(R.id.root_view)
    ViewGroup viewGroup;
    /**
     * Text view of the tab last passed to updateTabState; it stays null until setupTabs styles the
     * first tab.
     */
    private TextView selectedTabText;

    @Override
    public void showError(String errorMsg) {
        showWarning(errorMsg);
    }

    public static FragmentServiceOrderHome newInstance() {
        return new FragmentServiceOrderHome();
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);

    }

    @Override
    protected void initData() {
        setupMoreService();
        setupTabs();
    }

    private View createTabView(String name, int position) {
        // Inflated with no parent, since setCustomView attaches the view to the tab itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(name);
        // The position is stored as a tag under item_data_1, so the view carries its own index.
        view.setTag(R.id.item_data_1, position);
        tv.setTextColor(getResources().getColor(R.color.black));
        // Starts at the sp_15 size in pixels, the unselected size; updateTabState switches it to
        // sp_17 when the tab is selected.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_15));
        return view;
    }

    private void setTabCustomView(TabLayout tabLayout, String[] catalogs, int position) {
        // getTabAt returns a tab only once setupWithViewPager has created the tabs, so this must
        // run after that call.
        tabLayout.getTabAt(position).setCustomView(createTabView(catalogs[position], position));
    }

    private void setupMoreService() {
        String[] moreServiceArray = getResources().getStringArray(R.array.more_service);
        final ServiceMoreAdapter adapter = new ServiceMoreAdapter(getContext());
        adapter.setItems(Arrays.asList(moreServiceArray));
        // Four service entries per row.
        mRecyMoreService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyMoreService.setAdapter(adapter);
        // Toggles the panel. When it is open, the adapter's selected value is cleared and the
        // panel is hidden. When it is closed, the entry matching the current tab's text is marked
        // and the panel is shown.
        ClickHelper.setDebouncedClickListener(mIvNavMore, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String selectedText = selectedTabText.getText().toString();
                if (mLayMoreService.getVisibility() == View.VISIBLE) {
                    adapter.setSelectedValue("");
                    mLayMoreService.setVisibility(View.GONE);
                } else {
                    if (selectedTabText != null) {
                        adapter.setSelectedValue(selectedText);
                    }
                    mLayMoreService.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setItemClickListener(new ServiceMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                String item = (String) adapter.getItems().get(index);
                // Choosing any service closes the panel.
                mLayMoreService.setVisibility(View.GONE);
            }
        });
        // Tapping the root view also closes the panel.
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayMoreService.setVisibility(View.GONE);
            }
        });
    }

    private void setupTabs() {
        String[] catalogs = getResources().getStringArray(R.array.order_catalogs);
        // The pager's count and titles come from the same order_catalogs array, so each catalog
        // gets exactly one page and one tab.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), catalogs));
        // Creates the tabs from the adapter's page titles; custom views can only be set after
        // this.
        mTabLayout.setupWithViewPager(mViewPager);
        int count = catalogs.length;
        for (int i = 0; i < count; i++) {
            setTabCustomView(mTabLayout, catalogs, i);
        }
        // Tab 0 is styled directly because the selection listener below is not registered yet for
        // the initial page.
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(0);
        updateTabState(selectedTab, true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab's unselect before the new tab's select, so
                // selectedTabText ends up on the newly chosen tab.
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateTabState(TabLayout.Tab selectedTab, boolean selected) {
        // Any tab change, whether a select or an unselect, closes the more-service panel.
        mLayMoreService.setVisibility(View.GONE);
        // Also set on unselect; the select call that follows overwrites it.
        selectedTabText = (TextView) selectedTab.getCustomView().findViewById(R.id.tv_tab);
        if (selected) {
            selectedTabText.setSelected(true);
            // The selected tab grows to the sp_17 size and the unselected one returns to sp_15.
            // For example, moving from tab 0 to tab 1 shrinks tab 0 and enlarges tab 1.
            selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_17));
        } else {
            selectedTabText.setSelected(false);
            selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_15));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Pager adapter that maps tab positions to order lists; titles supplies both the page count
     * and the tab labels.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        String[] titles;

        public TabPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 get the security check, oil card and roadside lists, and every
            // later position, for example 3, gets FragmentServiceOrderAll. Each child receives its
            // position as the "from" argument.
            if (position == 0) {
                return FragmentServiceOrderSecurityCheck.newInstance(position);
            } else if (position == 1) {
                return FragmentServiceOrderOilCardRecord.newInstance(position);
            } else if (position == 2) {
                return FragmentServiceOrderRoadSide.newInstance(position);
            } else {
                return FragmentServiceOrderAll.newInstance(position);
            }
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
}
