/*
 * Binds the location and destination inputs, the map, the confirm button and the proxy check box
 * of a FragmentDirvingService, and releases them on unbind. The constructor runs the five lookups
 * against the given source. unbind nulls the same five fields and then the target, so the fragment
 * keeps no references to the old views.
 */
package com.hg365.ui.custom.fragment.main;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.TextureMapView;
import com.hg365.R;

public class FragmentDirvingServiceUnbinder<T extends FragmentDirvingService>
        implements Unbinder {
    protected T target;

    public FragmentDirvingServiceUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mEtMyLocation = finder.findRequiredViewAsType(source, R.id.et_location, "field 'mEtMyLocation'", EditText.class);
        target.mEtDestionation = finder.findRequiredViewAsType(source, R.id.et_destination, "field 'mEtDestionation'", EditText.class);
        target.mMapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.mBtnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        target.checkBox = finder.findRequiredViewAsType(source, R.id.ck_proxy, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mEtMyLocation = null;
        target.mEtDestionation = null;
        target.mMapView = null;
        target.mBtnOk = null;
        target.checkBox = null;

        // Clearing the target last marks this unbinder as used, and any later unbind throws.
        this.target = null;
    }
}
