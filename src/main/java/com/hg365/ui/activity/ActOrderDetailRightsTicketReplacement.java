/*
 * Shows the detail of one rights-ticket replacement order that is fetched by id rather than passed
 * in. initData reads the "id" extra, puts it in a request map and asks
 * RightsTicketReplacementPresenter to load the detail. The presenter answers through showDetail,
 * which fills the text views from the detail and its RightsItem and then hides the loading
 * indicator. The list, status and record callbacks of the view contract leave the screen
 * unchanged.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.contract.RightsTicketReplacementContract;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActOrderDetailRightsTicketReplacement extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementContractView {

    @BindView(R.id.tv_status)
    TextView mTvStatusString;
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;
    @BindView(R.id.tv_replacement_price)
    TextView mTvReplacementPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;
    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;
    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_projectName)
    TextView mTvProjectName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_rightsticket_replacement;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        // Injection runs in initViews, so presenter calls in initData come after it.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("订单详情");
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        // The request map carries just the "id" key; a missing extra puts a null value under it.
        map.put("id",id);
        // The screen stays in its loading state until the presenter calls showDetail.
        presenter.loadDetail(map);
    }

    @Override
    public void showReplacements(List items) {

    }

    @Override
    public void showDetail(RightsTicketReplacementDetail rightsTicketReplacementDetail) {
        // The service name, cost, return price, project name, code and order id come from the
        // nested RightsItem; card number, order time and status come from the outer detail.
        RightsTicketReplacementDetail.RightsItem rightsItem = rightsTicketReplacementDetail.getRightsItem();
        mTvName.setText(rightsItem.getServiceName());
        mTvPrice.setText("¥"+rightsItem.getCost());
        // Both the discount line and the rights-ticket line show the item's use condition, e.g. 50
        // shows "¥50" on each.
        mTvDiscount.setText("¥"+rightsItem.getUseCondition());
        mTvReplacementPrice.setText("¥"+rightsItem.getReturnPrice());
        mTvProjectName.setText(rightsItem.getName());
        mTvCode.setText(rightsItem.getCode());
        mTvCardNum.setText(rightsTicketReplacementDetail.getBankCardNum());
        mTvrightsticketprice.setText("¥"+rightsItem.getUseCondition());
        mTvSerialNo.setText(rightsItem.getOrderId());
        // Order time is taken from getXdsj as returned, without formatting.
        mTvcreateTime.setText(rightsTicketReplacementDetail.getXdsj());
        mTvStatusString.setText(rightsTicketReplacementDetail.getStatusString());
        // Loading is hidden only after every field is filled, so the user never sees a half-filled
        // detail.
        hideLoading();
    }

    @Override
    public void showReplacementStatus(int count) {

    }

    @Override
    public void showRecords(List<RightsTicketReplacementRecord> records) {

    }
}
