/*
 * Shows one maintenance order as a tabbed report. lazyLoad hides the more-services button and
 * sends the user id and the orderId argument to the presenter's findOrder. The reply reaches
 * showData, and a MaintainOrder answer is stored and used to build the pager. The adapter turns
 * each tab position into a child fragment fed from that order: position 0 gets the whole order and
 * positions 1 to 4 each get one of its record lists. Tab titles come from a string array, and each
 * tab gets a custom view whose tv_tab view carries the selected state.
 */
package com.hg365.ui.custom.fragment.report;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.model.bean.Records;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderAll;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//保养报告
public class FragmentMaintainReportHome extends BaseFragment<MaintainOrderPresenter> implements MaintainOrderContract.MaintainOrderView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.lay_more_service)
    LinearLayout mLayNavMore;
    @BindView(R.id.btn_nav_more)
    ImageView mIvNavMore;

    private TextView tabTitleView;

    private MaintainOrder maintainOrder;

    private ReportPagerAdapter reportPagerAdapter;

    /**
     * Counts pager rebuilds; each new adapter captures this value so its item ids differ from
     * those of the previous adapter.
     */
    private long pagerGeneration;

    public static FragmentMaintainReportHome newInstance(Bundle args) {
        FragmentMaintainReportHome fragment = new FragmentMaintainReportHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void lazyLoad() {
        mIvNavMore.setVisibility(View.GONE);
        mLayNavMore.setVisibility(View.GONE);

        // Requires the fragment to have been created with an arguments Bundle, as newInstance
        // does; if orderId is absent, null is sent as the order id.
        String orderId = getArguments().getString("orderId");

        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userInfo.getUserId());
        params.put("orderId",orderId);
        presenter.findOrder(params);

    }

    @Override
    protected void initView() {
        buildComponent().injectMaintainReportHome(this);
    }

    @Override
    public void showList(List banners) {

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * Inflates tablayout_custom for one tab, stores its index as a tag under item_data_1, and
     * starts the title in black.
     */
    private View createTabView(String tabName, int index) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView title = convertView.findViewById(R.id.tv_tab);
        title.setText(tabName);
        convertView.setTag(R.id.item_data_1, index);
        title.setTextColor(getResources().getColor(R.color.black));
        return convertView;
    }

    private void setTabCustomView(TabLayout tabLayout, String[] tabNames, int index) {
        tabLayout.getTabAt(index).setCustomView(createTabView(tabNames[index], index));
    }

    private void initViewPager(){

        String[] catalogs = getResources().getStringArray(R.array.maintain_report_catalogs);

        // Bumping the generation before the adapter is created changes every item id.
        // FragmentPagerAdapter tags the fragments it keeps by item id, so it builds fresh pages
        // for the new order instead of reusing pages made from an earlier one.
        pagerGeneration++;
        reportPagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), catalogs);
        mViewPager.setAdapter(reportPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so custom views can
        // only be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < catalogs.length; i++) {
            setTabCustomView(mTabLayout, catalogs, i);
        }
        // All custom views must be set first, because updateTabSelection reads tv_tab from the
        // tab's custom view. Tab 0 is marked by hand because the listener is added afterwards and
        // never sees the initial selection.
        updateTabSelection(mTabLayout.getTabAt(0), true);


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelection(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only the selected flag of the title view changes, and how that looks is left to the tab
     * layout's resources; the last view touched is kept in tabTitleView.
     */
    private void updateTabSelection(TabLayout.Tab tab, boolean isSelected) {
        tabTitleView = tab.getCustomView().findViewById(R.id.tv_tab);
        if (isSelected) {
            tabTitleView.setSelected(true);
        } else {
            tabTitleView.setSelected(false);
        }
    }

    public class ReportPagerAdapter extends FragmentPagerAdapter {
        String[] titles;
        /**
         * Read from the outer fragment when the adapter is constructed, so later rebuilds do not
         * change this adapter's ids.
         */
        private final long generation = pagerGeneration;
        public ReportPagerAdapter(FragmentManager fm,String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public long getItemId(int position) {
            // Example with five titles: generation 1 gives ids 5 to 9 and generation 2 gives 10 to
            // 14; because position stays below titles.length, ids from different generations never
            // collide.
            return generation * titles.length + position;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            LogUtils.log("aaaa:"+position);
            if (position == 0) {
                bundle.putParcelable("data",maintainOrder);
                return FragmentReportBasicInfo.newInstance(bundle);
            } else if (position == 1) {
                List<Records> records = maintainOrder.getNormalRecords();
                bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>) (records==null? new ArrayList<>(): records));
                return FragmentReportAll.newInstance(bundle);
            } else if (position == 2) {
                List<Records> records = maintainOrder.getConstructRecords();
                bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>) (records==null? new ArrayList<>(): records));
                return FragmentReportAll.newInstance(bundle);
            } else if (position == 3) {
                List<Records> records = maintainOrder.getComponentRecords();
                bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>) (records==null? new ArrayList<>(): records));
                return FragmentReportAll.newInstance(bundle);
            } else if (position == 4) {
                List<Records> records = maintainOrder.getOutsideRecords();
                bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>) (records==null? new ArrayList<>(): records));
                return FragmentReportAll.newInstance(bundle);
            }
            return FragmentServiceOrderAll.newInstance(position);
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


    @Override
    public void showData(Object data) {
        // Results of any other type are ignored, and the pager stays as it was.
        hideLoading();
        if (data instanceof MaintainOrder){
            maintainOrder = (MaintainOrder) data;
            initViewPager();
        }
    }
}
