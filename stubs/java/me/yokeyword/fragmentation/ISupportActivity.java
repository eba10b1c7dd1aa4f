// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation): the contract of an activity that hosts support fragments.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Back pressed and not consumed: pops the fragment back stack or finishes. */
    void onBackPressedSupport();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();
}
