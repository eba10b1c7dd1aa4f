// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation): the support Fragment base of the fragment stack.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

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

    /** Replaces the given container of this fragment's manager with the new fragment. */
    public void replaceFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        Fragment fragment = (Fragment) toFragment;
        fm.beginTransaction().replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }
}
