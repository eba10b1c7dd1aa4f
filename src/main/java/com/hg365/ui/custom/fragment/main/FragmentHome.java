/*
 * Builds the home screen: a header with avatar, service-phone button, a toggled "more" menu and
 * live weather for the stored city, over a tab strip bound to a non-swiping pager of service
 * pages. initView injects the presenter, initListener reads the starting tab from the arguments
 * into mFrom, and lazyLoad then wires the header, builds the pager and attaches the menu and phone
 * handlers. Menu items and selectTab move the pager by index, and selecting a tab restyles its
 * custom text view and closes the menu. Weather is fetched asynchronously from the AMap weather
 * search, and the service phone is requested through the presenter only while mServicePhone is
 * still empty.
 */
package com.hg365.ui.custom.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.ServiceTel;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.presenter.ServiceTelPresenter;
import com.hg365.presenter.contract.BaseView;
import com.hg365.ui.custom.adapter.TicketPagerAdapter;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyRightsTicketMain;
import com.hg365.ui.custom.fragment.common.PagerFragment;
import com.hg365.ui.view.NoScrollViewPager;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.ui.view.PageFragmentFactory;
import com.hg365.ui.view.ViewMainMoreTabs;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.WeatherIconMapper;
import com.hg365.util.map.CityUtils;
import com.hg365.util.map.LocationModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FragmentHome extends BaseFragment<ServiceTelPresenter> implements BaseView {

    @BindView(R.id.btn_nav_more)
    ImageView mBtnNavMore;

    @BindView(R.id.btn_tel400)
    ImageView mBtnServiceTel;

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.btn_avatar)
    ImageView mBtnAvatar;

    @BindView(R.id.scrollViewMoreHot)
    ViewMainMoreTabs mViewMoreTabs;

    /**
     * Points at the text view of whichever tab updateTabState handled last; each call overwrites
     * it.
     */
    private TextView mTabText;

    @BindView(R.id.iv_weather_img)
    ImageView mIvWeatherImg;

    @BindView(R.id.tv_weather_city)
    TextView mTvWeatherCity;

    @BindView(R.id.tv_weather_status)
    TextView mTvWeatherStatus;

    @BindView(R.id.btn_retry_wheather)
    TextView mRetryWheather;

    /**
     * Stays 0 until the first failed weather search starts its single automatic retry, then stays
     * 1, so later failures only relabel the retry button.
     */
    private int mWeatherRetryCount = 0;

    /**
     * Tab index the pager opens on: read from the "from" argument, replaced by selectTab, and
     * applied in initViewPager.
     */
    private int mFrom;

    /**
     * An empty value means the number is not known yet, so a tap on the phone button requests it
     * instead of dialing.
     */
    private String mServicePhone = "";

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Storing the index as well means that a pager built later by initViewPager also opens on this
     * tab.
     */
    public void selectTab(int position) {
        mFrom = position;
        mViewPager.setCurrentItem(position, true);
    }

    public static FragmentHome newInstance(int from) {
        // The index goes under "from" and is read back in initListener; without arguments mFrom
        // stays 0, the first tab.
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        Bundle args = getArguments();
        if (args != null) {
            mFrom = args.getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        initHeaderListeners();
        initViewPager();
        initListeners();
    }

    @Override
    protected void initView() {
        // Injection supplies the presenter, which requestServiceTel relies on.
        buildComponent().injectHome(this);
    }

    private View createTabView(String text) {
        // The inflated view becomes the tab's custom view, and updateTabState later finds
        // R.id.tv_tab inside it to restyle the title.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView txt_title = (TextView) view.findViewById(R.id.tv_tab);
        txt_title.setText(text);

        return view;
    }

    private void setTabCustomView(TabLayout tabLayout, String[] tabs, int k) {
        // The tab must already exist, which setupWithViewPager ensures for every k below
        // tabs.length.
        TabLayout.Tab tab = tabLayout.getTabAt(k);
        tab.setCustomView(createTabView(tabs[k]));
    }

    private void initListeners() {
        mViewMoreTabs.setListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Every menu choice first closes the menu, whichever branch follows.
                hideView(mViewMoreTabs);
                switch (v.getId()) {
                    // 其他跳转
                    case R.id.tv_m_tc:
                    case R.id.tv_m_td:
                    case R.id.tv_m_ryps:
                    case R.id.tv_m_ht:
                    case R.id.tv_m_kjjy: {
                        // These five items carry their service id as a numeric string tag; for a
                        // tag of "2", tab 3 opens and the road-side page selects type 2. A
                        // non-numeric tag makes Integer.valueOf throw.
                        String serviceId = (String) v.getTag();
                        Bundle args = new Bundle();
                        args.putString("service_id", serviceId);
                        selectTab(3);
                        findChildFragment(FragmentRoadSideService.class).selectType(Integer.valueOf(serviceId));
                    }
                    break;

                    case R.id.tv_m_wzdj: {
                        selectTab(4);
                    }
                    break;

                    case R.id.tv_m_yhjy: {
                        selectTab(2);
                    }
                    break;

                    case R.id.tv_m_qpsc: {
                        ((ActMain) getActivity()).navigateToUrl("/public/home/index");
                    }
                    break;

                    case R.id.tv_m_qcby: {
                        selectTab(9);
                    }
                    break;

                    case R.id.tv_m_wbcx: {
                        selectTab(7);
                    }
                    break;

                    case R.id.tv_m_aqjc: {
                        selectTab(5);
                    }
                    break;

                    case R.id.tv_m_njdb: {
                        selectTab(6);
                    }
                    break;

                    case R.id.tv_m_djfw: {
                        selectTab(8);
                    }
                    break;

                    case R.id.tv_m_khqy: {
                        Intent intent = new Intent();
                        // Started from the activity with request code 3, so the result goes to the
                        // activity's onActivityResult and not to this fragment.
                        intent.setClass(context, ActMyRightsTicketMain.class);
                        getActivity().startActivityForResult(intent, 3);
                    }
                    break;

                    default:
                    break;
                }
            }
        });

        // A stored location with a city shows the name and fetches its weather; no location asks
        // ActMain to reload the home data; a location with an empty city does neither.
        LocationModel loc = getDataManager().getLocation();
        if (loc != null) {
            String cityName = loc.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                mTvWeatherCity.setText(loc.getCity());
                loadWeather(cityName);
            }
        } else {
            ((ActMain)getActivity()).loadHomeData(true);
        }

        // throttleFirst keeps the first tap and drops any others within the next second.
        RxView.clicks(mBtnServiceTel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap without a number fetches it and dials on success; later
                        // taps dial the cached number at once.
                        if (TextUtils.isEmpty(mServicePhone)) {
                            requestServiceTel();
                        } else {
                            CommonUtils.callPhone(getActivity(), mServicePhone);
                        }
                    }
                });
    }

    private void requestServiceTel() {
        // The loading indicator is shown on start and hidden on both failure and success.
        presenter.loadServiceTel(new ResponseListener() {
            @Override
            public void onStart() {
                showLoadingDefault();
            }

            @Override
            public void onFaild(CommonResponse res) {
                super.onFaild(res);
                hideLoading();
            }

            @Override
            public void onSuccess(Object res) {
                super.onSuccess(res);
                hideLoading();
                // Only a ServiceTel result is used; anything else leaves mServicePhone empty, so
                // the next tap requests it again.
                if (res instanceof ServiceTel) {
                    ServiceTel serviceTel = (ServiceTel) res;
                    mServicePhone = serviceTel.phone;
                    CommonUtils.callPhone(getActivity(), serviceTel.phone);
                }
            }
        });
    }

    private void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so an avatar changed on another screen shows up when the user
        // returns.
        loadAvatar();
    }

    private void loadAvatar() {
        String avatar = App.getInstance().getUserInfo().getPicUrl();
        // Only a null URL is skipped; an empty string is still passed to the loader.
        if (avatar != null) {
            ImageLoader2.loadAvatarCircle(context, avatar, mBtnAvatar);
        }
    }

    private void initHeaderListeners() {
        loadAvatar();

        RxView.clicks(mBtnAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        pageListener.onPageAction();
                    }
                });

        RxView.clicks(mBtnNavMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each tap flips the menu between shown and hidden.
                        if (mViewMoreTabs.getVisibility() == View.VISIBLE) {
                            mViewMoreTabs.setVisibility(View.GONE);
                        } else {
                            mViewMoreTabs.setVisibility(View.VISIBLE);
                        }
                    }
                });

        ClickUtils.setThrottleClickListener(mRetryWheather, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The retry uses the city name currently on screen; an empty label means no city
                // was ever set, so there is nothing to look up.
                String city = mTvWeatherCity.getText().toString();
                if (TextUtils.isEmpty(city)) {
                    return;
                }
                loadWeather(city);
            }
        });

        ClickUtils.setThrottleClickListener(mTvWeatherCity, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Tapping the city replaces the stored location with the default one from
                // CityUtils and has ActMain reload the home data.
                getDataManager().setLocation(CityUtils.defaultLocation());

                ((ActMain) getActivity()).loadHomeData(true);
            }
        });
        RxView.longClicks(mTvWeatherCity).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(context);
                sharedPrefsCookiePersistor.loadAll();
            }
        });
    }

    private void initViewPager() {
        // Tab titles and pages come from the same array, so tab i always shows pager position i.
        String[] tabs = CarServiceHelper.getServiceTypesWithHot();
        TicketPagerAdapter ticketPagerAdapter = new TicketPagerAdapter(getChildFragmentManager(), tabs);

        // With the limit equal to the page count, every page once created is kept instead of being
        // destroyed, so findChildFragment lookups and page state survive tab switches.
        mViewPager.setOffscreenPageLimit(tabs.length);
        mViewPager.setAdapter(ticketPagerAdapter);
        // This creates one tab per adapter page, so the custom tab views can only be applied after
        // it.
        mTabLayout.setupWithViewPager(mViewPager);

        ticketPagerAdapter.setPageFactory(new PageFragmentFactory() {
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 9 map to fixed page classes, reusing one already held by the
                // fragment manager and otherwise creating it; any other position gets a generic
                // PagerFragment.
                Fragment fragment;
                Bundle args = new Bundle();
                args.putInt("arg_from", position);
                if (position == 0) {
                    fragment = findFragment(FragmentHot.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentHot");
                        fragment = FragmentHot.newInstance(position);
                    }
                } else if (position == 1) {
                    fragment = findFragment(FragmentWashCar.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentWashCar");
                        fragment = FragmentWashCar.newInstance(position);
                    }
                } else if (position == 2) {
                    fragment = findFragment(FragmentOilCardCreateOrder.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentOilCardCreateOrder");
                        fragment = FragmentOilCardCreateOrder.newInstance(position);
                    }
                } else if (position == 3) {
                    fragment = findFragment(FragmentRoadSideService.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentRoadSideService");
                        fragment = FragmentRoadSideService.newInstance(position);
                    }
                } else if (position == 4) {
                    fragment = findFragment(FragmentPeccancy.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentPeccancy");
                        fragment = FragmentPeccancy.newInstance(position);
                    }
                } else if (position == 5) {
                    fragment = findFragment(FragmentSecurityCheck.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentSecurityCheck");
                        fragment = FragmentSecurityCheck.newInstance(position);
                    }
                } else if (position == 6) {
                    fragment = findFragment(FragmentCarCheck.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentCarCheck");
                        fragment = FragmentCarCheck.newInstance(position);
                    }
                } else if (position == 7) {
                    fragment = findFragment(FragmentMaintain.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentMaintain");
                        fragment = FragmentMaintain.newInstance(position);
                    }
                } else if (position == 8) {
                    fragment = findFragment(FragmentDirvingService.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentDirvingService");
                        fragment = FragmentDirvingService.newInstance(position);
                    }
                } else if (position == 9) {
                    fragment = findFragment(FragmentCarBeauty2.class);
                    if (fragment == null) {
                        LogUtils.log("fragment FragmentCarBeauty2");
                        fragment = FragmentCarBeauty2.newInstance(position);
                    }
                } else {
                    fragment = PagerFragment.newInstance(position);
                }
                // These arguments replace the ones set by newInstance, carrying the position under
                // "arg_from".
                fragment.setArguments(args);
                return fragment;
            }
        });

        // add tab
        for (int i = 0; i < tabs.length; i++) {
            setTabCustomView(mTabLayout, tabs, i);
        }

        // The tab that is already selected when the listener is attached gets no onTabSelected
        // call, so it is styled here; mFrom must be below tabs.length or getTabAt returns null.
        updateTabState(mTabLayout.getTabAt(mFrom), true);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Jumps without animation; if mFrom is not the current page, the listener above restyles
        // both tabs.
        mViewPager.setCurrentItem(mFrom, false);
        LogUtils.log(" mViewPager.setCurrentItem(mFrom)2;" + mFrom);
    }

    private void loadWeather(final String city) {
        // Only live weather is requested, which is why the forecast callback is left empty.
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = new WeatherSearch(getActivity());
        mweathersearch.setQuery(mquery);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Only code 1000 reads the live result; for a temperature of "25" and humidity of
                // "60" the status reads as the weather text, then "25°C", then the humidity label
                // and "60%".
                if (rCode == 1000) {
                    LocalWeatherLive live = weatherLiveResult.getLiveResult();
                    if (live != null) {
                        // nullToEmpty keeps missing fields from printing as "null" in the status
                        // text.
                        final String weather = CommonUtils.nullToEmpty(live.getWeather());
                        String temp = CommonUtils.nullToEmpty(live.getTemperature());
                        String humidity = CommonUtils.nullToEmpty(live.getHumidity());
                        mTvWeatherStatus.setText(weather + " " + temp + "°C  空气湿度:" + humidity + "%");

                        // The icon is looked up from the weather description text, the same string
                        // shown in the status.
                        mIvWeatherImg.setImageDrawable(getResources().getDrawable(WeatherIconMapper.getInstance().getIconResId(weather)));
                    }
                } else {
                    // The first failure starts one more search and sets the counter to 1; from
                    // then on each failure only changes the retry button's label, since nothing
                    // resets the counter.
                    if (mWeatherRetryCount == 0) {
                        // 重试一次
                        loadWeather(city);
                        mWeatherRetryCount = 1;
                    }

                    if (mWeatherRetryCount == 1) {
                        mRetryWheather.setText("查查天气");
                    }
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.searchWeatherAsyn();

        List cookies;
        // After each weather request, logs how many cookies are persisted, counting a null list as
        // 0.
        SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(context);
        cookies = sharedPrefsCookiePersistor.loadAll();
        LogUtils.log("sharedPrefsCookiePersistor:" + (cookies == null ? 0 : cookies.size()));
    }

    private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        // The tab needs a custom view from setTabCustomView, or findViewById is called on null.
        mTabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        if (isSelected) {
            // Selecting any tab closes the more menu, including selections made from its items.
            hideView(mViewMoreTabs);
            mTabText.setSelected(true);
            // Sizes are read as pixels from dimension resources and applied with COMPLEX_UNIT_PX:
            // the selected tab uses sp_16 and unselected tabs use sp_14.
            mTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        } else {
            mTabText.setSelected(false);
            mTabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.log("FragmentHome onDestroy");
        super.onDestroy();

        // Hides an indicator that may still be showing, for example from a service-phone request
        // still in flight.
        hideLoading();
    }
}
