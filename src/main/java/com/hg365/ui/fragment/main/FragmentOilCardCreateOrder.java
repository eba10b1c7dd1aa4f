/*
 * Lets the user order an oil-card top-up in four steps: pick a card in ActSelectOilCards, pick one
 * of three face values, pick a refuel coupon in ActSelectRefuelTicket, then submit. The two picker
 * screens return through onActivityResult. Their results are kept in the card text view (number as
 * text, type as tag), in useItemId and in useCondition. selectedAmount and useCondition feed
 * calculatePrice, which both shows and returns the payable sum. The OK button validates the form
 * and hands a parameter map to the presenter's createOrder. A success message from the presenter
 * is taken as an order id; the dialog it opens clears the form and shows the order detail.
 */
package com.hg365.ui.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.OilCardPresenter2;
import com.hg365.contract.OilCardContract;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.activity.ActOrderDetailOilCard;
import com.hg365.ui.activity.ActSelectOilCards;
import com.hg365.ui.activity.ActSelectRefuelTicket;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOilCardCreateOrder extends BaseFragment<OilCardPresenter2> implements OilCardContract.OilCardContractView {

    @BindView(R.id.lay_amount100)
    LinearLayout mLayAmount100;
    @BindView(R.id.lay_amount200)
    LinearLayout mLayAmount200;
    @BindView(R.id.lay_amount500)
    LinearLayout mLayAmount500;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_tel)
    EditText mEtTel;
    @BindView(R.id.tv_select_oilcard)
    TextView mTvSelectOilCard;
    @BindView(R.id.tv_refuelticket_choose)
    TextView mTvRefuelticketChoose;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_servicePrice)
    TextView mTvervicePrice;

    /**
     * Request codes matched in onActivityResult: 300 is sent for the card picker and 302 for the
     * coupon picker.
     */
    private final int requestOilCard = 300;
    private final int requestReserved = 301;
    private final int requestRefuelTicket = 302;

    /**
     * Launch mode passed through newInstance. It is read back from the arguments in initListeners
     * and written into the saved state.
     */
    private int from;
    private String userId;
    private String useItemId = "";  // 权益卷/ID
    /**
     * Face value, taken from the String tag of the selected amount layout. "0" means nothing is
     * chosen, and both the coupon button and submit refuse to go on while it is "0" or empty.
     */
    private String selectedAmount = "0";  //选中的充值面值
    /**
     * Amount subtracted from the face value in calculatePrice. It is "0" while no coupon is
     * applied.
     */
    private String useCondition = "0";     //权益卷/使用条件

    public static FragmentOilCardCreateOrder newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_from", from);
        FragmentOilCardCreateOrder fragment = new FragmentOilCardCreateOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("arg_from", from);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // Arguments are only set by newInstance, so from stays 0 if the fragment was created
        // another way.
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("arg_from");
        }
    }

    @Override
    protected void buildComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        mTvNote.setText(Html.fromHtml(getResources().getString(R.string.add_oil_note)));

        // Takes userId and the prefilled phone number from the logged-in user held by App. userId
        // goes into the order params unchanged.
        UserInfo userInfo = App.getInstance().getUserInfo();
        userId = userInfo.getUserId();
        mEtTel.setText(userInfo.getMobile());
        ClickHelper.setDebouncedClickListener(mTvSelectOilCard, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                // Any card already shown is passed as carNo so the picker can start from it.
                String number = mTvSelectOilCard.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    intent.putExtra("carNo", number);
                }
                intent.setClass(activity, ActSelectOilCards.class);
                startActivityForResult(intent, requestOilCard);
            }
        });

        ClickHelper.setDebouncedClickListener(mTvRefuelticketChoose, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // A coupon can only be chosen after a face value exists, because calculatePrice
                // subtracts the coupon from it.
                if (selectedAmount.equals("0") || TextUtils.isEmpty(selectedAmount)) {
                    ToastUtil.showErrorToast(activity, "请选择充值面值！");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, ActSelectRefuelTicket.class);
                intent.putExtra("show_type", "use");
                startActivityForResult(intent, requestRefuelTicket);
            }
        });

        // 面额
        ClickHelper.setDebouncedClickListener(mLayAmount100, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // The three amount layouts act as one single-choice group. Each handler selects
                // itself, deselects the other two, takes its own tag as selectedAmount and
                // refreshes the price.
                mLayAmount100.setSelected(true);
                mLayAmount200.setSelected(false);
                mLayAmount500.setSelected(false);
                selectedAmount = (String) mLayAmount100.getTag();
                calculatePrice();
            }
        });

        ClickHelper.setDebouncedClickListener(mLayAmount200, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                mLayAmount100.setSelected(false);
                mLayAmount200.setSelected(true);
                mLayAmount500.setSelected(false);
                selectedAmount = (String) mLayAmount200.getTag();
                calculatePrice();
            }
        });

        ClickHelper.setDebouncedClickListener(mLayAmount500, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                mLayAmount100.setSelected(false);
                mLayAmount200.setSelected(false);
                mLayAmount500.setSelected(true);
                selectedAmount = (String) mLayAmount500.getTag();
                calculatePrice();
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                String tel = mEtTel.getText().toString();
                // Checks run in form order, and each failure shows one toast and stops, so at most
                // one error is reported per tap.
                if (TextUtils.isEmpty(tel) || !PhoneUtils.isValidPhoneNumber(tel)) {
                    ToastUtil.showErrorToast(activity, "请输入有效的电话号码！");
                    return;
                }
                String oilCards = mTvSelectOilCard.getText().toString();
                if (TextUtils.isEmpty(oilCards)) {
                    ToastUtil.showErrorToast(activity, "请选择油卡！");
                    return;
                }
                // The card type comes from the tag set in onActivityResult, not from the visible
                // text.
                String oilCardType = (String) mTvSelectOilCard.getTag();
                if (TextUtils.isEmpty(oilCardType)) {
                    ToastUtil.showErrorToast(activity, "油卡类型不能为空！");
                    return;
                }
                String amount = selectedAmount;
                // Recomputed here, not read from the label, so the payMoney sent matches the
                // current amount and coupon. For example, amount "500" with useCondition "20"
                // gives payMoney "480".
                String payMoney = calculatePrice();
                if (TextUtils.isEmpty(selectedAmount) || selectedAmount.equals("0")) {
                    ToastUtil.showErrorToast(activity, "请选择充值面值！");
                    return;
                }

                // A coupon is mandatory. Without one, useItemId is still the empty string from its
                // initializer or from resetForm.
                if (TextUtils.isEmpty(useItemId)) {
                    ToastUtil.showErrorToast(activity, "请选择权益券！");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("cardNum", oilCards);
                params.put("cardType", oilCardType);
                params.put("payMoney", payMoney);
                params.put("money", amount);
                params.put("useItemId", useItemId);
                params.put("mobile", tel);
                // The outcome arrives later through showMessage or showError.
                presenter.createOrder(params);
            }
        });
        // Simulated tap, so the form opens with the first face value selected and the price label
        // filled.
        mLayAmount100.performClick();
    }

    private void resetForm() {
        // Reselects the first face value before the card and coupon fields are cleared.
        mLayAmount100.performClick();
        mTvSelectOilCard.setText("");
        mTvSelectOilCard.setTag("");
        useItemId = "";
        useCondition = "0";
        mTvRefuelticketChoose.setText("");
        mLayAmount500.setSelected(false);
        mLayAmount200.setSelected(false);
    }

    private String calculatePrice() {
        // Both strings pass through valueOrDefault, are parsed as floats and truncated to int
        // before subtracting. For example, "200" minus "30" gives 170 and the label shows ¥170. A
        // result below zero is shown and returned as is.
        int amount = Float.valueOf(PhoneUtils.valueOrDefault(selectedAmount, "0")).intValue() - Float.valueOf(PhoneUtils.valueOrDefault(useCondition, "0")).intValue();
        mTvervicePrice.setText("¥" + amount);
        return amount + "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oilcard_create;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker leaves the earlier selection
        // untouched.
        if (requestCode == requestOilCard && resultCode == Activity.RESULT_OK) {
            String oilCard = data.getStringExtra("cardNo");
            String cardType = data.getStringExtra("cardType");
            if (!TextUtils.isEmpty(oilCard)) {
                mTvSelectOilCard.setText(oilCard);
                mTvSelectOilCard.setTag(cardType);
            } else {
                ToastUtil.showErrorToast(context, "没有选择卡号");
                mTvSelectOilCard.setText("");
                mTvSelectOilCard.setTag("");
            }
        }
        if (requestCode == requestRefuelTicket && resultCode == Activity.RESULT_OK) {
            // 权益卷信息/ID
            useItemId = data.getStringExtra("itemId");
            // 权益条件/满多少金额可以使用权益卷
            useCondition = data.getStringExtra("useCondition");
            // The coupon label shows the subtracted amount with a minus sign, and the price is
            // refreshed to match.
            mTvRefuelticketChoose.setText("-" + useCondition);
            calculatePrice();

        }
    }

    @Override
    public void showOilCards(List<OilCard> oilCards) {

    }

    @Override
    public void showError(String msg) {
        // The loading indicator is hidden before the base class shows the error.
        hideLoading();
        super.showError(msg);
    }

    @Override
    public void showMessage(final String message) {
        hideLoading();
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetForm();
                // message is treated as the new order id. With an empty message the form still
                // resets, but no detail screen opens.
                if (message != null && !TextUtils.isEmpty(message)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ActOrderDetailOilCard.class);
                    intent.putExtra("orderId", message);
                    startActivity(intent);
                }
            }
        };

        // Only the confirm action is wired, so resetForm runs only from that click.
        DialogHelper.showConfirmDialog(getActivity(), "", "支付成功！", "查看订单", null, R.mipmap.ic_more_menu_selected, onClickListener, null, true).show();
    }

}
