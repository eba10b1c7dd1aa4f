/*
 * Three-page first-run guide shown in a ViewPager. initData builds one clickable ImageView per
 * guide drawable, hands them to ViewPagerAdapter and listens for page changes. The skip label ends
 * the guide, and so does a tap on the last page once it has been selected. Ending clears the
 * first-init flag in UserPreferences, opens ActSelectUserLogin and finishes this activity.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.adapter.ViewPagerAdapter;
import com.hg365.util.ClickHelper;
import com.hg365.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 引导页actuvity
 */
public class ActGuide extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_jump)
    TextView mTvJump;


    // ViewPager
    protected ViewPager viewPager;
    // Adapter
    protected ViewPagerAdapter pagerAdapter;
    /**
     * Filled once in initBase in display order; onPageSelected uses its size to detect the last
     * page.
     */
    private List<View> pageViews;

    @Override
    protected int getLayoutId() {
        return R.layout.guide;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {initBase();}

    /**创建引导页*/
    private View createGuidePage(int drawableId) {
        // The drawable is set as the background with bounds adjustment off, so it stretches to
        // whatever size the page gives the view. The view is clickable so a listener can be
        // attached later.
        ImageView image = new ImageView(this);
        image.setBackgroundResource(drawableId);
        image.setAdjustViewBounds(false);
        image.setClickable(true);
        return image;
    }

    /**
     * Opens the login selection screen and finishes, so Back does not return to the guide.
     */
    private void ensureToolbarVisible() {
        startActivity(new Intent(this, ActSelectUserLogin.class));
        finish();
    }

    /**
     * 页面管理器，创建页面数组，用以存储引导页的所有内容
     */
    private void initBase() {
        // 跳过按键
        ClickHelper.setDebouncedClickListener(mTvJump, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                finishGuide();
            }
        });

        pageViews = new ArrayList<View>();
        // 这里创建了三个引导页，所以现在只能添加三张图片；

        pageViews.add(createGuidePage(R.drawable.guide_1));

        pageViews.add(createGuidePage(R.drawable.guide_2));

        pageViews.add(createGuidePage(R.drawable.guide_3));
        // 基本这里都是使用ViewPager标准的写法

        pagerAdapter = new ViewPagerAdapter(pageViews, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        viewPager.setCurrentItem(0);
    }

    /**
     * The flag is written before navigating, since the activity finishes right after.
     */
    private void finishGuide(){
        UserPreferences.getInstance(activity).setFirstInit(false);
        ensureToolbarVisible();
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * With three pages, selecting position 2 attaches a tap-to-finish listener to that page.
     * Position 0 is excluded, so a one-page guide gets none. Selecting the last page again
     * replaces the listener instead of adding another.
     */
    public void onPageSelected(int position) {
        /**
         * 当全部页面界面显示完毕之后设置界面跳转功能，实现触摸页面跳转
         *
         * */
        if (position == pageViews.size() - 1 && position != 0) {
            pageViews.get(position).setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    finishGuide();
                }
            });
        }
    }
}
