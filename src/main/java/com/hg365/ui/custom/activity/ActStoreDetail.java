/*
 * Shows a store passed in the launching Intent, lets the user pick one of its service items and
 * starts the matching order form, and offers calling and navigation to the store. initData() reads
 * the HotStore and the service type and decides whether items are selectable. Only then does it
 * call bindStore(), which fills the header views and builds one row per service item using that
 * flag. The selected row index lives in position, which the row click listeners write and the
 * order button sends to the form chosen by the type.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.HotStore;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.map.CoordinateConverter;
import com.hg365.util.map.LocationModel;

import java.util.ArrayList;

/**
 * @类描述：门店详情，选择服务项目并下单
 */
public class ActStoreDetail extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.iv_pic) ImageView mIvPic;
    @BindView(R.id.tv_store_name) TextView mTvStoreName;
    @BindView(R.id.tv_store_addr) TextView mTvStoreAddr;
    @BindView(R.id.tv_businessHours) TextView mTvBusinessHours;
    @BindView(R.id.tv_dis) TextView mTvDis;
    @BindView(R.id.tv_ordernum) TextView mTvOrderNum;
    @BindView(R.id.ray_channelService_project_list) LinearLayout mRayServiceProjectList;
    @BindView(R.id.btn_call) ImageView mBtnCall;
    @BindView(R.id.btn_nav) ImageView mBtnNav;
    @BindView(R.id.tv_servicePrice)TextView mTvServicePrice;
    @BindView(R.id.lay_oper) LinearLayout mLayOper;

    /**
     * Store received under the "Data" extra; it stays null when the extra is absent, and the order
     * and navigation listeners check for that.
     */
    private HotStore store;
    /**
     * Index of the selected service item in the store's item list, sent to the order form as
     * "POS"; it starts at 0 to match the row preselected when the list is built.
     */
    private int position = 0;
    /**
     * Set in initData() before bindStore() runs; it decides whether item rows get click listeners
     * and whether the first row is preselected.
     */
    private boolean serviceSelectable = false;
    private String phoneNumber;
    /**
     * Value of the "Type" extra: security, washcar and carbeauty each pick an order form, and any
     * other value hides the selection area.
     */
    String serviceType;

    @Override protected void initData() {
        setToolbarTitle("门店");
        initBackButton();
        Intent intent = getIntent();
        if(intent != null){
            // A missing intent, store or type ends with an error message and no bindStore() call,
            // so the header views stay unfilled; the button listeners below are still registered
            // in every case.
            if(intent.getParcelableExtra("Data") != null){
                store = intent.getParcelableExtra("Data");
                /**
                 * 安全检查、洗车、车体美容开启服务项目列表选择
                 */
                serviceType = intent.getStringExtra("Type");
                if(store != null && serviceType != null){

                    if((serviceType.equals("security") || serviceType.equals("washcar") || serviceType.equals("carbeauty")) && serviceType != null){
                        // Selection is enabled only when the store has a channel service with at
                        // least one item; a null channelService counts as an empty list, which
                        // disables the order button and hides mLayOper.
                        ArrayList<HotStore.ServiceItem> serviceItemList = store.channelService == null ? null : (ArrayList<HotStore.ServiceItem>)store.channelService.getServiceItemList();
                        if(serviceItemList == null || serviceItemList.size() == 0){
                            mBtnOk.setEnabled(false);
                            /**
                             * 控制服务项目选择布局
                             */
                            mLayOper.setVisibility(View.GONE);
                            serviceSelectable = false;
                        }else{
                            mBtnOk.setEnabled(true);
                            serviceSelectable = true;
                            mLayOper.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mLayOper.setVisibility(View.GONE);
                        serviceSelectable = false;
                    }
                    // Must come after serviceSelectable is set, since bindStore() reads it while
                    // building the item rows.
                    bindStore(store);
                }else{
                    sendErrorMessage("系统繁忙请稍后重试！");
                }
            }else{
                sendErrorMessage("系统繁忙，请稍后重试!");
            }
        }else{
            sendErrorMessage("系统繁忙，请稍后重试!");
        }
        //下单
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Without both the store and the type the click does nothing.
                if(store != null && serviceType != null){
                    Intent intent = new Intent();
                    intent.putExtra("Data", store);
                    intent.putExtra("POS", position);
                    if(serviceType.equals("security")){
                        //安全检查
                        intent.setClass(activity, ActAddSecurityCheckForm.class);
                    }else if(serviceType.equals("washcar")){
                        //洗车
                        intent.setClass(activity, ActAddWashCarForm.class);
                    }else if(serviceType.equals("carbeauty")){
                        //车体美容（车体美容下单对参数相对要求严格，不完整不能下单）
                        String storeAddr = store.addressDetail;

                        // Car beauty orders start only when address, business hours, store id and
                        // store name are all non-empty; each gap shows its own error and returns
                        // before any form is opened.
                        if(storeAddr == null || TextUtils.isEmpty(storeAddr)){
                            sendErrorMessage("店铺地址不详，不能下单！");
                            return;
                        }

                        String businessHours = store.businessHours;
                            if(businessHours == null || TextUtils.isEmpty(businessHours)){
                                sendErrorMessage("店铺营业时间不详，不能下单！");
                                return;
                            }
                        if(businessHours == null && TextUtils.isEmpty(businessHours)){
                            sendErrorMessage("店铺营业时间不详，不能下单！");
                            return;
                        }
                        String storeId = store.storeId;
                        String storeName = store.storeName;
                        if(storeId == null || TextUtils.isEmpty(storeId) || storeName == null || TextUtils.isEmpty(storeName)){
                            sendErrorMessage("店铺信息不完整，不能下单！");
                            return;
                        }
                        intent.setClass(activity, ActAddCarBeautyForm.class);
                    }else{
                        // A type other than the three known ones shows a message and starts
                        // nothing.
                        showMessage("系统繁忙，请稍后重试！");
                        return;
                    }
                    // The form receives the store and the selected index; this screen then
                    // finishes instead of staying under the form.
                    startActivityForResult(intent, requestCode);
                    finish();
                }
            }
        });
        //导航
        ClickUtils.setThrottleClickListener(mBtnNav, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Needs the user's stored location and the store's lat and lng; only emptiness is
                // checked, and the strings go straight to Double.parseDouble, which throws
                // NumberFormatException on text that is not a number.
                LocationModel locationModel = getUserManager().getLocation();
                if(locationModel == null || store == null || TextUtils.isEmpty(store.lat) || TextUtils.isEmpty(store.lng)){
                    sendErrorMessage("导航失败，数据不完整无法提供导航服务！");
                    return;
                }
                // The store's coordinates are passed first and the user's location second, along
                // with the store name; a null intent from buildNaviIntent is reported as needing a
                // map app installed.
                Intent intent = CoordinateConverter.buildNaviIntent(new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng)), new LatLng(Double.parseDouble(locationModel.getLatitude()), Double.parseDouble(locationModel.getLongitude())), store.storeName);
                if(intent != null){
                    startActivity(intent);
                }else{
                    sendErrorMessage("请安装高德地图！");
                }
            }
        });
    }

    private final int requestCode = 444;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the header views from the store and rebuilds the service item rows; it reads
     * serviceSelectable, so it must run after that flag is set. The order count gets a suffix and
     * business hours a prefix; a null channelService or item list leaves the rows container as it
     * was.
     */
    private void bindStore(HotStore store) {
        mTvStoreName.setText(store.storeName);
        mTvStoreAddr.setText(store.addressDetail);
        mTvOrderNum.setText(store.storeOrderNum + "单");
        mTvBusinessHours.setText("营业时间：" + store.businessHours);
        mTvDis.setText(store.distance);
        // The call listener reads this field at click time and shows an error when it is null or
        // empty.
        phoneNumber = store.contactNumber;
        //拨打电话
        ClickUtils.setThrottleClickListener(mBtnCall, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                if(phoneNumber != null && !TextUtils.isEmpty(phoneNumber)){
                    CommonUtils.callPhone(ActStoreDetail.this, phoneNumber);
                }else{
                    sendErrorMessage("电话号码是空！");
                }
            }
        });

        ImageLoader2.loadImageWithPlaceholder(this, store.picUrl, mIvPic);
        String serviceProject = store.channelService != null ? store.channelService.serviceProject : null;
        if(store.channelService != null && store.channelService.getServiceItemList() != null){
            ArrayList<HotStore.ServiceItem> serviceItemList = (ArrayList<HotStore.ServiceItem>)store.channelService.getServiceItemList();
            final int size = serviceItemList.size();
            // Existing rows are removed first so binding again does not stack duplicates.
            mRayServiceProjectList.removeAllViews();
            final ArrayList<LinearLayout> layoutViews = new ArrayList<>();
            for (int i = 0; i < size; i ++) {
                final HotStore.ServiceItem item = serviceItemList.get(i);
                View view = getLayoutInflater().inflate(R.layout.channel_service_project_item, null);
                TextView mTvServiceName = (TextView)view.findViewById(R.id.tv_channelService_serviceName);
                TextView mTvServiceDetail = (TextView)view.findViewById(R.id.tv_channelService_serviceDetail);
                LinearLayout strPriceLayout = (LinearLayout)view.findViewById(R.id.lay_p_list);
                String servicePrice = item.servicePrice;
                // Each price row carries its index as the plain tag and its price under
                // item_data_1; layoutViews collects the rows in the same order, so a row's tag
                // equals its position in that list.
                strPriceLayout.setTag(i);
                strPriceLayout.setTag(R.id.item_data_1, servicePrice);
                layoutViews.add(strPriceLayout);

                mTvServiceDetail.setText(item.serviceDetail);
                mTvServiceName.setText(item.serviceName);

                // Without selection the rows are disabled and get no listener, so position keeps
                // its initial 0.
                if(!serviceSelectable){
                    strPriceLayout.setEnabled(false);
                    strPriceLayout.setClickable(false);
                    strPriceLayout.setOnClickListener(null);
                }else{
                    strPriceLayout.setEnabled(true);
                    strPriceLayout.setClickable(true);
                    strPriceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped row's index is read back, and its price is read into
                            // serviceName and shown with a ¥ prefix; then every row is deselected
                            // except the match, whose index becomes position. Example: with three
                            // items, tapping the second reads tag 1, the loop matches at i = 1,
                            // sets position to 1 and selects only that row.
                            int choosed = (int) v.getTag();
                            String serviceName = (String)v.getTag(R.id.item_data_1);
                            mTvServicePrice.setText("¥" + serviceName);
                            for(int i = 0; i < layoutViews.size(); i++){
                                LinearLayout view = layoutViews.get(i);
                                int tag = (int)view.getTag();
                                if(tag == choosed){
                                    position = i;
                                    view.setSelected(true);
                                }else{
                                    view.setSelected(false);
                                }
                            }
                        }
                    });
                }
                // When selection is on, the first row starts selected and its price is shown,
                // which agrees with position starting at 0.
                if(i == 0 && serviceSelectable){
                    strPriceLayout.setSelected(true);
                    mTvServicePrice.setText("¥" + servicePrice);
                }
                mRayServiceProjectList.addView(view);
            }
        }
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_store_detail;
    }


    @Override protected int getLayoutMode() {
        return 2;
    }
}
