/*
 * Binds eight views of the activity's layout into the activity and sets each back to null on
 * unbind: a progress bar, a list, a tab row, a separate indicator view, three text views and an
 * image view. All eight lookups are required and run in order, so the first missing or wrongly
 * typed view throws and leaves the fields after it unassigned.
 */
package com.hg365.ui.custom.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.hg365.R;
import com.hg365.base.BaseActivityUnbinder;

public class SelectorAreaBinding<T extends ActSelectorArea> extends BaseActivityUnbinder<T> {
  public SelectorAreaBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_colse = finder.findRequiredViewAsType(source, R.id.iv_colse, "field 'iv_colse'", ImageView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Fetched without a type argument, so any view class is accepted under this id and only a
    // missing id can make this lookup fail.
    target.indicator = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.layout_tab = finder.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.textViewProvince = finder.findRequiredViewAsType(source, R.id.textViewProvince, "field 'textViewProvince'", TextView.class);
    target.textViewCity = finder.findRequiredViewAsType(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
    target.textViewCounty = finder.findRequiredViewAsType(source, R.id.textViewCounty, "field 'textViewCounty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.progressBar = null;
    target.iv_colse = null;
    target.listView = null;
    target.indicator = null;
    target.layout_tab = null;
    target.textViewProvince = null;
    target.textViewCity = null;
    target.textViewCounty = null;
  }
}
