/*
 * Shows a three-page image guide in a ViewPager and leaves for the login-selection screen, either
 * from the skip text or by tapping the last page. Both routes go through finishGuide. It clears
 * the first-launch flag on the user manager, then starts ActSelectUserLogin and finishes this
 * activity.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.custom.adapter.GuidePagerAdapter;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ActGuide extends BaseActivity implements ViewPager.OnPageChangeListener {
  protected ViewPager viewPager;
  protected GuidePagerAdapter adapter;
  private List<View> pages;

  @BindView(R.id.tv_jump)
  TextView mTvJump;

  @Override
  protected int getLayoutId() {
    return R.layout.guide;
  }

  @Override
  protected void initInjector() {
  }

  @Override
  protected void initData() {
    initPages();
  }

  /**
   * Each page is a clickable ImageView with the drawable as its background. A page does nothing
   * when tapped until onPageSelected gives it a listener.
   */
  private View createPageView(int resId) {
    ImageView view = new ImageView(this);
    view.setBackgroundResource(resId);
    view.setAdjustViewBounds(false);
    view.setClickable(true);
    return view;
  }

  private void openUserLogin() {
    Intent intent = new Intent(this, ActSelectUserLogin.class);
    startActivity(intent);
    // Finishing removes the guide from the back stack, so Back from the login screen does not
    // return here.
    finish();
  }

  private void initPages() {
    ClickUtils.setThrottleClickListener(mTvJump, new ClickUtils.OnThrottleClickListener() {
      @Override
      public void onThrottledClick() {
        finishGuide();
      }
    });
    pages = new ArrayList<View>();
    pages.add(createPageView(R.drawable.guide_1));
    pages.add(createPageView(R.drawable.guide_2));
    pages.add(createPageView(R.drawable.guide_3));
    adapter = new GuidePagerAdapter(pages, this);
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    viewPager.setAdapter(adapter);
    viewPager.setOnPageChangeListener(this);
    viewPager.setCurrentItem(0);
  }

  private void finishGuide() {
    // The flag is cleared before the login screen opens, so both exit routes record that the guide
    // has been seen.
    getUserManager().setFirstLaunch(false);
    openUserLogin();
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int arg0) {
    // the last page finishes the guide when tapped
    if (arg0 == (pages.size() - 1) && arg0 != 0) {
      pages.get(arg0).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finishGuide();
        }
      });
    }
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }
}
