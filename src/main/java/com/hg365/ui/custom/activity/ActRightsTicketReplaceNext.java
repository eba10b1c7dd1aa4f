/*
 * Second step of a rights-ticket replacement: choose which tickets to replace. The launching
 * intent supplies a "Data" JSON map and a "List" of tickets. Each row toggle or select-all change
 * runs updateSelection, which totals the checked tickets' return prices and keeps the select-all
 * box in sync. OK gathers the checked coupon codes and forwards them, with the original Data, to
 * the bank card screen for a result. A RESULT_OK from there, or result 2 from the presenter,
 * closes this screen with RESULT_OK.
 */
package com.hg365.ui.custom.activity;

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
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.presenter.contract.RightsTicketReplacementContract;
import com.hg365.ui.custom.adapter.ReplacementTicketAdapter;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnCheckedListener;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//权益卷置换申请-下一步
public class ActRightsTicketReplaceNext extends BaseActivity<RightsTicketReplacementPresenter> implements RightsTicketReplacementContract.RightsTicketReplacementView {

    @BindView(R.id.recyclerView) EmptyRecyclerView mERecy;
    @BindView(R.id.tv_empty) TextView mEmptyView;
    @BindView(R.id.tv_servicePrice) TextView mTvCountPrice;
    @BindView(R.id.btn_ok) Button mBtnOk;
    @BindView(R.id.ch_all) CheckBox mCheckAll;

    private ReplacementTicketAdapter adapter;
    /**
     * Request code used when starting the bank card screen.
     */
    private final int requestCode = 0x131;
    /**
     * Starts empty and is replaced by the map parsed from the "Data" JSON extra, if present. It is
     * serialized back to JSON unchanged for the next screen.
     */
    private Map extras = new HashMap<>();
    /**
     * True only while updateSelection sets mCheckAll, so the select-all listener ignores those
     * changes instead of rewriting every row's state.
     */
    private boolean syncingCheckAll;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("选择需置换的券");
        initBackButton();
        mERecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReplacementTicketAdapter(this);
        mERecy.setEmptyView(mEmptyView);
        mERecy.setAdapter(adapter);
        mTvCountPrice.setText("¥" + 0);

        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by updateSelection itself; only user taps reach the loop
                // below.
                if (syncingCheckAll) {
                    return;
                }
                // Writes isChecked into every slot of the array from getChecked, recomputes the
                // total, then redraws all rows so their checkboxes match.
                boolean[] checked = adapter.getChecked();
                for (int i = 0; i < checked.length; i++) {
                    checked[i] = isChecked;
                }
                updateSelection(checked);
                if (!isChecked) {
                    mTvCountPrice.setText("¥" + 0);
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnCheckedListener(new OnCheckedListener() {
            @Override
            public void onChecked(int position, Object data) {
                boolean[] checked = adapter.getChecked();
                updateSelection(checked);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                boolean[] checked = adapter.getChecked();
                // Entries of the checked array and getTickets are matched by index, so both must
                // describe the same tickets in the same order.
                int count = checked.length;
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    if (checked[i]) {
                        RightsTicketReplacement tickets = (RightsTicketReplacement) adapter.getTickets().get(i);
                        String ticketId = tickets.getCouponCode();
                        ids.add(ticketId);
                    }
                }
                // With nothing checked, a notice is shown and the next screen is not opened.
                if(ids.size() == 0) {
                    loadingDialog.showNotice("请选择置换的权益券");
                    return;
                }
                Intent i = new Intent();
                // "Data" carries the original extras as JSON, and "ids" carries the chosen coupon
                // codes as a string ArrayList.
                i.putExtra("Data", new Gson().toJson(extras));
                i.putExtra("ids", ids);
                i.setClass(activity, ActSelectRightsTicketReplacementBankCard.class);
                startActivityForResult(i, requestCode);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            String json = intent.getStringExtra("Data");
            if (!TextUtils.isEmpty(json)) {
                extras = new Gson().fromJson(json, Map.class);
            }
            // The same tickets list is handed to the adapter that the checked array and the price
            // lookups index into.
            List<RightsTicketReplacement> list = intent.getParcelableArrayListExtra("List");
            adapter.setTickets(list);
        }
    }

    /**
     * Example: return prices "10.5", "20" and "" with the first and third checked give 10 + 0 =
     * "¥10" and 2 of 3 checked, so select-all is cleared. With all three checked the total is
     * "¥30" and select-all is set. An empty list has 0 of 0 checked, which also sets select-all.
     */
    private void updateSelection(boolean[] checked) {
        int count = checked.length;
        int price = 0;
        int checkedCount = 0;
        for (int i = 0; i < count; i++) {
            if (checked[i]) {
                price += parsePrice(((RightsTicketReplacement) adapter.getTickets().get(i)).getReturnPrice());
                // The text is rewritten on each checked row; after the loop it holds the full
                // total.
                mTvCountPrice.setText("¥" + price);
                checkedCount++;
            }
        }
        // Covers the cases where nothing is checked or every checked ticket's price is zero, since
        // the loop then never writes a nonzero total.
        if (price == 0) {
            mTvCountPrice.setText("¥" + 0);
        }
        syncingCheckAll = true;
        if (checkedCount == count) {
            mCheckAll.setChecked(true);
        } else {
            mCheckAll.setChecked(false);
        }
        syncingCheckAll = false;
    }

    /**
     * An empty price falls back to "0". Float.valueOf then truncates toward zero, so "19.9" counts
     * as 19. Text that is not a number throws NumberFormatException.
     */
    private int parsePrice(String price) {
        price = CommonUtils.defaultIfEmpty(price, "0");
        return Float.valueOf(price).intValue();
    }

    /**
     * Only RESULT_OK is passed back up, finishing this step as well. Any other result leaves the
     * selection open for another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Result 2 closes this step with RESULT_OK; result 1 and any other value only hide the loading
     * dialog.
     */
    @Override
    public void onResult(int result) {
        hideLoading();
        if (result == 1) {
        } else if (result == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Replaces the adapter's tickets with the presenter's list.
     */
    @Override
    public void onTicketsLoaded(List<RightsTicketReplacement> tickets) {
        adapter.setTickets(tickets);
        hideLoading();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        sendErrorMessage(message);
    }

    /**
     * onDetailLoaded and onRecordsLoaded belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void onDetailLoaded(RightsTicketReplacementDetail detail) {}

    @Override
    public void onRecordsLoaded(List<RightsTicketReplacementRecord> records) {}

    @Override
    protected int getLayoutId() {
        return R.layout.act_rightsticket_replacement_next;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }
}
