/*
 * Lets the user pick which rights tickets to replace and passes the choice on to bank-card
 * selection. The Data extra is parsed into dataMap, which both queries the replacement list and is
 * forwarded as JSON with the chosen coupon codes. The adapter's checked-state array is the shared
 * selection. Item check events and the select-all box both end in updateSelection, which
 * recomputes the total price and the select-all box, guarded by updatingCheckAll. A RESULT_OK from
 * the bank-card screen, or status 2 from the presenter, closes this screen with RESULT_OK.
 */
package com.hg365.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.contract.RightsTicketReplacementContract;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.adapter.RightsTicketReplacementAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActRightsTicketReplaceNext extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementContractView {
    @BindView(R.id.ch_all)
    CheckBox mCheckAll;

    @BindView(R.id.tv_servicePrice)
    TextView mTvCountPrice;

    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mERecy;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    private RightsTicketReplacementAdapter adapter;

    /**
     * Stays an empty map when the Data extra is absent or empty. Otherwise Gson fills it as a
     * generic map, so JSON numbers come back as Double, and an integer 5 is forwarded by toJson as
     * 5.0.
     */
    private Map dataMap = new HashMap();

    /**
     * Identifies the bank-card screen's result in onActivityResult.
     */
    private final int requestCode = 305;

    /**
     * True only while updateSelection sets the select-all box itself.
     */
    private boolean updatingCheckAll;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rightsticket_replacement_next;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("选择需置换的券");
        enableHomeAsUp();

        Intent intent = getIntent();
        if(null != intent){
            String dataJson = intent.getStringExtra("Data");
            if(!TextUtils.isEmpty(dataJson)){
                Gson gson = new Gson();
                dataMap = gson.fromJson(dataJson, Map.class);
            }
        }

        LinearLayoutManager mRLayoutManager = new LinearLayoutManager(this);
        mERecy.setLayoutManager(mRLayoutManager);
        adapter = new RightsTicketReplacementAdapter(this);
        mERecy.setEmptyView(mEmptyView);
        mERecy.setAdapter(adapter);

        mTvCountPrice.setText("¥" + 0);

        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by updateSelection, which would otherwise overwrite every
                // item's state with the box's new value.
                if (updatingCheckAll) {
                    return;
                }
                // Every entry of the array from getCheckedStates is set to the box's value before
                // the total is recomputed and the list is redrawn.
                boolean[] checkedStates = adapter.getCheckedStates();
                for (int i = 0; i < checkedStates.length; i++) {
                    checkedStates[i] = isChecked;
                }
                updateSelection(checkedStates);
                if (!isChecked) {
                    mTvCountPrice.setText("¥" + 0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemCheckListener(new RecyclerItemListeners.OnItemSelectListener() {
            @Override
            public void onItemClick(int checkedCount, Object data) {
                boolean[] checkedStates = adapter.getCheckedStates();
                updateSelection(checkedStates);
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Collects the coupon code of each checked position, reading getReplacements at
                // the same index, so the ids keep list order.
                boolean[] checkedStates = adapter.getCheckedStates();
                int length = checkedStates.length;
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    if(checkedStates[i]){
                        ids.add(((RightsTicketReplacement) adapter.getReplacements().get(i)).getCouponCode());
                    }
                }
                // An empty selection stops here with an error toast, so the bank-card screen
                // always receives at least one id.
                if(ids.size() == 0){
                    ToastUtil.showErrorToast(activity,"请选择置换的权益券");
                    return;
                }
                Intent intent = new Intent();
                // dataMap travels as JSON alongside the ids ArrayList, and the outcome returns
                // through onActivityResult under requestCode.
                intent.putExtra("Data",new Gson().toJson(dataMap));
                intent.putExtra("ids", ids);
                intent.setClass(activity, ActSelectRightsTicketReplacementBankCard.class);
                startActivityForResult(intent, requestCode);
            }
        });

        ensureToolbarVisible();
    }

    /**
     * 更新选择的数量和价格
     */
    private void updateSelection(boolean[] checkedStates) {
        // Sums the truncated return prices of the checked items and counts them. With three items
        // priced "10.5", "20" and "7" and the first two checked, the total is 10 + 20 = 30. The
        // label shows ¥30, and select-all is cleared because 2 differs from 3.
        int count = 0;
        int checkedCount = 0;
        int length = checkedStates.length;
        for (int i = 0; i < length; i++) {
            if (checkedStates[i]) {
                int price = parsePrice(((RightsTicketReplacement) adapter.getReplacements().get(i)).getReturnPrice());
                count += price;
                // The label is rewritten after each checked item, so only the final running total
                // stays visible.
                mTvCountPrice.setText("¥" + count);
                checkedCount++;
            }
        }
        // With nothing checked the loop never touches the label, so it is reset to zero here; this
        // branch also runs when every checked item prices at zero.
        if (count == 0) {
            mTvCountPrice.setText("¥" + 0);
        }
        // With an empty list, 0 checked equals length 0, so select-all is marked. The flag keeps
        // the select-all listener from acting on this change.
        updatingCheckAll = true;
        if (checkedCount == length) {
            mCheckAll.setChecked(true);
        } else {
            mCheckAll.setChecked(false);
        }
        updatingCheckAll = false;
    }

    /**
     * Parses the price as a float and truncates toward zero, so "12.9" becomes 12 and "-3.7"
     * becomes -3. PhoneUtils.valueOrDefault gets "0" as its fallback, and text that Float.valueOf
     * cannot parse throws NumberFormatException.
     */
    private int parsePrice(String replacePrice){
        float price = Float.valueOf(PhoneUtils.valueOrDefault(replacePrice, "0"));
        return Float.valueOf(price).intValue();
    }

    /**
     * Despite its name, it only asks the presenter for the replacement list using dataMap;
     * showReplacements is the callback that fills the list.
     */
    private void ensureToolbarVisible() {
        presenter.queryReplacementList(dataMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank-card request with RESULT_OK is forwarded. This screen passes RESULT_OK on
        // to its own caller and closes, so a completed replacement unwinds both screens.
        if (this.requestCode == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showWarning(msg);
    }

    /**
     * Status 2 closes this screen with RESULT_OK; any other status only hides loading.
     */
    @Override
    public void showReplacementStatus(int status) {
        hideLoading();
        if(1 == status){

        }else if(2 == status){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Hands the list to the adapter; the indexes used by updateSelection and the OK button refer
     * to this list.
     */
    @Override
    public void showReplacements(List<RightsTicketReplacement> replacements) {
        adapter.setReplacements(replacements);
        hideLoading();
    }

    @Override
    public void showDetail(RightsTicketReplacementDetail detail) {

    }

    @Override
    public void showRecords(List<RightsTicketReplacementRecord> replacements) {

    }
}
