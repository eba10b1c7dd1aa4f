/*
 * Holds two callback interfaces: one takes a tapped position and view, one takes a type and a data
 * object.
 */
package com.hg365.ui;

import android.view.View;

public class RecyclerItemListeners {
    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }

    public interface OnItemSelectListener {
        void onItemClick(int type, Object data);
    }

}
