/*
 * Dagger module that supplies the Activity a fragment is attached to, read from the fragment at
 * the time of each request.
 */
package com.hg365.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule
{
    private Fragment fragment;
    public FragmentModule(Fragment fragment)
    {
        this.fragment=fragment;
    }

    @Provides
    public Activity provideActivity()
    {
        // Null while the fragment is not attached, which the matching factory rejects.
        return fragment.getActivity();
    }
}
