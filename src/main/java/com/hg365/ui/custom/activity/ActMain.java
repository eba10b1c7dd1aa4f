/*
 * Main screen after login. It hosts FragmentHome in fl_container, plus a navigation drawer whose
 * header shows the current user. On start it builds the drawer, locates the user and then shows
 * the home fragment whether locating succeeds or fails, and it also queries the user's used cars
 * into CarServiceHelper.carList. Drawer items open other activities, except the shop-order item:
 * it stores a path in targetUrl, refreshes user info through LoginPresenter with the login token,
 * and onUserInfoLoaded opens that path as a web page. Back presses close the drawer first, then
 * pop fragments, then need a second press within two seconds to exit.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResListener;
import com.hg365.presenter.contract.UserContract;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.ui.custom.fragment.main.FragmentHome;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.map.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 客户端主页面
 */
public class ActMain extends BaseActivity<LoginPresenter> implements
        NavigationView.OnNavigationItemSelectedListener,
        BaseFragment.PageListener,
        UserContract.UserView {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    /**
     * lastBackTime is when the last exit toast was shown. Its initial 0 makes the first back press
     * at root always show the toast.
     */
    private long lastBackTime = 0;
    private int tabIndex = 0;
    /**
     * targetUrl is set by navigateToUrl and read and reset by onUserInfoLoaded.
     */
    private String targetUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null saved state means the system recreated the activity; in that case the user is
        // logged out rather than the session being restored.
        if (savedInstanceState != null) {
            logout();
        }

        // A null tint list makes the drawer menu show its icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The path is stored first, because the page opens only later, from onUserInfoLoaded.
     */
    public void navigateToUrl(String url) {
        targetUrl = url;
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        String loginToken = App.getInstance().getLoginStatus().getLoginToken();

        // With a null or empty login token, no user info is fetched and the user is logged out.
        if ((loginToken != null) && (!TextUtils.isEmpty(loginToken))) {
            showLoadingDefault();
            presenter.fetchUserInfo(loginToken);
        } else {
            logout();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        hideLoading();
        // With a non-empty target, the page opens through handler.openWebPage; otherwise the user
        // sees "跳转失败！".
        if (targetUrl != null && !TextUtils.isEmpty(targetUrl)) {
            handler.openWebPage(activity, targetUrl);
        } else {
            sendErrorMessage("跳转失败！");
        }
        // targetUrl is reset after every attempt, so a later user-info load does not reopen an old
        // page.
        targetUrl = "";
    }

    @Override
    public void onLoginStatus(UserLoginStatus loginStatus) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard; every event is still passed on to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (DialogUtils.shouldHideKeyboard(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private void initDrawer() {
        // The drawer header is header view 0 of the NavigationView.
        final LinearLayout header = (LinearLayout) navigationView.getHeaderView(0);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent();
                intent.setClass(activity, ActMyInfo.class);
                // Tapping the header closes the drawer and opens ActMyInfo for a result with
                // request code 4.
                startActivityForResult(intent, 4);
            }
        });

        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    // The header views are filled each time the drawer opens, so they show the
                    // user manager's latest UserInfo. A null name or nickname shows as empty text,
                    // and the avatar loads only when picUrl is not null.
                    TextView tvName = (TextView) header.findViewById(R.id.tv_name);
                    ImageView imgNav = (ImageView) header.findViewById(R.id.img_nav);
                    TextView tvRole = (TextView) header.findViewById(R.id.tv_role);

                    UserInfo userInfo = getUserManager().getUserInfo();
                    if (userInfo != null) {
                        tvName.setText(CommonUtils.nullToEmpty(userInfo.getRealName()));
                        tvRole.setText(CommonUtils.nullToEmpty(userInfo.getNickName()));
                        if (userInfo.getPicUrl() != null) {
                            ImageLoader2.loadAvatarCircle(activity, userInfo.getPicUrl(), imgNav);
                        }
                    }
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Order at start: the drawer is built, locating begins and shows the home fragment when it
        // ends, and then the used-car query is sent.
        initDrawer();

        loadHomeData(false);

        loadUsedCars();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected boolean getToolbarEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 300 from any screen selects a home tab. The "from" extra defaults to 0, and
        // FragmentHome is created with that tab if it is not present yet.
        if (resultCode == 300) {
            int from = data.getIntExtra("from", 0);
            FragmentHome fmHome = findFragment(FragmentHome.class);
            if (fmHome != null) {
                fmHome.selectTab(from);
            } else {
                loadRootFragment(R.id.fl_container, FragmentHome.newInstance(from));
            }

        }

        // Request code 900 reloads home data with newInstance true, so a successful locate
        // replaces the home fragment with a fresh one.
        if (requestCode == 900) {
            loadHomeData(true);
        }
    }

    /**
     * With newInstance true, FragmentHome.newInstance(0) replaces the container's content in a
     * plain transaction. Otherwise the existing FragmentHome is reused, or created at tab 0 when
     * none is found.
     */
    private void showHomeFragment(boolean newInstance) {
        if (newInstance) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, FragmentHome.newInstance(0))
                    .commit();
        } else {
            FragmentHome fmHome = findFragment(FragmentHome.class);
            if (fmHome == null) {
                loadRootFragment(R.id.fl_container, FragmentHome.newInstance(0));
            } else {
                loadRootFragment(R.id.fl_container, fmHome);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void loadHomeData(final boolean newInstance) {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.locate(new ResListener() {
            @Override
            public void onStart() {
                showLoadingDefault();
            }

            @Override
            public void onSuccess(CommonResponse response) {
                // Success passes the caller's newInstance flag on; the onError path always reuses
                // the existing fragment.
                showHomeFragment(newInstance);
                hideLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(CommonResponse response) {
                showHomeFragment(false);
                hideLoading();
                if (!response.getMsg().equals("")) {
                    loadingDialog.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The checks run in order: an open drawer is closed first, then fragments are popped while
        // the back stack has more than one entry, and only then does the exit rule apply.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // With the exit toast shown at t=0, a press at t=1500 ms gives 1500 < 2000 and
            // finishes; a press at t=2500 ms shows the toast again and moves lastBackTime forward.
            if (System.currentTimeMillis() - lastBackTime < 2000) {
                finish();
            } else {
                lastBackTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
        }
    }

//---------------------------------------------------------------------------------------------------------------------------------
//  侧边导航
//---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // The drawer starts closing at once, and the chosen screen opens 300 ms later. item is
        // final so the delayed Runnable can read its id.
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.nav_mycar:
                        intent = new Intent();
                        intent.setClass(activity, ActMyCars.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_shoporder:
                        // The shop-order path goes through navigateToUrl: a user-info refresh runs
                        // first, and the page opens from onUserInfoLoaded.
                        navigateToUrl("/public/home/index");
                        break;
                    case R.id.nav_bankcard:
                        intent = new Intent();
                        intent.setClass(activity, ActMyBankCard.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_oilcard:
                        intent = new Intent();
                        intent.setClass(activity, ActMyOilCards.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_rightscard:
                        intent = new Intent();
                        intent.setClass(activity, ActMyRightsTicketMain.class);
                        startActivityForResult(intent, 3);
                        break;
                    case R.id.nav_myaddress:
                        intent = new Intent();
                        intent.setClass(activity, ActMyAddress.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_serviceorder:
                        intent = new Intent();
                        intent.setClass(activity, ActServiceOrdersMain.class);
                        startActivity(intent);
                        break;
                    case R.id.nav_setting:
                        intent = new Intent();
                        intent.setClass(activity, ActSetting.class);
                        startActivity(intent);
                        break;
                    default:
                }
            }
        }, 300);
        // Returning true marks the item as handled, so NavigationView shows it as selected.
        return true;
    }


    //获取用户我的车辆信息
    private void loadUsedCars() {

        // Uses the inherited userInfo field. The query runs only when the user id is non-empty,
        // and it adds usedType "1" to the same car query the login screen sends.
        if ((userInfo != null) && (!CommonUtils.nullToEmpty(userInfo.getUserId()).equals(""))) {
            showLoading("加载中");

            Map<String, String> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("usedType", "1");
            presenter.queryMyCars(map);
        }
    }

    //打开侧边导航
    @Override
    public void onPageAction() {
        // Called by a page through BaseFragment.PageListener; it opens the drawer only when it is
        // not already open.
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onMyCarsLoaded(List<MyCar> carList) {
        hideLoading();
        // The car list is stored in the shared CarServiceHelper.carList without navigating
        // anywhere; the cast requires the presenter to deliver an ArrayList.
        CarServiceHelper.carList = (ArrayList<MyCar>) carList;
    }

    @Override
    public void showLoggedOut() {
    }

    @Override
    public void onAppUpdate(AppUpdate appUpdate) {
    }
}
