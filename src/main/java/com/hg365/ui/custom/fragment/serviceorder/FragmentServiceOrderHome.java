/*
 * Builds the service-order home screen. It has a TabLayout tied to a ViewPager of per-service
 * order list fragments, plus a "more" panel. The panel shows a four-column grid of service names
 * and jumps to the tab whose title matches the picked name. lazyLoad sets up the panel first and
 * the pager second. This order works because the panel's listeners only read tabTitles and
 * selectedTabText when clicked, and both are filled later by initViewPager and updateTabState.
 * Every tab selection change runs updateTabState, which hides the panel and records the tab's text
 * view, so the panel's marked entry follows the current tab.
 */
package com.hg365.ui.custom.fragment.serviceorder;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.presenter.ServiceTelPresenter;
import com.hg365.presenter.contract.BaseView;
import com.hg365.ui.custom.adapter.ServiceAdapter;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.LogUtils;

import java.util.Arrays;

/**
 * 服务订单页面
 */
public class FragmentServiceOrderHome extends BaseFragment<ServiceTelPresenter> implements BaseView {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.lay_more_service)
    View mLayMoreService;
    @BindView(R.id.recy_more_service)
    RecyclerView mRecyMoreService;
    @BindView(R.id.btn_nav_more)
    ImageView mIvNavMore;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Page titles from CarServiceHelper, shared by the pager adapter and by the panel's name
     * lookup; null until initViewPager runs.
     */
    String[] tabTitles;

    /**
     * Adapter for the more-service grid; its selected value is set to the current tab's title when
     * the panel opens and cleared to "" when it closes or an entry is picked.
     */
    ServiceAdapter moreServiceAdapter;

    /**
     * Text view of the tab last passed to updateTabState; the more button reads its text to mark
     * the matching entry in the open panel.
     */
    private TextView selectedTabText;

    /**
     * Errors reported to this view are shown as a toast.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    public static FragmentServiceOrderHome newInstance() {
        FragmentServiceOrderHome fragment = new FragmentServiceOrderHome();
        return fragment;
    }

    /**
     * Returns false to BaseFragment, which decides when lazyLoad, holding all of this screen's
     * setup, is called.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The panel is wired before the pager exists, which is fine because its click handlers look up
     * tabTitles and selectedTabText only when invoked.
     */
    @Override
    protected void lazyLoad() {
        initMoreService();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Has the fragment's component inject this fragment before any view setup in lazyLoad.
        buildComponent().injectServiceOrderHome(this);
    }


    /**
     * 新建一个tab
     *
     * @param title 需要显示的文字
     * @param index tab的下标
     */
    private View createTabView(String title, int index) {
        // Inflates the shared custom tab layout, tags the view with its index under item_data_1,
        // and starts every tab black at the 14sp dimension that updateTabState also uses for
        // unselected tabs.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(title);
        view.setTag(R.id.item_data_1, index);
        tv.setTextColor(getResources().getColor(R.color.black));
        // getDimensionPixelSize already returns pixels, so the size is applied in PX units to
        // avoid scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_14));
        return view;
    }

    /**
     * 设置tab内容
     */
    private void setTabCustomView(TabLayout tab, String[] titles, int index) {
        // getTabAt(index) depends on setupWithViewPager having already created one tab per page.
        tab.getTabAt(index).setCustomView(createTabView(titles[index], index));
    }

    private void initMoreService() {
        // Panel entries come from the more_service string array, not from the pager titles; a name
        // with no equal tab title is reported by the item click handler below.
        String[] items = getResources().getStringArray(R.array.more_service);
        moreServiceAdapter = new ServiceAdapter(getContext());
        Arrays.asList(items);
        moreServiceAdapter.setItems(Arrays.asList(items));
        mRecyMoreService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyMoreService.setAdapter(moreServiceAdapter);

        // Toggles the panel: closing clears the adapter's selected value, opening sets it to the
        // current tab's title so that entry can be shown as selected.
        ClickUtils.setThrottleClickListener(mIvNavMore, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                String selectedTabTitle = selectedTabText.getText().toString();
                if (mLayMoreService.getVisibility() == View.VISIBLE) {
                    moreServiceAdapter.setSelectedValue("");
                    mLayMoreService.setVisibility(View.GONE);
                } else {
                    if (selectedTabText != null) {
                        moreServiceAdapter.setSelectedValue(selectedTabTitle);
                    }
                    mLayMoreService.setVisibility(View.VISIBLE);
                }
            }
        });

        // Picking a name closes the panel and searches tabTitles for an equal string; the first
        // match becomes the current page. E.g. with titles {"A","B","C"} and a pick of "B", page 1
        // is shown; a name matching no title leaves the page unchanged and shows a toast.
        moreServiceAdapter.setItemClickListener(new ServiceAdapter.ServiceItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                String value = (String) moreServiceAdapter.getItems().get(position);
                moreServiceAdapter.setSelectedValue("");
                mLayMoreService.setVisibility(View.GONE);
                boolean isFound = false;
                for (int i = 0; i < tabTitles.length; i++) {
                    if (tabTitles[i].equals(value)) {
                        // Because setupWithViewPager links the tabs to the pager, changing the
                        // page selects the matching tab, which runs updateTabState through the
                        // listener.
                        mViewPager.setCurrentItem(i);
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    showToast("未找到该订单项！");
                }
            }
        });
    }

    private void initViewPager() {
        // The title count fixes the page count, since the adapter's getCount returns
        // titles.length.
        tabTitles = CarServiceHelper.getServiceTypeNames();
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), tabTitles);
        mViewPager.setAdapter(adapter);
        // Builds one tab per adapter page from getPageTitle; the custom views are applied only
        // after this call because it is what creates the tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            setTabCustomView(mTabLayout, tabTitles, i);
        }

        //设置默认选中第一个
        updateTabState(mTabLayout.getTabAt(0), true);

        //添加tab监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The listener is added after tab 0 is already selected, so that tab gets its selected
            // style from the explicit call above rather than from a callback.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before the new tab as selected, so
                // selectedTabText ends on the newly selected tab's text view.
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Serves one fragment per title: positions 0 to 8 each map to a fixed order-list class, and
     * any later position gets FragmentServiceOrderAll.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public HomePagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            // For positions 0 to 8, findFragment is asked first for an existing instance of the
            // class, and a new one is created with the position as its "from" argument only when
            // it returns null. E.g. position 3 yields a FragmentServiceOrderPeccancy; with ten
            // titles, position 9 takes the last branch, which always creates a new
            // FragmentServiceOrderAll without a lookup.
            Fragment fragment = null;
            if (i == 0) {
                fragment = findFragment(FragmentServiceOrderWashCar.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderWashCar");
                    fragment = FragmentServiceOrderWashCar.newInstance(i);
                }
            } else if (i == 1) {
                fragment = findFragment(FragmentServiceOrderOilCardRecord.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderOilCardRecord");
                    fragment = FragmentServiceOrderOilCardRecord.newInstance(i);
                }
            } else if (i == 2) {
                fragment = findFragment(FragmentServiceOrderRoadSide.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderRoadSide");
                    fragment = FragmentServiceOrderRoadSide.newInstance(i);
                }
            } else if (i == 3) {
                fragment = findFragment(FragmentServiceOrderPeccancy.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderPeccancy");
                    fragment = FragmentServiceOrderPeccancy.newInstance(i);
                }
            } else if (i == 4) {
                fragment = findFragment(FragmentServiceOrderSecurityCheck.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderSecurityCheck");
                    fragment = FragmentServiceOrderSecurityCheck.newInstance(i);
                }
            } else if (i == 5) {
                fragment = findFragment(FragmentServiceOrderCarCheck.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderCarCheck");
                    fragment = FragmentServiceOrderCarCheck.newInstance(i);
                }
            } else if (i == 6) {
                fragment = findFragment(FragmentServiceOrderMaintain.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderMaintain");
                    fragment = FragmentServiceOrderMaintain.newInstance(i);
                }
            } else if (i == 7) {
                fragment = findFragment(FragmentServiceOrderDriving.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderDriving");
                    fragment = FragmentServiceOrderDriving.newInstance(i);
                }
            } else if (i == 8) {
                fragment = findFragment(FragmentServiceOrderCarBeauty.class);
                if (fragment == null) {
                    LogUtils.log("fragment FragmentServiceOrderCarBeauty");
                    fragment = FragmentServiceOrderCarBeauty.newInstance(i);
                }
            } else {
                fragment = FragmentServiceOrderAll.newInstance(i);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Which branches of getItem are ever reached depends on how many names
            // CarServiceHelper returns.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * @param isSelected true 表示状态是选中状态
     */
    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        // Every selection change closes the more panel, including the unselect callback.
        mLayMoreService.setVisibility(View.GONE);
        // The tv_tab text view comes from the custom view built by createTabView; it is stored
        // even when the tab is being unselected.
        selectedTabText = ((TextView) tab.getCustomView().findViewById(R.id.tv_tab));
        if (isSelected) {
            selectedTabText.setSelected(true);
            // Selected tabs grow to the 16sp dimension and unselected ones return to 14sp, both in
            // pixels as in createTabView.
            selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_16));
        } else {
            selectedTabText.setSelected(false);
            selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_14));
        }
    }
}
