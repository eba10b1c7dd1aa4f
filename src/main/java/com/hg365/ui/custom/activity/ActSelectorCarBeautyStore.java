/*
 * Shows car beauty stores in a bottom sheet list. initData wires the adapter, the sheet and its
 * handle, then builds one RequestHotStores from the saved or default location and asks the
 * presenter to load it. The presenter answers through onListLoaded, which fills the adapter, or
 * through showError; both hide the progress bar that was shown before the request. A tapped row is
 * looked up by position in the adapter's current store list and sent to ActStoreDetail.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.ui.custom.adapter.SecurityStoreAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.map.CityUtils;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择美容门店: car beauty stores (shopType 8) near the saved location in a bottom sheet; a store
 * opens ActStoreDetail ("Data" = HotStore, "Type" = "carbeauty"), where the order starts.
 */
public class ActSelectorCarBeautyStore extends BaseActivity<CarBeautyPresenter> implements CarBeautyContract.CarBeautyView {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyView;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.toggle_drawer)
    ImageView ivToggleDrawer;

    @BindView(R.id.store_progress)
    ProgressBar mProgressbar;

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;

    /**
     * Created in initData. Its store list backs both the rows and the position lookup in the click
     * listener.
     */
    private SecurityStoreAdapter adapter;
    /**
     * Kept in a field so the handle's click listener can read the sheet state and flip it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected int getLayoutId() {
        return R.layout.act_selector_carbeauty_store;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("选择门店");
        initBackButton();

        // The adapter is created and attached before the request is sent, so onListLoaded finds it
        // set.
        adapter = new SecurityStoreAdapter(activity);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.setEmptyView(emptyView);
        mRecyView.setAdapter(adapter);
        adapter.setListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                // The store is read from the adapter's list at tap time. Passing a HotStore as an
                // extra needs it to be Serializable or Parcelable.
                intent.putExtra("Data", adapter.getStores().get(position));
                intent.putExtra("Type", "carbeauty");
                intent.setClass(activity, ActStoreDetail.class);
                startActivity(intent);
            }
        });

        // No map lies behind the sheet here, so it starts expanded. The handle shows dragdown when
        // the sheet is expanded and dragup when collapsed; a tap toggles between the two.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ivToggleDrawer.setBackgroundResource(R.drawable.dragdown);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                // Only the two settled states change the icon. Dragging, settling and hidden leave
                // it as it was.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragdown);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ivToggleDrawer.setBackgroundResource(R.drawable.dragup);
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {

            }
        });
        ClickUtils.setThrottleClickListener(ivToggleDrawer, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Any state other than expanded leads to expanded. For example, tapping while
                // collapsed expands the sheet, and the callback then switches the icon to
                // dragdown.
                bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Without a saved location the stores of the default city are listed.
        LocationModel location = getUserManager().getLocationModel();
        if (location == null) {
            location = CityUtils.defaultLocation();
        }
        // The progress bar stays visible until onListLoaded or showError hides it.
        mProgressbar.setVisibility(View.VISIBLE);
        RequestHotStores request = new RequestHotStores();
        request.setProvinceName(location.getProvinceName());
        request.setCityName(location.getCityName());
        request.setLocationLat(location.getLat());
        request.setLocationLng(location.getLng());
        request.setShopType(8);
        presenter.loadHotStores(request);
    }

    @Override
    public void onListLoaded(List stores) {
        // hideLoading clears the base class's loading state. The progress bar that initData showed
        // is hidden separately on the next line.
        hideLoading();
        mProgressbar.setVisibility(View.GONE);
        // A null result becomes an empty list, so setStores never receives null.
        if (stores == null) {
            stores = new ArrayList<HotStore>();
        }
        adapter.setStores(stores);
    }

    /**
     * This screen ignores the generic result callback.
     */
    @Override
    public void onResult(Object x) {

    }

    /**
     * The base class handles the message. The progress bar is hidden here too, so a failed load
     * does not leave it showing.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        mProgressbar.setVisibility(View.GONE);
    }
}
