/*
 * Shows one store passed in as the parcelable "Data" extra. In security mode (Type extra
 * "security") it also lets the user pick one of the store's service items and continue to
 * ActAddSecurityCheckForm. initData reads the extras and sets isSecurityMode before calling
 * bindStore, so the item rows are built either tappable or inert. bindStore fills the text views,
 * builds one row per service item and records the chosen row in selectedPosition, which the
 * continue button sends on as "POS". Navigation needs both the saved user location and the store's
 * coordinates.
 */
package com.hg365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.HotStore;
import com.hg365.util.ClickHelper;
import com.hg365.util.LogUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;
import com.hg365.util.map.MapNavigationUtils;

import java.util.ArrayList;

public class ActStoreDetail extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_addr)
    TextView mTvStoreAddr;
    @BindView(R.id.tv_ordernum)
    TextView mTvOrderNum;
    @BindView(R.id.tv_businessHours)
    TextView mTvBusinessHours;
    @BindView(R.id.tv_dis)
    TextView mTvDis;
    @BindView(R.id.btn_call)
    ImageView mBtnCall;
    @BindView(R.id.btn_nav)
    ImageView mBtnNav;
    @BindView(R.id.tv_channelService_project)
    TextView mTvtvServiceProject;
    @BindView(R.id.ray_channelService_project_list)
    LinearLayout mRayServiceProjectList;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.lay_oper)
    LinearLayout mLayOper;
    @BindView(R.id.tv_servicePrice)
    TextView mTvServicePrice;



    private String contactPhone;
    private String lat;
    private String lng;
    /**
     * Index of the chosen service row. It stays 0 until a row is tapped, and row 0 is also the row
     * preselected in security mode.
     */
    private int selectedPosition = 0;

    private HotStore hotStore;
    /**
     * Must be set before bindStore runs, because each row reads it when deciding whether it can be
     * tapped.
     */
    private boolean isSecurityMode = false;




    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_store_detail;
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("门店");


        Intent intent = getIntent();
        // Both the intent and its Data extra must be present. Otherwise only a toast is shown and
        // hotStore stays null, so the continue button returns early, navigation warns and the call
        // button is never wired.
        if(intent!=null && intent.getParcelableExtra("Data")!=null) {
            hotStore = intent.getParcelableExtra("Data");


            String type = intent.getStringExtra("Type");
            // Any Type other than exactly "security", including a missing one, hides the operation
            // bar and leaves the rows inert.
            if(type!=null && type.equals("security")) {
                mLayOper.setVisibility(View.VISIBLE);
                isSecurityMode = true;
            }else{
                mLayOper.setVisibility(View.GONE);
                isSecurityMode = false;
            }

            bindStore(hotStore);
        }else{
            ToastUtil.showInfoToast(this,"no data");
        }


        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // The store goes to the form together with the selected row index, and this screen
                // then finishes.
                if(hotStore==null)return;
                Intent intent = new Intent();
                intent.putExtra("Data",hotStore);
                intent.putExtra("POS",selectedPosition);
                intent.setClass(activity, ActAddSecurityCheckForm.class);
                startActivity(intent);
                finish();
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnNav, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {


                LocationModel locationModel = UserPreferences.getInstance(activity).getLocation();

                // hotStore is null-checked here, and both lat and lng are tested before they
                // reach parseDouble.
                if(locationModel==null || hotStore==null || TextUtils.isEmpty(hotStore.lat) || TextUtils.isEmpty(hotStore.lng)) {
                    showWarning("导航失败，数据不完整无法提供导航服务！");
                    return;
                }

                // Both the store and the saved location hold their coordinates as strings, which
                // are parsed here. The store's point is passed first and the user's second, along
                // with the store name.
                LatLng mapLatLng = new LatLng(Double.parseDouble(hotStore.lat), Double.parseDouble(hotStore.lng));
                LatLng userLatLng = new LatLng(Double.parseDouble(locationModel.getLatitude()), Double.parseDouble(locationModel.getLongitude()));
                Intent intent = MapNavigationUtils.buildNavigationIntent(mapLatLng,userLatLng,hotStore.storeName);

                if(intent!=null)
                    startActivity(intent);
                else showWarning("请安装高德地图！");
            }
        });

        // Gson serializes the whole store for the error log; with no store passed, it logs the
        // text "null".
        String json = new Gson().toJson(hotStore);
        LogUtil.logError(json);
    }

    /**
     * Fills the views from store and rebuilds the service list. It reads store.channelService and
     * its item list without a check, so both must be present.
     */
    private void bindStore(HotStore store){


        mTvStoreName.setText(store.storeName);
        mTvStoreAddr.setText(store.addressDetail);
        mTvOrderNum.setText(store.storeOrderNum+"单");
        mTvBusinessHours.setText("营业时间：" + store.businessHours);
        mTvDis.setText(store.distance);
        contactPhone = store.contactNumber;
        lat = store.lat;
        lng = store.lng;

        //渠道服务项目
        String serviceProject = store.channelService.serviceProject;
        if(!TextUtils.isEmpty(serviceProject)){
            mTvtvServiceProject.setText(serviceProject);
        }

        //渠道服务列表
        ArrayList<HotStore.ServiceItem> items = store.channelService.getServiceItemList();
        int size = items.size();
        // Clearing first means a repeated bindStore replaces the rows instead of adding more.
        mRayServiceProjectList.removeAllViews();
        // Holds every row in list order, so a tap can update the selected state of all of them.
        final ArrayList<LinearLayout> layouts = new ArrayList<>();
        for (int i = 0; i < size; i++){
            final HotStore.ServiceItem item = items.get(i);
            View v = getLayoutInflater().inflate(R.layout.channel_service_project_item,null);
            TextView serviceName = (TextView) v.findViewById(R.id.tv_channelService_serviceName);
            TextView serviceDetail = (TextView) v.findViewById(R.id.tv_channelService_serviceDetail);
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.lay_p_list);

            final String price = item.servicePrice;
            // Each row keeps its index as the plain tag and its price under item_data_1, and the
            // click handler reads both back from the tapped view.
            ll.setTag(i);
            ll.setTag(R.id.item_data_1,price);

            layouts.add(ll);
            serviceDetail.setText(item.serviceDetail);
            serviceName.setText(item.serviceName);


            // Outside security mode the rows are disabled and have no listener, so a tap does
            // nothing and no price is shown.
            if(!isSecurityMode) {
                ll.setEnabled(false);
                ll.setClickable(false);
                ll.setOnClickListener(null);
            }else{
                ll.setEnabled(true);
                ll.setClickable(true);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: tapping the third row gives tag 2. The loop marks row 2
                        // selected, clears the others, sets selectedPosition to 2 and shows "¥"
                        // plus that row's price. Because each tag equals its list index,
                        // selectedPosition always ends up equal to the tapped tag.
                        final int position = (int)view.getTag();
                        String price = (String)view.getTag(R.id.item_data_1);
                        mTvServicePrice.setText("¥"+price);
                        for(int i =0 ;i < layouts.size();i++){
                            View v = layouts.get(i);
                            int p = (int)v.getTag();
                            if(p==position){
                                selectedPosition = i;
                                v.setSelected(true);
                            }else{
                                v.setSelected(false);
                            }
                        }
                    }
                });
            }

            // In security mode the first row starts selected and its price is shown, which matches
            // the default selectedPosition of 0.
            if(i==0 && isSecurityMode) {
                ll.setSelected(true);
                mTvServicePrice.setText("¥"+price);
            }

            mRayServiceProjectList.addView(v);
        }

        // The call button is wired only once a store has been bound, and it dials the contactPhone
        // copied above.
        ClickHelper.setDebouncedClickListener(mBtnCall, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                PhoneUtils.callPhone(activity,contactPhone);
            }
        });
        ImageLoader2.loadBannerDefault((Context) this, (Object) store.picUrl, mIvPic);

    }

}
