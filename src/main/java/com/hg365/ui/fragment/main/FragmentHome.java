/*
 * Builds the home screen: a tab strip bound to a view pager of four dedicated pages plus generic
 * catalog pages, a collapsible panel of service shortcuts, a live weather line for the saved city,
 * an avatar button and a service phone button. initData wires things in order: click handlers
 * first, then tabs and pager, then the shortcut panel, weather lookup and phone request. fromIndex
 * carries the starting tab from the arguments and is updated by setCurrentPage. hideView and
 * showView share createHeightAnimator, which resizes a view's layout height frame by frame. Both
 * tab selection and shortcut clicks collapse the panel.
 */
package com.hg365.ui.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.ServiceTel;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.presenter.HomePresenter;
import com.hg365.contract.BaseViewContract;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.adapter.TabPagerAdapter;
import com.hg365.ui.fragment.common.CatalogPagerFragment;
import com.hg365.ui.view.NoScrollViewPager;
import com.hg365.ui.view.ViewMainMoreTabs;
import com.hg365.util.LogUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ScreenUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.WeatherIconMapper;
import com.hg365.util.map.LocationModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FragmentHome extends BaseFragment<HomePresenter> implements BaseViewContract {
    /**
     * Pager positions of the dedicated pages. getPage maps these to their fragments and sends any
     * other index to a CatalogPagerFragment.
     */
    public static final int INDEX_HOT = 0;
    public static final int INDEX_OIL = 1;
    public static final int INDEX_RS = 2;
    public static final int INDEX_CHELIANG = 3;
    /**
     * Argument key that initListeners reads to choose the tab to open first.
     */
    public static final String KEY_FROM = "from";

    @BindView(R.id.btn_nav_more)
    ImageView mBtnNavMore;
    @BindView(R.id.btn_tel400)
    ImageView mBtnServiceTel;
    @BindView(R.id.btn_avatar)
    ImageView mBtnAvatar;
    @BindView(R.id.tv_weather_city)
    TextView mTvWeatherCity;
    @BindView(R.id.tv_weather_status)
    TextView mTvWeatherStatus;
    @BindView(R.id.iv_weather_img)
    ImageView mIvWeatherImg;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.scrollViewMoreHot)
    ViewMainMoreTabs mViewMoreTabs;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    /**
     * Tab index to show. It stays 0 when there are no arguments, and setCurrentPage overwrites it.
     */
    private int fromIndex;

    /**
     * Holds the label of whichever tab onTabStateChanged handled last.
     */
    private TextView tabText;

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showError(String errorMsg) {
        showWarning(errorMsg);
    }


    /**
     * Smooth-scrolls the pager. Because the tabs are set up with the pager, the selection listener
     * then restyles the tabs and collapses the shortcut panel.
     */
    public void setCurrentPage(int index) {
        fromIndex = index;
        mViewPager.setCurrentItem(index, true);
    }


    public static FragmentHome newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(KEY_FROM, from);
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initListeners() {
        Bundle args = getArguments();
        if (args != null) {
            // Only stores the starting tab. initTabs opens whatever fromIndex holds when it runs.
            fromIndex = args.getInt(KEY_FROM);
        }
    }

    @Override
    protected void initData() {
        initClicks();
        initTabs();
        initListeners2();
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    private View createTabView(String text) {
        // Inflated with a null parent, so the layout params on the root of tablayout_custom are
        // not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_custom, null);
        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        tv_tab.setText(text);
        return view;
    }

    private void setTabView(TabLayout tab_layout, String[] tabName, int position) {
        // Tabs exist only after setupWithViewPager. Before that, getTabAt returns null and this
        // line throws.
        tab_layout.getTabAt(position).setCustomView(createTabView(tabName[position]));
    }

    private void initListeners2() {
        mViewMoreTabs.setListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only the five service shortcuts react. Each carries its service id as a String
                // tag, which is parsed to an int for the roadside page. A tag of "3" switches to
                // INDEX_RS and calls checkRescueType(3). A null or non-numeric tag throws
                // NumberFormatException.
                switch (view.getId()) {
                    case R.id.tv_m_td:
                    case R.id.tv_m_ht:
                    case R.id.tv_m_ryps:
                    case R.id.tv_m_tc:
                    case R.id.tv_m_kjjy:
                        String sid= (String) view.getTag();
                        Bundle args=new Bundle();
                        args.putString("service_id",sid);
                        hideView(mViewMoreTabs);
                        setCurrentPage(INDEX_RS);
                        a(FragmentRoadSideService.class).checkRescueType(Integer.valueOf(sid));
                        break;
                    default:
                        break;
                }
            }
        });
        // The weather lookup starts only when a saved location has a non-empty city. Otherwise the
        // city and weather views keep their layout defaults.
        LocationModel model = UserPreferences.getInstance(getActivity()).getLocation();
        if(model!=null){
            String city=model.getCity();

            if(!TextUtils.isEmpty(city)){
                mTvWeatherCity.setText(model.getCity());
                loadWeather(city);
            }
        }
        // This request is the only place in this class that wires the phone button. It is wired
        // only on a successful ServiceTel response that has a non-empty phone.
        presenter.requestServiceTel(new ResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object value) {
                super.onSuccess(value);
                if(value instanceof ServiceTel){
                    final ServiceTel serviceTel= (ServiceTel) value;
                    if(serviceTel!=null&& !TextUtils.isEmpty(serviceTel.phone)){
                        RxView.a(mBtnServiceTel).a(1, TimeUnit.SECONDS).a(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                PhoneUtils.callPhone(getActivity(), serviceTel.phone);
                            }
                        });
                    }
                }
                // Loading is hidden on both the success path and the failure path.
                hideLoading();
            }

            @Override
            public void onFaild(CommonResponse response) {
                super.onFaild(response);
                hideLoading();
            }
        });

    }

    private void hideView(final View target) {
        // Shrinks from the current height down to 0. GONE is set only when the animation ends, so
        // the view collapses visibly instead of vanishing at once.
        ValueAnimator animator = createHeightAnimator(target, target.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void showView(View target) {
        // The view is made visible first so its growing height is drawn. It then expands from 0 to
        // the full screen height.
        target.setVisibility(View.VISIBLE);
        createHeightAnimator(target, 0, ScreenUtil.getScreenHeight(getActivity())).start();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshAvatar();
    }

    private ValueAnimator createHeightAnimator(final View target, int from, int to) {
        // Each frame writes the animated int into the view's layout height and reapplies the
        // params, which forces a relayout. Going from 300 to 0, the height passes through the
        // values in between until it reaches 0.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    private void refreshAvatar() {
        // getUserInfo() must return non-null here. A null picture URL leaves the avatar image
        // unchanged.
        UserInfo userInfo = App.getInstance().getUserInfo();
        String avatar = userInfo.getPicUrl();
        if(userInfo.getPicUrl()!=null){
            ImageLoader2.loadAvatar(context,userInfo.getPicUrl(),mBtnAvatar);
        }else if(avatar!=null){
            ImageLoader2.loadCircleAvatar(context,avatar,mBtnAvatar);
        }
    }

    private void initClicks() {
        refreshAvatar();
        RxView.a(mBtnAvatar).a(1, TimeUnit.SECONDS).a(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                readyListener.onReady();
            }
        });

        int max = ScreenUtil.getScreenHeight(getActivity());
        int min = appBarLayout.getMeasuredHeight();

        RxView.a(mBtnNavMore).a(1, TimeUnit.SECONDS).a(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Toggles by visibility. hideView keeps the panel VISIBLE until its collapse ends,
                // so a tap during a collapse starts another collapse rather than an expand.
                if (mViewMoreTabs.getVisibility() == View.VISIBLE) {
                    hideView(mViewMoreTabs);
                } else {
                    showView(mViewMoreTabs);
                }
            }
        });
    }


    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    private void initTabs() {
        LogUtil.logError("initTab------");
        // The number of entries in hot_catalogs sets both the tab count and the page count.
        String[] tabName=getResources().getStringArray(R.array.hot_catalogs);
        TabPagerAdapter adapter=new TabPagerAdapter(getChildFragmentManager(),tabName);
        // An offscreen limit equal to the page count keeps every page alive once it is created, so
        // switching tabs does not rebuild pages.
        mViewPager.setOffscreenPageLimit(tabName.length);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        adapter.setPageProvider(new TabPagerAdapter.PageProvider() {
            @Override
            public Fragment getPage(int index) {
                Bundle args=new Bundle();
                // Every page, whether reused or new, gets its own index under arg_from. This
                // replaces whatever newInstance stored, and for a CatalogPagerFragment it is the
                // same key that page reads.
                args.putInt("arg_from", index);

                Fragment pager = null;
                // For the four dedicated indices, the result of a(...) is used when it is
                // non-null. Otherwise a new instance is built.
                if (index == INDEX_HOT) {
                    pager = a(FragmentHot.class);
                    if (pager == null) {
                        LogUtil.logError("fragment FragmentHot");
                        pager=FragmentHot.newInstance(index);
                    }
                }else if(index == INDEX_CHELIANG){
                    pager = a(FragmentSecurityCheck.class);
                    if (pager == null) {
                        LogUtil.logError("fragment FragmentSecurityCheck");
                        pager=FragmentSecurityCheck.newInstance(index);
                    }
                }else if(index==INDEX_OIL){
                    pager = a(FragmentOilCardCreateOrder.class);
                    if (pager == null) {
                        LogUtil.logError("fragment FragmentOilCardCreateOrder");
                        pager=FragmentOilCardCreateOrder.newInstance(index);
                    }
                }else if(index==INDEX_RS){
                    pager = a(FragmentRoadSideService.class);
                    if (pager == null) {
                        LogUtil.logError("fragment FragmentRoadSideService");
                        pager=FragmentRoadSideService.newInstance(index);
                    }
                }else {
                    // Any index not matched above gets a generic catalog page.
                    pager=CatalogPagerFragment.newInstance(index);
                }
                pager.setArguments(args);
                return pager;
            }
        });

        // Custom views must exist before onTabStateChanged, which reads tv_tab from each tab's
        // custom view.
        for (int i = 0; i < tabName.length; i++) {
            setTabView(mTabLayout,tabName,i);
        }
        // Jumps to the starting tab without animation and then styles it directly. The selection
        // listener is added afterwards, so this first styling comes only from the explicit call.
        mViewPager.setCurrentItem(fromIndex, false);
        onTabStateChanged(mTabLayout.getTabAt(fromIndex), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabStateChanged(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onTabStateChanged(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LogUtil.logError(" mViewPager.setCurrentItem(mFrom)2;"+fromIndex);
    }

    private void loadWeather(String cityName){
        // Requests live weather only. onWeatherForecastSearched stays empty because no forecast
        // query is made.
        WeatherSearchQuery mquery=new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch=new WeatherSearch(getActivity());
        mweathersearch.setQuery(mquery);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
                // Only rCode 1000 counts as a result. Any other code logs the failure and shows a
                // warning, and a null live result changes nothing.
                if (rCode == 1000) {
                    LocalWeatherLive live=result.getLiveResult();
                    if(live!=null){
                        String weather=live.getWeather();
                        // For example, a temperature of 25 and humidity of 60 give the weather
                        // text, then 25°C, then the humidity label with 60%. The same weather text
                        // picks the icon through WeatherIconMapper.
                        mTvWeatherStatus.setText(weather+" "+live.getTemperature()+"°C " +" 空气湿度:"+live.getHumidity()+"%");
                        mIvWeatherImg.setImageDrawable(getResources().getDrawable(WeatherIconMapper.getInstance().getIconResource(weather)));

                    }
                } else {
                    LogUtil.logError("查询天气失败");
                    showWarning("查询天气失败!");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        // The listener fires later, after this method has returned.
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    private void onTabStateChanged(TabLayout.Tab tab, boolean selected) {
        // Every call, whether selecting or not, points tabText at this tab's label.
        tabText=(TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        if (selected) {
            // Any selection, including the initial one from initTabs, collapses the shortcut
            // panel.
            hideView(mViewMoreTabs);
            tabText.setSelected(true);
            // Pixel sizes are applied as raw px, so the selected tab uses sp_17 and the others use
            // sp_14 with no second scaling.
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_17));
        } else {
            tabText.setSelected(false);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.logError("onDestroy");
        super.onDestroy();
        // Dismisses any loading state still showing when the page is destroyed, such as one left
        // by the pending phone request.
        hideLoading();
    }
}
