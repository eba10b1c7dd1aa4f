/*
 * Shows one car's violation records as tabs. Tab titles come from the peccancy_status string
 * array, and TicketPagerAdapter asks this activity, as its PageFragmentFactory, for each page.
 * Every page is a FragmentPeccancyInfo built from the car id, car type, page position and the
 * pre-check result read from the intent. A car number, when given, replaces the default toolbar
 * title, and every finish reports result code 300 with a "from" extra.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.ui.custom.adapter.TicketPagerAdapter;
import com.hg365.ui.custom.fragment.main.FragmentPeccancyInfo;
import com.hg365.ui.view.PageFragmentFactory;

public class ActPeccancyInfoMain extends BaseActivity implements PageFragmentFactory {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Cached pages for positions 0 to 2. Each one is created the first time the adapter asks for
     * it.
     */
    FragmentPeccancyInfo firstFragment;
    FragmentPeccancyInfo secondFragment;
    FragmentPeccancyInfo thirdFragment;
    private PeccancyPreCheckResult preCheckResult;
    private final int requestCode = 123;

    /**
     * Sent back as the "from" extra in finish. This class never changes it from 0.
     */
    private int fromTab = 0;
    private String carId = "";
    private String carNum = "";
    private String carType = "";

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_peccancy_info_main;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initData() {
        setToolbarTitle("违章代缴");
        initBackButton();
        carNum = getIntent().getStringExtra("carNum");
        carId = getIntent().getStringExtra("carId");
        carType = getIntent().getStringExtra("carType");
        preCheckResult = getIntent().getParcelableExtra("peccancyPreCheckResult");

        if(carNum != null) {
            // The car number, when present, overrides the "违章代缴" title set just above.
            setToolbarTitle(carNum);
        }

        String[] titles = getResources().getStringArray(R.array.peccancy_status);

        TicketPagerAdapter ticketPagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(), titles);
        ticketPagerAdapter.setPageFactory(this);
        // A limit of 3 keeps all three pages alive, since from any tab the other two are at most
        // two pages away.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(ticketPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    public void finish() {
        // Every call to finish sets result code 300 and puts fromTab under "from" before the
        // activity closes.
        setResult(300, new Intent().putExtra("from", fromTab));
        super.finish();
    }

    @Override
    public Fragment createFragment(int position) {
        // The bundle is built on every call but is used only when a new fragment is created. A
        // cached page keeps the arguments it got the first time.
        Bundle bundle = new Bundle();
        bundle.putString("carId",carId);
        bundle.putString("carType", carType);
        bundle.putInt("position",position);
        bundle.putParcelable("peccancyPreCheckResult",preCheckResult);

        if( position == 0 ){
            if( firstFragment == null ){
                firstFragment = FragmentPeccancyInfo.newInstance(bundle);
            }
            return firstFragment;
        }
        else if( position == 1) {
            if( secondFragment == null ){
                secondFragment = FragmentPeccancyInfo.newInstance(bundle);
            }
            return secondFragment;
        }
        else if( position == 2) {
            if( thirdFragment == null ){
                thirdFragment = FragmentPeccancyInfo.newInstance(bundle);
            }
            return thirdFragment;
        }
        // Positions above 2 get a new, uncached fragment on each call.
        return FragmentPeccancyInfo.newInstance(bundle);
    }
}
