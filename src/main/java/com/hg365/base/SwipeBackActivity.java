/*
 * Activity base that keeps swipe-back from its superclass and forwards fragment navigation to a
 * SupportActivityDelegate. The delegate is given the create, post-create, destroy, touch and back
 * events, and the activity hides the soft keyboard before finishing.
 */
package com.hg365.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;

public class SwipeBackActivity extends me.yokeyword.fragmentation_swipeback.SwipeBackActivity
        implements ISupportActivity {
    /**
     * One delegate is created per activity instance and used for its whole lifecycle.
     */
    final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is started after the superclass has finished creating the activity.
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate(savedInstanceState);
    }

    protected void hideKeyboard() {
        // This does nothing unless a view has focus and that view has a window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden while the window still exists, before finish runs.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the superclass destroys the activity.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the delegate returns true, the short-circuit skips the normal dispatch and the event
        // counts as handled.
        return delegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment);
    }

    @Override
    public void onBackPressedSupport() {
        delegate.onBackPressedSupport();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // The search is done in this activity's support fragment manager.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
