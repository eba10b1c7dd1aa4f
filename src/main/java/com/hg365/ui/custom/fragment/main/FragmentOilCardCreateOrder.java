/*
 * Builds a fuel-card top-up order from four inputs: a card chosen on ActSelectOilCards, one of
 * three face values (100, 200, 500), an optional rights ticket whose price is subtracted, and a
 * phone number. The order button then sends these to the presenter. amount and ticketPrice are
 * shared state, and updatePrice recomputes the payable label from them after every change. The
 * card type is kept as the tag of the card-number view, so that view's text and tag are always set
 * and cleared together. The presenter answers in onOilOrderResult: status 0 goes to payment and
 * resets the form, and any other status offers a dialog to view the order or go back home.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.contract.OilOrderContract;
import com.hg365.ui.custom.activity.ActOrderDetailOilRecord;
import com.hg365.ui.custom.activity.ActSelectOilCards;
import com.hg365.ui.custom.activity.ActSelectSecurityCheckRightsTicket;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加油充值
 */

public class FragmentOilCardCreateOrder extends BaseFragment<OilOrderPresenter> implements OilOrderContract.OilOrderView {
    /**
     * Codes matched in onActivityResult: 300 for the fuel-card picker and 302 for the
     * rights-ticket picker.
     */
    private final int requestOilCard = 300; //选择加油卡
    private final int requestAmount = 301;
    private final int requestRightsTicket = 302; //使用权益券

    @BindView(R.id.iv_cardtype)
    ImageView mIvCardType;
    @BindView(R.id.lb_cardtype)
    TextView mTvCardType;
    @BindView(R.id.tv_select_oilcard)
    TextView mTvSelectOilCard;
    @BindView(R.id.tv_refuelticket_choose)
    TextView mTvRefuelticketChoose;
    @BindView(R.id.tv_oil_servicePrice)
    TextView mTvervicePrice;
    @BindView(R.id.tv_tel)
    EditText mEtTel;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.lay_amount100)
    LinearLayout mLayAmount100;
    @BindView(R.id.lay_amount200)
    LinearLayout mLayAmount200;
    @BindView(R.id.lay_amount500)
    LinearLayout mLayAmount500;

    /**
     * An empty id means no ticket is applied. It is still sent as useItemId with every order.
     */
    private String ticketId = "";
    /**
     * Holds the tag string of the chosen face value, for example "200" after tapping that option.
     */
    private String amount = "0.00";
    /**
     * Subtracted from amount in updatePrice. "0.00" means no ticket.
     */
    private String ticketPrice = "0.00";
    /**
     * Read from the arguments in initListener and written back under the same key when state is
     * saved. It stays 0 when there are no arguments.
     */
    private int fromSource;

    /**
     * Stores the source under "arg_from", the key that initListener and onSaveInstanceState both
     * use.
     */
    public static FragmentOilCardCreateOrder newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        FragmentOilCardCreateOrder fragment = new FragmentOilCardCreateOrder();
        fragment.setArguments(args);
        return fragment;
    }
    //// BEGIN lifecycle
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("arg_from", fromSource);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    //// END lifecycle

    @Override
    protected void initListener() {
        Bundle args = getArguments();
        if (args != null) {
            fromSource = args.getInt("arg_from");
        }
    }

    @Override
    protected void initView() {
        buildComponent().injectOilCardCreateOrder(this);
    }

    @Override
    protected void lazyLoad() {
        // The note resource is parsed as HTML, so markup in the string is rendered, not shown as
        // text.
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.add_oil_note)));
        // The phone field starts with the user's mobile number but stays editable. The order sends
        // whatever the field holds.
        mEtTel.setText(userInfo.getMobile());
        // 选择加油卡
        ClickUtils.setThrottleClickListener(mTvSelectOilCard, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                // The current card number is passed as "carNo" only when one is already chosen. On
                // the first pick the extra is left out.
                String carNo = mTvSelectOilCard.getText().toString();
                if (!TextUtils.isEmpty(carNo)) {
                    intent.putExtra("carNo", carNo);
                }
                intent.setClass(activity, ActSelectOilCards.class);
                startActivityForResult(intent, requestOilCard);
            }
        });
        // 选择权益
        ClickUtils.setThrottleClickListener(mTvRefuelticketChoose, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Blocks ticket selection until a face value is set. A ticket price would have
                // nothing to be subtracted from.
                if (amount.equals("0") || TextUtils.isEmpty(amount)) {
                    dialogHelper.showToast("请选择充值面值！");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, ActSelectSecurityCheckRightsTicket.class);
                // The value for key 2 of CarServiceHelper.getCarTypes() is sent as the serviceName
                // extra to the ticket picker.
                Map serviceTypes = CarServiceHelper.getCarTypes();
                intent.putExtra("serviceName", (String) serviceTypes.get(2));
                startActivityForResult(intent, requestRightsTicket);
            }
        });

        // The click handlers copy these tags into amount, so each tag must stay a plain number
        // string that updatePrice can take.
        mLayAmount100.setTag("100");
        mLayAmount200.setTag("200");
        mLayAmount500.setTag("500");

        // 选择充值面值
        ClickUtils.setThrottleClickListener(mLayAmount100, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Each face-value handler selects its own option and deselects the other two, so
                // exactly one option shows as chosen.
                mLayAmount100.setSelected(true);
                mLayAmount200.setSelected(false);
                mLayAmount500.setSelected(false);
                amount = (String) mLayAmount100.getTag();
                updatePrice();
            }
        });

        // 选择充值面值
        ClickUtils.setThrottleClickListener(mLayAmount200, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                mLayAmount100.setSelected(false);
                mLayAmount200.setSelected(true);
                mLayAmount500.setSelected(false);
                amount = (String) mLayAmount200.getTag();
                updatePrice();
            }
        });

        // 选择充值面值
        ClickUtils.setThrottleClickListener(mLayAmount500, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                mLayAmount100.setSelected(false);
                mLayAmount200.setSelected(false);
                mLayAmount500.setSelected(true);
                amount = (String) mLayAmount500.getTag();
                updatePrice();
            }
        });
        //创建订单
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                //1. 检查表单
                String tel = mEtTel.getText().toString();
                // Checks run in this order: phone, card number, card type, face value. The first
                // failure shows a toast and stops, so no order is sent.
                if (TextUtils.isEmpty(tel)) {
                    dialogHelper.showToast("电话号码不能为空！");
                    return;
                }

                String oilCardNum = mTvSelectOilCard.getText().toString();
                if (TextUtils.isEmpty(oilCardNum)) {
                    dialogHelper.showToast("请选择油卡！");
                    return;
                }
                // The type string was stored as the tag in onActivityResult. An empty tag means
                // the card pick returned no number.
                String oilCardType = (String) mTvSelectOilCard.getTag();
                if (TextUtils.isEmpty(oilCardType)) {
                    dialogHelper.showToast("油卡类型不能为空！");
                    return;
                }

                String money = amount;

                // Recomputed here so the amount sent matches the label, even if the ticket or face
                // value changed since the last update.
                String payMoney = updatePrice(); //实付金额

                if (TextUtils.isEmpty(money) || money.equals("0")) {
                    dialogHelper.showToast("请选择充值面值！");
                    return;
                }
                // 2. 创建订单
                Map<String, String> params = new HashMap<>();
                params.put("userId", userInfo.getUserId());
                params.put("cardNum", oilCardNum);//充值卡号
                params.put("cardType", oilCardType);//充值卡类型
                params.put("payMoney", payMoney);//支付金额
                params.put("useItemId", ticketId);//使用的权益券Id
                params.put("money", money);//充值面值
                params.put("mobile", tel); // 联系电话
                presenter.createOilOrder(params);
            }
        });

        //初始化选择100元面值
        mLayAmount100.performClick();
    }

    /**
     * Runs after an order is placed. It returns the form to its starting state: the 100 option
     * chosen, no card, no ticket, and the label back to the full face value.
     */
    private void resetForm() {
        mLayAmount100.performClick(); //选中充值面值
        //清空加油卡号
        mTvSelectOilCard.setText("");
        //清空加油卡类型
        mTvSelectOilCard.setTag("");
        //清空权益券
        this.ticketId = "";
        this.ticketPrice = "0.00";
        mTvRefuelticketChoose.setText("");
        // Called after the ticket fields are cleared so the label no longer includes the old
        // ticket price.
        updatePrice();
        //清空加油面值
        mLayAmount500.setSelected(false);
        mLayAmount200.setSelected(false);
    }

    private String updatePrice() {
        // The result comes from CommonUtils.subtractPrice(amount, ticketPrice). It is both shown
        // in the label and returned as the payMoney order parameter.
        String payMoney = CommonUtils.subtractPrice(amount, ticketPrice);
        // onOilOrderResult later reads this label text back as the price for payment, so its
        // format is what the payment screen receives.
        mTvervicePrice.setText("¥" + payMoney); //实际支付
        return payMoney;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestOilCard && resultCode == Activity.RESULT_OK) {
            //加油卡返回结果
            OilCard oilCard = data.getParcelableExtra("data");
            if (oilCard == null) {
                return;
            }
            String oilNumber = oilCard.getOilCardNum();
            String typeString = oilCard.getOilCardTypeString();
            int ctype = oilCard.getOilCardType();
            mTvCardType.setVisibility(View.GONE);
            mIvCardType.setVisibility(View.VISIBLE);
            // Type 1 and type 2 each get their own icon, and any other type falls back to a third
            // icon. The text label is hidden once a card is picked.
            if (ctype == 1) {
                mIvCardType.setBackgroundResource(R.mipmap.ic_zsh);
            } else if (ctype == 2) {
                mIvCardType.setBackgroundResource(R.mipmap.ic_zsy);
            } else {
                mIvCardType.setBackgroundResource(R.mipmap.ic_zs);
            }
            // An empty number clears both the text and the type tag, so the order check stops at
            // "choose a card".
            if (!TextUtils.isEmpty(oilNumber)) {
                mTvSelectOilCard.setText(oilNumber);
                mTvSelectOilCard.setTag(typeString);
            } else {
                dialogHelper.showToast("没有选择卡号");
                mTvSelectOilCard.setText("");
                mTvSelectOilCard.setTag("");
            }
        }
        if (requestCode == requestRightsTicket && resultCode == Activity.RESULT_OK) {
            //权益券返回结果
            if (data != null && data.getParcelableExtra("Data") != null) {
                RightsTicket ticket = data.getParcelableExtra("Data");
                this.ticketId = ticket.getId();
                this.ticketPrice = ticket.getMarketPrice();
                // The label shows the ticket price with a leading minus, for example "-20" for a
                // price of "20".
                mTvRefuelticketChoose.setText("-" + ticket.getMarketPrice());
            } else {
                //没有券
                this.ticketPrice = "0.00";
                this.ticketId = "";
                mTvRefuelticketChoose.setText("");
            }
            updatePrice();
        }
    }

    //// BEGIN OilOrderView
    @Override
    public void showError(String message) {
        // The loading indicator is hidden before the error is reported, so a failed order leaves
        // the form usable.
        hideLoading();
        super.showError(message);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onOilOrderResult(OilOrderResult orderResult) {
        hideLoading();
        String orderId = orderResult.getOrderId();
        // Status 0 sends the user to payment. Any other status is treated as already placed and
        // shows the success dialog.
        if (orderResult.getOrderStatus() == 0) {
            // The label text, including its ¥ prefix, is passed on as the price to
            // startPayActivity.
            String price = mTvervicePrice.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("userId", this.userInfo.getUserId());
            startPayActivity(orderId, price, "com.hg365.ActOrderDetailOilRecord", bundle);
            // The form is reset after payment starts, so returning to this screen shows a fresh
            // form.
            resetForm();
        } else {
            DialogUtils.createDialog(getActivity(), "", "下单成功！", "查看订单", "返回首页", 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The form is reset before navigating. A null or empty orderId shows a busy
                    // toast instead of opening the order detail.
                    resetForm();
                    if (orderId != null && !TextUtils.isEmpty(orderId)) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ActOrderDetailOilRecord.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        showToast("系统繁忙，请稍后重试！");
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes every activity except the main one, taking the user back to the home
                    // screen.
                    App.getInstance().finishAllExceptMain(); //返回首页
                }
            }, false).show();
        }
    }

    @Override
    public void onOilCardsLoaded(List list) {
    }
    //// END OilOrderView

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, including the three amount layouts and
        // btn_ok.
        return R.layout.fragment_oilcard_create;
    }
}
