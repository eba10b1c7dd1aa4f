/*
 * Raw-typed BaseActivity subclass whose onCreate only defers to the base setup.
 */
package com.hg365.base;

import android.os.Bundle;

public abstract class BaseViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
