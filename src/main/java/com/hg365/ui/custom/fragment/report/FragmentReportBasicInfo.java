/*
 * Renders the basic facts of one maintenance order as titled rows. lazyLoad reads the
 * MaintainOrder passed under "data" in the arguments. When an order is present, showBasicInfo
 * clears the container and fills it with a vehicle section and a repair section. Each section is a
 * list of label-value pairs that addSections turns into inflated item_report_basic_info rows. The
 * presenter view callbacks leave the screen unchanged, so only the arguments decide what is shown.
 */
package com.hg365.ui.custom.fragment.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.contract.MaintainOrderContract;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentReportBasicInfo extends BaseFragment<MaintainOrderPresenter> implements MaintainOrderContract.MaintainOrderView {


    @BindView(R.id.lay_content)
    LinearLayout mLayContent;
    private final int requestCode = 303;

    private MaintainOrder maintainOrder;


    public static FragmentReportBasicInfo newInstance(Bundle args) {
        FragmentReportBasicInfo fragment = new FragmentReportBasicInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_basic_info;
    }

    @Override
    protected void initView() {
        buildComponent().injectReportBasicInfo(this);
    }


    @Override
    protected void lazyLoad() {


        Bundle bundle = getArguments();
        // With no arguments or no order, the container is left as the layout defines it.
        if (bundle!=null){
            if (bundle.getParcelable("data")!=null){
               maintainOrder= (MaintainOrder) bundle.getParcelable("data");
                showBasicInfo(maintainOrder);
            }
        }

    }

    @Override
    public void showList(List banners) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void showData(Object data) {
    }

    private void showBasicInfo(MaintainOrder order){
        // Removing the old rows first keeps a second call from stacking duplicate sections.
        mLayContent.removeAllViews();
        Map<String, List<CommonBean>> map = new HashMap<>();
        List<CommonBean> list1 = new ArrayList<>();
        list1.add(new CommonBean("车牌号", order.getLicenseplate()));
        list1.add(new CommonBean("车架号", order.getVin()));
        list1.add(new CommonBean("发动机号", order.getEnginno()));
        list1.add(new CommonBean("品牌", order.getBrand()));
        list1.add(new CommonBean("车型", order.getModelName()));
        list1.add(new CommonBean("车系", order.getSeriesName()));
        list1.add(new CommonBean("生产厂商", order.getManufacturer()));
        list1.add(new CommonBean("生产年份", order.getMakeDate()));
        list1.add(new CommonBean("产地", "未知"));
        list1.add(new CommonBean("车辆类型", order.getCarType()));
        list1.add(new CommonBean("变速箱类型", order.getTransmissionType()));
        list1.add(new CommonBean("排量", order.getDisplacement()));
        list1.add(new CommonBean("排放标准", order.getEffluentStandard()));
        map.put("车辆基本信息", list1);
        // Each section goes into its own single-entry map and is added separately, because HashMap
        // iteration order is unspecified; one shared map could put the repair section above the
        // vehicle section.
        addSections(map);

        Map<String, List<CommonBean>> map2 = new HashMap<>();
        List<CommonBean> list2 = new ArrayList<>();
        // Int flags go through formatFlag and the mileage estimate through formatMileage; the
        // other values are shown as the order returns them.
        list2.add(new CommonBean("是否火烧", formatFlag(order.getCarComponentRecordsFlag())));
        list2.add(new CommonBean("是否水泡", formatFlag(order.getCarWaterFlag())));
        list2.add(new CommonBean("重要组件部分是否有维修", formatFlag(order.getCarComponentRecordsFlag())));
        list2.add(new CommonBean("结构件是否有维修", formatFlag(order.getCarConstructRecordsFlag())));
        list2.add(new CommonBean("外观覆盖件是否有维修", formatFlag(order.getCarOutsideRecordsFlag())));
        list2.add(new CommonBean("公里数是否正常", formatFlag(order.getMileageIsNormalFlag())));
        list2.add(new CommonBean("预估公里数", formatMileage(order.getMileageEstimate())));
        list2.add(new CommonBean("最后一次保养时间",order.getLastRepairTime()));
        list2.add(new CommonBean("每年保养次数",order.getMainTainTimes()));
        list2.add(new CommonBean("最后一次维修时间", order.getLastRepairTime()));
        list2.add(new CommonBean("每年行驶公里数", order.getMileageEveryYear()));
        list2.add(new CommonBean("报告生成时间", order.getCreateTime()));
        list2.add(new CommonBean("报告编号", order.getReportNo()));

        map2.put("维修基本信息", list2);
        addSections(map2);
    }

    private String formatMileage(String mileage){
        // Only the exact string "0" is replaced, by 未能估计到 (could not be estimated); values such as
        // "0.0" or "12000" are shown unchanged.
        mileage = CommonUtils.nullToEmpty(mileage);
        if (mileage.equals("0")){
            mileage = "未能估计到";
        }
        return mileage;
    }

    private String formatFlag(int flag){
        // 0 becomes 否 (no), 1 becomes 是 (yes), and any other value is shown as its digits; for
        // example, 2 gives "2".
        if (flag==0){
            return "否";
        }else if (flag==1){
            return "是";
        }
        return flag+"";
    }

    // One row per bean; the section title is shown only on the first row of each section
    private void addSections(Map<String, List<CommonBean>> map) {
        // Rows are added in list order, and the first row of each entry also shows the section
        // title; for example, 车辆基本信息 appears above the 车牌号 row.
        Set<Map.Entry<String, List<CommonBean>>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, List<CommonBean>>> iterator = entrySet.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<CommonBean>> entry = iterator.next();
            String key = entry.getKey();
            List<CommonBean> values = map.get(key);
            for (int i = 0; i < values.size(); i++) {
                CommonBean bean = values.get(i);

                View view = LayoutInflater.from(context).inflate(R.layout.item_report_basic_info, null, false);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_value = view.findViewById(R.id.tv_value);
                if (i == 0) {
                    tv_title.setText(key);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }

                tv_name.setText(bean.getKey());
                tv_value.setText(bean.getValue());

                mLayContent.addView(view);
            }
        }
    }
}
