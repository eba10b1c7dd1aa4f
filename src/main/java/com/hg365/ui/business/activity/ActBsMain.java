/*
 * Home screen with a side navigation drawer and a service-order button that opens
 * ActBsServiceOrdersMain. initData wires the drawer: choosing a menu item closes it, tapping the
 * header opens ActMyInfo, and each opening refills the header from App's cached UserInfo. Back
 * closes an open drawer first, then pops the fragment back stack, and exits only on a second press
 * within two seconds. On a touch-down, the keyboard is hidden when DialogUtils.shouldHideKeyboard
 * accepts the focused view and event.
 */
package com.hg365.ui.business.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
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
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.custom.activity.ActMyInfo;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

public class ActBsMain extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.btn_service_order)
    TextView mBtnServiceOrder;

    /**
     * Time of the last Back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long lastBackPressedTime = 0;


    @Override
    protected int getLayoutMode() {
        return 1;
    }

    @Override
    protected boolean getToolbarEnabled() {
        return false;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bs_main;
    }

    @Override
    protected void initData() {
        initDrawer();
    }


    /* 抽屉式的侧滑 */

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        // The drawer starts closing first and the item is handled 300 ms later, so the close
        // animation begins before any navigation. Returning true marks the item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        // 延迟处理所选菜单项
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (menuItem.getItemId()) {
                    default:
                        break;
                }
            }
        }, 300);
        return true;
    }

    private void initDrawer() {

        // A null tint list shows menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // The first header view is cast to LinearLayout, so the header layout's root must be one
        // or this throws ClassCastException.
        final LinearLayout headerView = (LinearLayout) navigationView.getHeaderView(0);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                Intent intent = new Intent();
                intent.setClass(activity, ActMyInfo.class);
                startActivityForResult(intent, 4);
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
                ImageView imageView = (ImageView) headerView.findViewById(R.id.img_nav);
                TextView tvRole = (TextView) headerView.findViewById(R.id.tv_role);

                // The header is filled from App's UserInfo on every opening rather than once, so
                // it follows whatever is cached at that moment. Nothing is set when no UserInfo is
                // cached, and the avatar loads only when a picture URL is present.
                UserInfo userInfo = App.getInstance().getUserInfo();
                if (userInfo != null) {
                    tvName.setText(CommonUtils.nullToEmpty(userInfo.getRealName()));
                    tvRole.setText(CommonUtils.nullToEmpty(userInfo.getNickName()));

                    String picUrl = userInfo.getPicUrl();
                    if (userInfo.getPicUrl() != null) {
                        ImageLoader2.loadAvatarCircle(activity, userInfo.getPicUrl(), imageView);
                    } else if (picUrl != null) {
                        ImageLoader2.loadAvatarCircle(activity, picUrl, imageView);

                    }
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });


        /*
         * 服务预约
         * */
        ClickUtils.setThrottleClickListener(mBtnServiceOrder, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActBsServiceOrdersMain.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onBackPressedSupport() {
        // Order matters: an open drawer takes the press, then a back stack with more than one
        // entry is popped, and only then is the exit window checked. Example: a press at 10000 ms
        // shows the toast and records the time. A second press at 11500 ms is 1500 ms later, under
        // 2000, so it finishes the activity. One at 12500 ms would show the toast again and
        // restart the window.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            /* 2秒内再次按返回键才退出 */
            if (System.currentTimeMillis() - lastBackPressedTime < 2000) {
                finish();
            } else {
                lastBackPressedTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //点击外部键盘收起
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //判断是否是手指按下事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前焦点
            View v = getCurrentFocus();
            // Only ACTION_DOWN is checked, against the view that has focus. The event always goes
            // on to super, so the touch still reaches its target after the keyboard hides.
            if (DialogUtils.shouldHideKeyboard(v, ev)) {
                hideKeyboard(); // 收起输入法
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
