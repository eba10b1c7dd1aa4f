/*
 * Lets the user pick a car model in two steps. initData sets up three lists: the lettered brand
 * index, a five-column grid of hot brands, and the model list inside the end drawer. It then asks
 * the presenter for all brands. showCarBrands feeds every brand to the index and those with hotKey
 * "1" to the grid. Tapping a brand in either list goes through showBrand, which remembers it in
 * selectedBrand and requests its models. showCarModels then attaches the models to that brand
 * before showing it.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.CarModel;
import com.hg365.presenter.CarModelPresenter;
import com.hg365.presenter.contract.CarListContract;
import com.hg365.ui.custom.adapter.CarBrandGridAdapter;
import com.hg365.ui.custom.adapter.CarBrandIndexAdapter;
import com.hg365.ui.custom.adapter.CarModelAdapter;
import com.hg365.ui.view.listener.OnBrandClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 选择车型: brands by letter with the hot brands on top; a brand opens its models in the side
 * drawer, and a model returns as "Data" (CarModel.ModelList, carrying its brand) with RESULT_OK.
 */
public class ActSelectorCarBrand extends BaseActivity<CarModelPresenter> implements CarListContract.CarListView {

    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.recy)
    RecyclerView mChildRecyclerView;

    @BindView(R.id.tv_name)
    TextView mTvShowCarBrandName;

    private CarBrandIndexAdapter indexAdapter;
    private CarBrandGridAdapter hotAdapter;
    private CarModelAdapter modelAdapter;
    /**
     * The brand whose models were last requested. showCarModels writes the loaded list into it, so
     * it must be set by showBrand before that callback arrives.
     */
    private CarModel selectedBrand;

    @Override
    protected int getLayoutId() {
        return R.layout.act_selector_car_brand;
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
        setToolbarTitle("选择车型");
        initBackButton();

        indexAdapter = new CarBrandIndexAdapter(activity);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setAdapter(indexAdapter);
        indexAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarModel entity) {
                showBrand(entity);
            }
        });

        // The hot grid is not a bound field and is found by id each time initData runs.
        RecyclerView hotView = (RecyclerView) findViewById(R.id.recy_hot);
        hotAdapter = new CarBrandGridAdapter(activity);
        hotAdapter.setOnBrandClickListener(new OnBrandClickListener() {
            @Override
            public void onBrandClick(int position, CarModel model) {
                showBrand(model);
            }
        });
        // Five brands per row.
        hotView.setLayoutManager(new GridLayoutManager(this, 5));
        hotView.setAdapter(hotAdapter);

        modelAdapter = new CarModelAdapter(activity);
        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChildRecyclerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new CarModelAdapter.CarModelListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent();
                // The model is taken from the adapter's list by position, so that list must still
                // match the rows shown when the tap arrives.
                intent.putExtra("Data", modelAdapter.getModelList().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The loading state is cleared again in showCarBrands.
        showLoadingDefault();
        // No parameters are sent, so the request is for the full brand list.
        presenter.loadCarBrands(new HashMap<String, String>());
    }

    /**
     * Names the brand in the drawer, opens it and loads the brand's models.
     */
    private void showBrand(CarModel brand) {
        selectedBrand = brand;
        mTvShowCarBrandName.setText(brand.getBrandName());
        // Clearing the adapter first keeps the previous brand's models from showing while the new
        // ones load.
        modelAdapter.setCarModel(null);
        drawerLayout.openDrawer(GravityCompat.END);

        showLoadingDefault();
        Map<String, String> map = new HashMap<>();
        // The brand id is the only parameter of the model request.
        map.put("brandId", brand.getId());
        presenter.loadCarModels(map);
    }

    @Override
    public void showCarModels(List cars) {
        hideLoading();
        // The models are stored on the brand object itself, and the whole brand is then handed to
        // the adapter.
        selectedBrand.setModelList(cars);
        modelAdapter.setCarModel(selectedBrand);
    }

    @Override
    public void showCarBrands(List groups) {
        hideLoading();
        // A null answer is treated as no brands, so both adapters receive empty lists.
        if (groups == null) {
            groups = new ArrayList<CarModel>();
        }
        List<CarModel> hotBrands = new ArrayList<>();
        for (Object brand : groups) {
            // Only a hotKey of exactly "1" marks a hot brand. The literal comes first, so a null
            // hotKey counts as not hot.
            if ("1".equals(((CarModel) brand).getHotKey())) {
                hotBrands.add((CarModel) brand);
            }
        }
        hotAdapter.setBrands(hotBrands);
        // The index receives every brand, hot ones included, so a hot brand appears in both lists.
        indexAdapter.setDatas(groups);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes the models drawer. Only a press with the drawer closed leaves the
        // screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressedSupport();
        }
    }
}
