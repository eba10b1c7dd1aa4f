/*
 * A fragment that shows service orders as swipeable pages under a tab strip, and sets up both only
 * when lazyLoad runs rather than when the view is created. setupViewPager builds a
 * CatalogPagerAdapter from the order_bs_catalogs string array, links the ViewPager to the
 * TabLayout, and replaces every generated tab with a custom view. A listener then keeps the
 * selected tab's label larger and marked selected, and shrinks the label again when the tab is
 * deselected. CatalogPagerAdapter picks which order-list fragment to build for each page position,
 * and the title array sets the page count. initView only injects dependencies, so presenter-backed
 * members are ready before lazyLoad.
 */
package com.hg365.ui.business.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.ServiceTelPresenter;
import com.hg365.presenter.contract.BaseView;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderAll;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderCarCheck;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderOilCardRecord;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderRoadSide;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderSecurityCheck;

public class FragmentBsServiceOrderHome extends BaseFragment<ServiceTelPresenter> implements BaseView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.root_view)
    ViewGroup viewGroup;

    /**
     * Holds the label of whichever tab updateTabStyle handled last; each call overwrites it, so it
     * follows the latest select or unselect event.
     */
    private TextView currentTabText;

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * No arguments bundle is attached, so the fragment needs no setup data from its caller.
     */
    public static FragmentBsServiceOrderHome newInstance() {
        FragmentBsServiceOrderHome fragmentServiceOrderHome = new FragmentBsServiceOrderHome();
        return fragmentServiceOrderHome;
    }

    @Override
    protected void lazyLoad() {
        setupViewPager();
    }

    @Override
    protected void initView() {
        buildComponent().injectBsServiceOrderHome(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bs_order;
    }

    /**
     * Builds one custom tab view with the unselected style (black text, sp_15 pixel size), which
     * matches the style updateTabStyle applies when a tab loses selection.
     */
    private View createTabView(final String title, int position) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(title);

        // 给子选项卡设置唯一标记
        view.setTag(R.id.item_data_1, position);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getActivity().getResources().getDimensionPixelSize(R.dimen.sp_15));
        return view;
    }

    /**
     * Assumes position is within both the titles array and the tab count, which holds because the
     * tabs were generated from an adapter sized by the same array.
     */
    private void setTabCustomView(TabLayout mTabLayout, String[] titles, int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        View v = createTabView(titles[position], position);
        tab.setCustomView(v);
    }


    /**
     * 设置tabLayout
     */
    private void setupViewPager() {
        String[] titles = getResources().getStringArray(R.array.order_bs_catalogs);
        CatalogPagerAdapter pagerAdapter = new CatalogPagerAdapter(getChildFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom views can
        // only be attached after this call, or they would be discarded.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < titles.length; i++) {
            setTabCustomView(mTabLayout, titles, i);
        }

        // Tab 0 is selected during setupWithViewPager, before the listener below exists, so its
        // enlarged style is applied by hand. The title array therefore needs at least one entry,
        // or getTabAt(0) has no tab to style.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        updateTabStyle(tab, true);


        //条目切换处理
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Toggles the selected state and switches the text size between sp_17 when selected and sp_15
     * when not, with sizes read as raw pixels so the dimension resources fully decide the result.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        currentTabText = (TextView) view.findViewById(R.id.tv_tab);
        if (isSelect) {
            currentTabText.setSelected(true);
            currentTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getActivity().getResources().getDimensionPixelSize(R.dimen.sp_17));
        } else {
            currentTabText.setSelected(false);
            currentTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getActivity().getResources().getDimensionPixelSize(R.dimen.sp_15));
        }

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Page count and titles both come from the array given to the constructor, while the fragment
     * type for each page is fixed by position in getItem.
     */
    public class CatalogPagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public CatalogPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map to specific order types, and any higher position falls back to
            // the all-orders list. With five titles, position 4 gives FragmentServiceOrderAll.
            // Each fragment also receives its own position.
            if (position == 0)
                return FragmentServiceOrderSecurityCheck.newInstance(position);
            else if (position == 1)
                return FragmentServiceOrderOilCardRecord.newInstance(position);
            else if (position == 2)
                return FragmentServiceOrderRoadSide.newInstance(position);
            else if (position == 3)
                return FragmentServiceOrderCarCheck.newInstance(position);
            else
                return FragmentServiceOrderAll.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles[i];
        }
    }


}
