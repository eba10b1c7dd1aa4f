/*
 * Shows the detail of one oil-card order passed in as the "order" Parcelable extra. Status,
 * amounts, card number, order id and creation time are copied into bound text views in initData.
 * Only status 0 shows the row of pay and cancel buttons. Both buttons use debounced click
 * listeners, and cancel first asks for confirmation in a dialog. Of the view-contract callbacks,
 * only onRefreshDone has an effect, hiding the loading indicator.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.presenter.OilCardPresenter2;
import com.hg365.contract.OilCardContract;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.UserInfo;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;

import java.util.HashMap;
import java.util.List;

public class ActOrderDetailOilCard extends BaseActivity<OilCardPresenter2> implements OilCardContract.OilCardContractView {

    @BindView(R.id.tv_status)
    TextView mTvStatusString;
    @BindView(R.id.tv_rights_ticket_price)
    TextView mTvrightsticketprice;
    @BindView(R.id.tv_pay_money)
    TextView mTvpaymoney;
    @BindView(R.id.tv_createTime)
    TextView mTvcreateTime;
    @BindView(R.id.tv_serialNo)
    TextView mTvSerialNo;
    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.lay_btns_ope)
    LinearLayout mLayBtnsOpe;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail_oilcard;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        // Injection runs in initViews, before any presenter call this screen could make.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("订单详情");
        //setup UI
        Intent intent = getIntent();
        // With no "order" extra every text view keeps its layout default, but the click listeners
        // below are still set.
        OilCardRecord orderOilCard = intent.getParcelableExtra("order");
        if (orderOilCard != null) {
            // Status 0 is the only value that shows the operation buttons; every other status
            // hides the row and removes its space (GONE).
            if (orderOilCard.getStatus() == 0) {
                mLayBtnsOpe.setVisibility(View.VISIBLE);
            } else {
                mLayBtnsOpe.setVisibility(View.GONE);
            }
            String statusString = orderOilCard.getStatusString();

            mTvStatusString.setText(statusString);
            // Amounts are shown exactly as the record returns them, with a ¥ prefix and no
            // formatting, e.g. money 100 shows "¥100".
            mTvMoney.setText("¥" + orderOilCard.getMoney());
            mTvDiscount.setText("¥" + orderOilCard.getDiscount());
            mTvpaymoney.setText("¥" + orderOilCard.getPayMoney());
            // The discount appears twice, once as "¥" and once as a deduction, e.g. a discount of
            // 20 shows "¥20" and "-¥20".
            mTvrightsticketprice.setText("-¥" + orderOilCard.getDiscount());
            mTvCardNum.setText(orderOilCard.getCardNum());
            mTvSerialNo.setText(orderOilCard.getId());
            mTvcreateTime.setText(orderOilCard.getCreateTimeStr());
        }

        //set listeners
        ClickHelper.setDebouncedClickListener(mBtnPay, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {

            }
        });
        ClickHelper.setDebouncedClickListener(mBtnCancel, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Opens a confirmation dialog whose second button's listener does nothing, so
                // choosing it only closes the dialog.
                DialogHelper.showConfirmDialog(activity, "", "确定要取消订单码？",
                        "确定", "取消", 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                UserInfo user = App.initThirdParty().getUserInfo();
                                map.put("userId", user.getUserId());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false).show();
            }
        });

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showOilCards(List orderOilCards) {

    }

    @Override
    public void onRefreshDone() {
        // Ends the loading state the base activity shows while a refresh runs.
        hideLoading();
    }
}
