// Stand-in for Fragmentation-SwipeBack 1.x (me.yokeyword:fragmentation-swipeback): an AppCompatActivity hosting a
// support-fragment stack through its SupportActivityDelegate; with swipe-back enabled, a drag from the left edge
// over a third of the width finishes the activity.
package me.yokeyword.fragmentation_swipeback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Forwards back presses, root loading and popping to a lazily built SupportActivityDelegate; a
 * touch pressed within 20dp of the left edge and released over a third of the width rightward
 * finishes the activity outright, without the library's sliding content.
 */
public class SwipeBackActivity extends AppCompatActivity implements ISupportActivity {
    private SupportActivityDelegate delegate;
    private boolean swipeBackEnable = true;
    private float swipeStartX = -1;

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        if (delegate == null) delegate = new SupportActivityDelegate(this);
        return delegate;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            float edge = 20 * getResources().getDisplayMetrics().density;
            int width = getWindow().getDecorView().getWidth();
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                boolean swiped = width > 0 && ev.getX() - swipeStartX > width / 3f;
                swipeStartX = -1;
                if (swiped) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        getSupportDelegate().onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        getSupportDelegate().onBackPressedSupport();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportDelegate().loadRootFragment(containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public void pop() {
        getSupportDelegate().pop();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return getSupportDelegate().getFragmentAnimator();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
