/*
 * Holds the attached context as host only when it implements HostCallback, and clears it on
 * detach, so subclasses must null-check host outside attachment.
 */
package com.hg365.ui.custom.fragment.common;

import android.content.Context;

import me.yokeyword.fragmentation.SupportFragment;

public class CallbackFragment extends SupportFragment {
    protected HostCallback host;

    public interface HostCallback {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof HostCallback)
            host = (HostCallback)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
