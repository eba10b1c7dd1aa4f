/*
 * Main screen hosting FragmentHome in fl_container beside a navigation drawer. initData first
 * wires the drawer header and drawer listener, then initBase runs MainDataLoader, whose success
 * callback loads FragmentHome at page 0 unless one already exists. Drawer menu items and the
 * header launch other screens once the drawer has closed, and a result code of 300 from any
 * launched screen selects a FragmentHome page by its "from" extra. Back closes the drawer, pops a
 * fragment, or exits only on a second press within two seconds.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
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
import com.hg365.base.ReadyListener;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResListener;
import com.hg365.ui.fragment.main.FragmentHome;
import com.hg365.util.DialogHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.map.MainDataLoader;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 主界面
 */
public class ActMain extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ReadyListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Time of the last Back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the two-second window.
     */
    private long lastBackPressTime = 0;
    private int pendingFlag = 0;

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null tint list turns off NavigationView's icon tinting, so menu icons keep their own
        // colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    //点击键盘外部时候关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; a touch outside the focused EditText hides the keyboard,
        // and the event still goes on to super so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (DialogHelper.isTouchOutsideEditText(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void ensureToolbarVisible() {
        // Header view 0 is cast to LinearLayout, so the drawer header layout's root must be a
        // LinearLayout.
        final LinearLayout headerView = (LinearLayout) navigationView.getHeaderView(0);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent();
                intent.setClass(activity, ActMyInfo.class);
                // Request code 4 has no branch of its own in onActivityResult, which acts only on
                // a result code of 300.
                startActivityForResult(intent, 4);
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Header fields are refreshed from App's UserInfo each time the drawer opens, so
                // changes made in ActMyInfo appear on the next open; with no UserInfo the previous
                // values stay.
                TextView tvName = headerView.findViewById(R.id.tv_name);
                ImageView imgNav = headerView.findViewById(R.id.img_nav);
                TextView tvRole = headerView.findViewById(R.id.tv_role);
                UserInfo userInfo = App.getInstance().getUserInfo();
                if (userInfo != null) {
                    tvName.setText(PhoneUtils.valueOrEmpty(userInfo.getRealName()));
                    tvRole.setText(PhoneUtils.valueOrEmpty(userInfo.getNickName()));
                    String iconUrl = userInfo.getPicUrl();
                    if (userInfo.getPicUrl() != null) {
                        ImageLoader2.loadCircleAvatar(activity, userInfo.getPicUrl(), imgNav);
                    } else if (iconUrl != null) {
                        ImageLoader2.loadCircleAvatar(activity, iconUrl, imgNav);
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

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ensureToolbarVisible();
        initBase();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any launched screen can return 300. The
        // page index comes from the "from" extra and defaults to 0: a return of 300 with from=2
        // calls setCurrentPage(2) on an existing FragmentHome, or loads a new one at page 2.
        if (resultCode == 300) {
            int position = data.getIntExtra("from", 0);
            FragmentHome fragmentHome = findFragment(FragmentHome.class);
            if (fragmentHome != null) {
                fragmentHome.setCurrentPage(position);
            } else {
                loadRootFragment(R.id.fl_container, FragmentHome.newInstance(position));
            }
        }
    }

    private void initBase() {
        MainDataLoader dataLoader = new MainDataLoader(this);
        dataLoader.load(new ResListener() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(CommonResponse carrier) {
                //加载根目录的Fragment
                if (findFragment(FragmentHome.class) == null) {
                    loadRootFragment(R.id.fl_container, FragmentHome.newInstance(0));
                }
                hideLoading();
            }

            @Override
            public void onError(CommonResponse carrier) {
                // On failure no FragmentHome is loaded; only the warning with the response message
                // is shown.
                showWarning(carrier.getMsg());
                hideLoading();
            }
        });

    }

    @Override
    public void handleBackPress() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // More than one back-stack entry means a fragment sits above the root, so Back pops it
        // instead of counting toward exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // Example: a first press at 10,000 ms stores the time and shows the toast; a press at
            // 11,500 ms is 1,500 ms later and finishes, while a press at 12,500 ms (2,500 ms
            // later) stores the new time and shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public FragmentAnimator createFragmentAnimator() {
        return super.createFragmentAnimator();
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        drawerLayout.closeDrawer(GravityCompat.START);
        //处理条目的点击事件
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (menuItem.getItemId()) {
                    case R.id.nav_rightscard://我的权益券
                    {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActMyRightsTicketMain.class);
                        startActivityForResult(intent, 3);
                    }
                    break;
                    case R.id.nav_serviceorder://我的服务订单
                    {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActServiceOrdersMain.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.nav_oilcard://油卡
                    {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActMyOilCards.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.nav_bankcard://我的银行卡
                    {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActMyBankCard.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.nav_setting: {
                        Intent intent = new Intent();
                        intent.setClass(activity, ActSetting.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        }, 300);

        // Returning true tells NavigationView the selection was handled, so the item shows as
        // selected; ids without a case do nothing after the delay.
        return true;
    }

    @Override
    public void onReady() {
        // Opens the drawer when the ready callback arrives, unless it is already open.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
