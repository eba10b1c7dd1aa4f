/*
 * Keeps the host Context in callback while attached, but only when it implements HostCallback, and
 * resets it on detach, so callback is null outside attachment.
 */
package com.hg365.ui.fragment.common;

import android.content.Context;

import me.yokeyword.fragmentation.e;

public class ActivityCallbackFragment extends e {

    protected HostCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostCallback) {
            this.callback = (HostCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    public interface HostCallback {
    }
}
