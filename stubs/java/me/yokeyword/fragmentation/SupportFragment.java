// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation): the support Fragment base of the fragment stack.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean lazyInitDone;

    /** Called once, when the fragment is first visible to the user (after its view is created). */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchLazyInit(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) dispatchLazyInit(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) dispatchLazyInit(null);
    }

    private void dispatchLazyInit(Bundle savedInstanceState) {
        if (lazyInitDone || getView() == null || !isSupportVisible()) return;
        lazyInitDone = true;
        onLazyInitView(savedInstanceState);
    }

    /** Shown to the user: added, not hidden, visible hint set, and so is every parent. */
    public boolean isSupportVisible() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (!f.isAdded() || f.isHidden() || !f.getUserVisibleHint()) return false;
        }
        return true;
    }

    /** The fragment of this class in the manager that holds this fragment, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    /** The fragment of this class among this fragment's children, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    /** Replaces the given container of this fragment's manager with the new fragment. */
    public void replaceFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        Fragment fragment = (Fragment) toFragment;
        fm.beginTransaction().replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }
}
