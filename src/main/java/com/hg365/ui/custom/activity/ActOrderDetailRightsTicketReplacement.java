/*
 * Shows the detail of one rights-ticket replacement record. initData reads the "id" intent extra
 * and asks the presenter to load that record. The detail delivered to onDetailLoaded fills the
 * views from the record and its nested RightsItem, then hides the loading indicator. The list and
 * result callbacks of the contract are left empty here.
 */
package com.hg365.ui.custom.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.presenter.contract.RightsTicketReplacementContract;
import com.hg365.util.common.BankCardUtil;
import com.hg365.util.common.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailRightsTicketReplacement extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementView {

    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;


    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;

    @BindView(R.id.tv_status)
    TextView mTvStatusString;


    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_replacement_price)
    TextView mTvReplacementPrice;

    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;

    @BindView(R.id.tv_projectName)
    TextView mTvProjectName;

    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;


    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_rightsticket_replacement;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("订单详情");
        String id = getIntent().getStringExtra("id");

        // The id goes into the request as read, with no null or empty check, and no loading
        // indicator is shown before the request.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        presenter.loadReplacementRecordDetail(map);
    }

    @Override
    public void onTicketsLoaded(List data) {

    }

    @Override
    public void onRecordsLoaded(List<RightsTicketReplacementRecord> list) {

    }

    @Override
    public void onResult(int res) {

    }


    @Override
    public void onDetailLoaded(RightsTicketReplacementDetail data) {
        RightsTicketReplacementDetail.RightsItem item = data.getRightsItem();

        String serviceName = item.getServiceName(); //服务类别
        String projectName = item.getProjectName(); //服务项目

        mTvName.setText(item.getName());
        mTvPrice.setText("¥"+item.getCost());
        String useCondition = item.getUseCondition();
        // Text containing 免费 (free) is shown unchanged, and anything else gets a "¥" prefix, so
        // "50" becomes "¥50". The same string fills both the discount row and the rights-ticket
        // price row.
        String comment = useCondition.contains("免费") ? item.getUseCondition() : "¥" +useCondition;

        mTvDiscount.setText(comment);
        mTvReplacementPrice.setText("¥"+item.getReturnPrice());
        // Only projectName is passed through nullToEmpty; the service name is prepended as is.
        mTvProjectName.setText(serviceName + CommonUtils.nullToEmpty(projectName));
        mTvCode.setText(item.getCode());
        // The bank card number comes from the outer record, not the RightsItem, and is shown in
        // the format BankCardUtil produces.
        mTvCardNum.setText(BankCardUtil.formatCardNumber(data.getBankCardNum()));
        mTvrightsticketprice.setText(comment);


        // The serial number comes from the item's orderId, while the time and status come from the
        // outer record.
        mTvSerialNo.setText(item.getOrderId());
        mTvcreateTime.setText(data.getXdsj());
        mTvStatusString.setText(data.getStatusString());

        hideLoading();
    }
}
