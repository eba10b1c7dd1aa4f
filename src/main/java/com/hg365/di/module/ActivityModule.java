/*
 * Dagger module that hands out the activity it was built with, so every request for Activity gets
 * that same instance.
 */
package com.hg365.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity)
    {
        this.activity=activity;
    }

    @Provides
    public Activity provideActivity()
    {
        return activity;
    }
}
