// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation): the activity side of the fragment stack, done with
// real transactions of the support FragmentManager (fragments are tagged with their class name, the root is the
// first back-stack entry). Transactions run without animation.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** True would swallow the touch (the real library does so while a transition runs); none run here. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    /** Adds the fragment into the container as the first back-stack entry; an added one is only shown. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fragment.isAdded()) {
            if (fragment.isHidden()) fm.beginTransaction().show(fragment).commitAllowingStateLoss();
            return;
        }
        String tag = fragment.getClass().getName();
        fm.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Back pressed on the activity: handed to the activity's onBackPressedSupport. */
    public void onBackPressed() {
        support.onBackPressedSupport();
    }

    /** Pops while more than the root is stacked, else finishes the activity. */
    public void onBackPressedSupport() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void pop() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!fm.isStateSaved()) fm.popBackStack();
    }
}
