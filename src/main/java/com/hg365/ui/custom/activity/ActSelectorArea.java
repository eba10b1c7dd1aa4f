/*
 * A three-level picker for province, city and county that loads each level through the presenter
 * and returns the chosen areas to the caller. initData starts with loadAreas(0, 0). loadAreas
 * records the level in loadLevel and requests the children of a parent id, and showAreas files the
 * reply into that level's list and adapter. A pick in onItemClick clears the lower levels and
 * loads the next one. A county pick, or a level that comes back empty, ends in finishWithResult.
 * Tab clicks switch adapters without reloading, and an indicator slides under the active tab.
 */
package com.hg365.ui.custom.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.Area;
import com.hg365.model.bean.UserInfo;
import com.hg365.presenter.AreaPresenter;
import com.hg365.presenter.contract.AreaContract;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//区域选在：
public class ActSelectorArea
        extends
        BaseActivity<AreaPresenter>
        implements AdapterView.OnItemClickListener, AreaContract.AreaView {

    /**
     * Written in onItemClick alongside the private selection indexes, and not read anywhere in
     * this class.
     */
    public int selectedProvince,selectedCity,selectedCounty;
    @BindView(R.id.textViewProvince)
    TextView textViewProvince;
    @BindView(R.id.textViewCity)
    TextView textViewCity;
    @BindView(R.id.textViewCounty)
    TextView textViewCounty;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_colse)
    ImageView iv_colse;

    //标签颜色状态：
    private int textColorNormal;
    /**
     * Both fields hold color resource ids, not colors; updateTabColors resolves them with
     * getResources().getColor. updateTabVisibility skips coloring while either is still 0, which
     * is the case before initData sets them.
     */
    private int textColorSelected;
    //级别变量
    private int currentTab = 0;
    /**
     * Each index points into provinces, cities or counties; -1 means nothing is picked at that
     * level.
     */
    private int provinceSelection = -1, citySelection = -1, countySelection = -1;
    private List<Area> provinces, cities, counties;
    private AreaAdapter provinceAdapter, cityAdapter, countyAdapter;

    /**
     * Tells showAreas which level a reply belongs to. Only the level of the most recent request is
     * kept, so every reply is filed under that level.
     */
    private int loadLevel = 0;

    private UserInfo userInfo3;

    //标签界面状态更新
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Switching tabs only changes the adapter and scrolls to the remembered pick, with no
            // reload. For example, tapping the province tab after choosing a city shows provinces
            // scrolled to provinceSelection.
            switch (view.getId()) {
                case R.id.textViewProvince:
                    currentTab = 0;
                    listView.setAdapter(provinceAdapter);
                    if (provinceSelection != -1)
                        listView.setSelection(provinceSelection);
                    break;

                case R.id.textViewCity:
                    currentTab = 1;
                    listView.setAdapter(cityAdapter);
                    if (citySelection != -1)
                        listView.setSelection(citySelection);
                    break;

                case R.id.textViewCounty:
                    currentTab = 2;
                    listView.setAdapter(countyAdapter);
                    if (countySelection != -1)
                        listView.setSelection(countySelection);
                    break;
            }
            // Both calls read currentTab, so they must run after the switch has updated it.
            updateTabVisibility();
            animateIndicator();

        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_area;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        //设置 全屏窗口
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        textColorNormal = R.color.text_color1;
        textColorSelected = R.color.blue;

        userInfo3 = App.getInstance().getUserInfo();

        textViewProvince.setOnClickListener(tabClickListener);
        textViewCity.setOnClickListener(tabClickListener);
        textViewCounty.setOnClickListener(tabClickListener);
        listView.setOnItemClickListener(this);
        // Closing finishes without calling setResult, so the caller gets no areas.
        iv_colse.setOnClickListener(new CloseClickListener());


        // Runs before any data exists, placing the indicator under the province tab, since
        // currentTab starts at 0.
        animateIndicator();

        createAdapters();

        // Parent id 0 at level 0 requests the province list.
        loadAreas(0, 0);
    }

    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private void createAdapters() {
        provinceAdapter = new AreaAdapter();
        cityAdapter = new AreaAdapter();
        countyAdapter = new AreaAdapter();

    }

   private void animateIndicator() {
        // Posting delays the work until after the current main-thread message, so getX and
        // getMeasuredWidth are read later instead of during the caller's code.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                switch (currentTab) {
                    case 0: createIndicatorAnimator(textViewProvince).start(); break;
                    case 1: createIndicatorAnimator(textViewCity).start(); break;
                    case 2: createIndicatorAnimator(textViewCounty).start(); break;
                }
            }
        });
    }

    private AnimatorSet createIndicatorAnimator(final TextView textView) {
        // Moves from the indicator's current X to the tab's X. Width is not an animatable property
        // here, so a ValueAnimator rewrites layoutParams.width each frame, for example from 80 to
        // 120 pixels.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), textView.getX());

        final ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(layoutParams.width, textView.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams.width = (int) valueAnimator.getAnimatedValue();
                indicator.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        // Both animators share one interpolator and run together with the default duration.
        animatorSet.playTogether(translationAnimator, widthAnimator);
        return animatorSet;
    }

    private void updateTabColors() {
        // Only the tab matching currentTab gets the selected color; the other two get the normal
        // color.
        if (currentTab != 0) {
            textViewProvince.setTextColor(activity.getResources().getColor(textColorNormal));
        } else {
            textViewProvince.setTextColor(activity.getResources().getColor(textColorSelected));
        }
        if (currentTab != 1) {
            textViewCity.setTextColor(activity.getResources().getColor(textColorNormal));
        } else {
            textViewCity.setTextColor(activity.getResources().getColor(textColorSelected));
        }
        if (currentTab != 2) {
            textViewCounty.setTextColor(activity.getResources().getColor(textColorNormal));
        } else {
            textViewCounty.setTextColor(activity.getResources().getColor(textColorSelected));
        }
    }


    private void updateTabVisibility() {


        // A tab shows only when its level has items. For example, right after a province pick,
        // counties is null, so the county tab is hidden.
        textViewProvince.setVisibility((provinces != null && provinces.size() > 0) ? View.VISIBLE : View.GONE);
        textViewCity.setVisibility((cities != null && cities.size() > 0) ? View.VISIBLE : View.GONE);
        textViewCounty.setVisibility((counties != null && counties.size() > 0) ? View.VISIBLE : View.GONE);

        // The active tab is disabled, so tapping it again fires no click.
        textViewProvince.setEnabled(currentTab != 0);
        textViewCity.setEnabled(currentTab != 1);
        textViewCounty.setEnabled(currentTab != 2);
        if (textColorNormal != 0 && textColorSelected != 0)
            updateTabColors();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       LogUtils.log("tabIndex--onItemClick:" + currentTab);
        switch (currentTab) {
            case 0:
                // A province pick resets the city and county labels to the "请选择" placeholder and
                // drops their lists and indexes, so stale lower picks cannot be returned. It then
                // requests that province's cities and redraws provinces to move the check mark.
                Area province = provinceAdapter.getArea(position);
                selectedProvince=position;
                textViewProvince.setText(province.getAreaName());
                textViewCity.setText("请选择");
                textViewCounty.setText("请选择");
                loadAreas(province.getId(), 1);
                cities = null;
                counties = null;
                cityAdapter.setAreas(null);
                countyAdapter.setAreas(null);
                cityAdapter.notifyDataSetChanged();
                countyAdapter.notifyDataSetChanged();
                provinceSelection = position;
                citySelection = -1;
                countySelection = -1;

                provinceAdapter.notifyDataSetChanged();
                break;

            case 1:
                // A city pick clears only the county level and keeps the province choice.
                Area city = cityAdapter.getArea(position);
                selectedCity=position;
                textViewCity.setText(city.getAreaName());
                textViewCounty.setText("请选择");
                loadAreas(city.getId(), 2);
                counties = null;
                countyAdapter.setAreas(null);
                countyAdapter.notifyDataSetChanged();
                citySelection = position;
                countySelection = -1;

                cityAdapter.notifyDataSetChanged();
                break;

            case 2:
                // The county is the last level, so the pick is recorded and the screen closes with
                // the result.
                Area county = countyAdapter.getArea(position);
                selectedCounty=position;
                textViewCounty.setText(county.getAreaName());

                countySelection = position;

                countyAdapter.notifyDataSetChanged();
                //完成-返回选择结果
                finishWithResult();

                break;
        }
    }

    private void loadAreas(int parentId, int level) {
        loadLevel = level;
        // The bar stays up until updateProgressVisibility finds items in the shown adapter.
        progressBar.setVisibility(View.VISIBLE);
        Map param = new HashMap<>();
        // The request carries only the parent id under the key "id".
        param.put("id", parentId);
        presenter.loadAreas(param);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // On error only the bar is hidden; lists, tabs and selections stay as they were.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAreas(List areas) {
       LogUtils.log("tabIndex--showContent:" + currentTab);

        // The reply is stored by loadLevel, the level that was requested, not by the tab on
        // screen.
        switch (loadLevel) {
            case 0:
                // Provinces are shown even when the list is empty, and in that case the screen
                // does not finish.
                provinces = areas;
                provinceAdapter.setAreas(provinces);
                provinceAdapter.notifyDataSetChanged();

                listView.setAdapter(provinceAdapter);
                break;

            case 1:
                cities = areas;
                cityAdapter.setAreas(cities);
                cityAdapter.notifyDataSetChanged();

                // An empty or null city list means the province has no children. For example, such
                // a province returns province set, city null and county null.
                if (cities != null && cities.size() > 0) {
                    listView.setAdapter(cityAdapter);

                    currentTab = 1;
                } else {
                    finishWithResult();
                }
                break;
            case 2:
                counties = areas;
                countyAdapter.setAreas(counties);
                countyAdapter.notifyDataSetChanged();

                if (counties != null && counties.size() > 0) {
                    listView.setAdapter(countyAdapter);
                    currentTab = 2;
                } else {

                    finishWithResult();
                }
                break;
        }
        updateTabVisibility();
        // Reads the count of whatever adapter the list now shows, so an empty province list leaves
        // the bar visible.
        updateProgressVisibility();
        // Runs last, so the indicator follows the currentTab that this reply may have advanced.
        animateIndicator();
    }

    /**
     * 完成选择退出界面：
     */
    private void finishWithResult() {
        // Each level resolves to the Area at its remembered index, or null when that level was
        // never picked or was cleared by a higher pick.
        Area province = provinces != null && provinceSelection != -1 ? provinces.get(provinceSelection) : null;
        Area city = cities != null && citySelection != -1 ? cities.get(citySelection) : null;
        Area county = counties != null && countySelection != -1 ? counties.get(countySelection) : null;

        Intent intent = new Intent();
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateProgressVisibility() {
        ListAdapter adapter = listView.getAdapter();
        // Zero rows keeps the progress bar visible.
        progressBar.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * One class serves all three levels; each instance learns its level by comparing itself to the
     * activity's three adapter fields.
     */
    class AreaAdapter extends BaseAdapter {

        /**
         * setAreas may store null; getCount then returns 0, so the list never asks for rows.
         */
        private List<Area> areas = new ArrayList<>();

        public void setAreas(List<Area> areas) {
            this.areas = areas;
        }
        @Override
        public int getCount() {
            return areas == null ? 0 : areas.size();
        }

        public Area getArea(int i) {
            return areas.get(i);
        }

        @Override
        public Object getItem(int i) {
            return getArea(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is the area's own id rather than its position.
            return getArea(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag instead of looking up its views
            // again.
            if (view == null) {

                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area2, viewGroup, false);
                holder = new ViewHolder();
                holder.nameText = (TextView) view.findViewById(R.id.textView);
                holder.checkMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
                view.setTag(holder);
            } else {

                holder = (ViewHolder) view.getTag();
            }

            Area area = getArea(i);
            holder.nameText.setText(area.getAreaName());

            // the selected area of this adapter's level gets the check mark
            boolean selected = false;
            // The row is matched by id against the area at this level's remembered index.
            if (this == provinceAdapter)
                selected = provinceSelection != -1 && provinces.get(provinceSelection).getId() == area.getId();
            else if (this == cityAdapter)
                selected = citySelection != -1 && cities.get(citySelection).getId() == area.getId();
            else if (this == countyAdapter)
                selected = countySelection != -1 && counties.get(countySelection).getId() == area.getId();

            // The picked row shows a check mark and disabled text; every other row shows enabled
            // text and no mark.
            holder.nameText.setEnabled(!selected);
            holder.checkMark.setVisibility(selected ? View.VISIBLE : View.GONE);
            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView checkMark;
        }

    }
}
