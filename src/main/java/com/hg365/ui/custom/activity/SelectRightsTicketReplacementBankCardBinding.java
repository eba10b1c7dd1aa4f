/*
 * Binds seven views of the activity's layout into the activity's fields: a refreshable list with
 * its empty text, the toolbar, a submit button, a text view and a checkbox. It nulls all seven on
 * unbind. The constructor runs the lookups in a fixed order and stops at the first id that is
 * missing or of the wrong type, so later fields stay unset.
 */
package com.hg365.ui.custom.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;
import com.hg365.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectRightsTicketReplacementBankCardBinding<T extends ActSelectRightsTicketReplacementBankCard>
        extends BaseActivityUnbinder<T> {

    public SelectRightsTicketReplacementBankCardBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyView'", EmptyRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
        // The field named mBtnOk is taken from the btn_submit id; the field name and id differ, so
        // search by id when changing the layout.
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnOk'", Button.class);
        target.mTvSericeProtocol = finder.findRequiredViewAsType(source, R.id.service_protocol, "field 'mTvSericeProtocol'", TextView.class);
        target.mCheckAgreeService = finder.findRequiredViewAsType(source, R.id.ck_agree_service, "field 'mCheckAgreeService'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mRecyView = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.emptyView = null;
        target.mBtnOk = null;
        target.mTvSericeProtocol = null;
        target.mCheckAgreeService = null;
    }
}
