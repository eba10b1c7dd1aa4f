/*
 * Shows one of three violation lists for a car, chosen by the position argument (0 can be
 * processed, 1 cannot, 2 already processed), and lets the user pick one processable violation to
 * order. onCreate reads the arguments, and onLazyInitView builds the list and triggers a refresh
 * whose handler asks the presenter for PeccancyInfo. onDataLoaded fills PeccancyAdapter, which
 * keeps one checked flag per row and lets only one row be checked at a time. Each row click calls
 * updateTotal to recompute the price, the points and uniqueCode. OK submits that uniqueCode
 * through submitPeccancyOrderPre, and the PeccancyOrderCheckResult reply starts ActAddPeccancyForm
 * with the selection, the price text and the pre-check result.
 */
package com.hg365.ui.custom.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.model.bean.PeccancyInfo;
import com.hg365.model.bean.PeccancyOrderCheckResult;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.model.bean.ProcessPeccancys;
import com.hg365.presenter.contract.PeccancyContract;
import com.hg365.ui.custom.activity.ActAddPeccancyForm;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemClickListener;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.ClickUtils.OnThrottleClickListener;
import com.hg365.util.common.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章查询
 */
public class FragmentPeccancyInfo extends BaseFragment<PeccancyPresenter> implements PeccancyContract.PeccancyView {
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecy;
    @BindView(R.id.lay_op)
    RelativeLayout mLayOp;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    private PeccancyAdapter adapter;
    /**
     * Holds 0, 1 or 2, taken from the position argument; it chooses which list of PeccancyInfo is
     * shown and whether its rows can be ordered.
     */
    private int listType;
    private PeccancyPreCheckResult preCheckResult;
    private final int requestAddForm = 200;
    /**
     * Unique code of the selected violation; while it is empty, OK refuses to submit.
     */
    private String uniqueCode = "";
    private String carId = "";
    private String carType = "";
    private String carNumber = "";
    /**
     * HTML summary of the selection, shown in mTvPrice and passed to ActAddPeccancyForm together
     * with totalPrice.
     */
    private String priceHtml = "";
    private int totalPrice = 0;
    /**
     * Last row that updateTotal found checked. It is not cleared when the summary resets, so
     * uniqueCode, not this field, decides whether something is selected.
     */
    private ProcessPeccancys selectedPeccancy = null;

    public static FragmentPeccancyInfo newInstance(Bundle args) {
        FragmentPeccancyInfo fragment = new FragmentPeccancyInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        buildComponent().injectPeccancyInfo(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // carNumber does not come from the arguments; onDataLoaded fills it from the loaded
        // PeccancyInfo.
        Bundle args = this.getArguments();
        if (args != null) {
            listType = args.getInt("position");
            carId = args.getString("carId");
            carType = args.getString("carType");
            preCheckResult = args.getParcelable("peccancyPreCheckResult");
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecycler();

    }


    /**
     * The adapter, listeners and OK handler are set up before autoRefresh starts the first load,
     * because that load ends in onDataLoaded, which fills the adapter.
     */
    private void initRecycler() {
        adapter = new PeccancyAdapter();
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setEmptyView(mEmptyView);
        mRecy.setAdapter(adapter);
        // Only pull-to-refresh is used; loadPeccancys fetches the whole list in one request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPeccancys();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // By the time this runs, the row click handler has already left only the clicked
                // row true in this array.
                boolean[] checkedStates = adapter.getCheckedStates();
                updateTotal(checkedStates);
            }
        });

        ClickUtils.setThrottleClickListener(mBtnOk, new OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                if (TextUtils.isEmpty(uniqueCode)) {
                    dialogHelper.showToast("请选择违章条目！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", userInfo.getUserId());
                map.put("uniqueCode", uniqueCode);
                // onDataLoaded hides the loading when the PeccancyOrderCheckResult arrives.
                showLoadingDefault();
                presenter.submitPeccancyOrderPre(map);

            }
        });

        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the list request from carId and carType in the arguments plus the logged-in user's
     * id.
     */
    private void loadPeccancys() {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("carType", carType);
        map.put("userId", userInfo.getUserId());
        presenter.loadPeccancyInfo(map);

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the refresh spinner here, since on success only onDataLoaded stops it.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onDataLoaded(Object data) {
        hideLoading();
        if (data instanceof PeccancyInfo) {
            mRefreshLayout.finishRefresh();
            PeccancyInfo peccancyInfo = (PeccancyInfo) data;
            carNumber = peccancyInfo.getCarNumer();
            // Every listType gets the same response and only chooses which of its three lists to
            // show; any other value keeps the old items and shows a toast.
            if (listType == 0) {
                adapter.setItems(peccancyInfo.getCanProcessPeccancys());
            } else if (listType == 1) {
                adapter.setItems(peccancyInfo.getCanNotProcessPeccancys());
            } else if (listType == 2) {
                adapter.setItems(peccancyInfo.getProcessedPeccancys());
            } else {
                showToast("未知类型");
            }
            // The bar with the total and the OK button appears only for list 0 when it has rows,
            // so orders can start only from that list.
            if (listType == 0 && peccancyInfo.getCanProcessPeccancys().size() > 0) {
                mLayOp.setVisibility(View.VISIBLE);
            } else {
                mLayOp.setVisibility(View.GONE);
            }
        }

        // This is the reply to submitPeccancyOrderPre; selectedPeccancy, priceHtml and totalPrice
        // still describe the current selection.
        if (data instanceof PeccancyOrderCheckResult) {
            PeccancyOrderCheckResult peccancyOrderCheckResult = (PeccancyOrderCheckResult) data;
            Intent intent = new Intent();
            intent.putExtra("peccancyOrderCheckResult", peccancyOrderCheckResult);
            intent.putExtra("peccancyPreCheckResult", preCheckResult);
            intent.putExtra("processPeccancys", selectedPeccancy);
            intent.putExtra("priceHtml", priceHtml);
            intent.putExtra("totalPrice", totalPrice);
            intent.putExtra("carType", carType);
            intent.setClass(context, ActAddPeccancyForm.class);
            startActivityForResult(intent, requestAddForm);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onListLoaded(List list) {

    }

    @Override
    public void onStringListLoaded(List<String> list) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peccancy_info;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Parses through Float, so decimal strings work, and truncates toward zero: "12.9" gives 12,
     * and an empty value becomes "0" first. A non-numeric string throws NumberFormatException.
     */
    private int parseInt(String v) {
        v = CommonUtils.defaultIfEmpty(v, "0");
        return Float.valueOf(v).intValue();
    }

    /**
     * Recomputes the summary from the checked flags and stamps the car number and id onto the
     * chosen item. The adapter keeps at most one row checked after a click, so the loop normally
     * adds a single item. Example: count "200", service charge empty, late fine "10" and degree
     * "3" give price 200, serverCharge 0 and lateFine 10. That makes totalPrice 210, and the text
     * shows 210 yuan and 3 points.
     */
    private void updateTotal(boolean[] checkedStates) {
        int price = 0; // 罚款金额
        int degree = 0; // 计分
        int serverCharge = 0; // 服务费
        int lateFine = 0; // 滞纳金
        totalPrice = 0;
        int length = checkedStates.length;
        for (int i = 0; i < length; i++) {
            if (checkedStates[i]) {
                selectedPeccancy = adapter.getItems().get(i);
                // ActAddPeccancyForm receives this item through processPeccancys, so it carries
                // this car's number and id.
                selectedPeccancy.setCarNum(carNumber);
                selectedPeccancy.setCarId(carId);
                String serverCharge2 = CommonUtils.defaultIfEmpty(selectedPeccancy.getServicCharge(), "0");
                String lateFine2 = CommonUtils.defaultIfEmpty(selectedPeccancy.getLateFine(), "0");
                price += parseInt(selectedPeccancy.getCount());
                serverCharge += parseInt(serverCharge2);
                lateFine += parseInt(lateFine2);
                totalPrice = price + serverCharge + lateFine;
                degree += parseInt(selectedPeccancy.getDegree());

                // Points are only displayed and are never added to totalPrice.
                priceHtml = "合计<font color='red'>" + totalPrice + "</font>元" + "&nbsp;&nbsp;" +
                        "扣<font color='red'>" + degree + "</font>分";
                mTvPrice.setText(Html.fromHtml(priceHtml));

                uniqueCode = selectedPeccancy.getUniqueCode();
            }
        }
        // A zero total clears uniqueCode, so OK will not submit, and resets the summary to 0.00
        // yuan and 0 points. The total is zero when no row is checked, the list is empty, or the
        // checked row's amounts are all zero.
        if (totalPrice == 0 || length == 0) {
            uniqueCode = "";
            priceHtml = "合计<font color='red'>0.00</font>元" + "&nbsp;&nbsp;"
                    + "扣<font color='red'>0</font>分";
            mTvPrice.setText(Html.fromHtml(priceHtml));
        }
    }

    /**
     * Keeps a checked flag in checkedStates at the same index as each item in items; after a row
     * click exactly that row is true.
     */
    public class PeccancyAdapter extends RecyclerView.Adapter {

        private List<ProcessPeccancys> items = new ArrayList<>();
        private LayoutInflater inflater = LayoutInflater.from(context);
        private boolean[] checkedStates;
        private OnItemClickListener listener;

        public List<ProcessPeccancys> getItems() {
            return items;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public boolean[] getCheckedStates() {
            return checkedStates;
        }

        /**
         * Copies the items into its own list and recreates all the flags as false. The call to
         * updateTotal then resets the summary and uniqueCode for the new data before the rows are
         * redrawn.
         */
        public void setItems(List<ProcessPeccancys> items) {
            this.items.clear();
            this.items.addAll(items);
            checkedStates = new boolean[items.size()];
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = false;
            }
            updateTotal(checkedStates);
            notifyDataSetChanged();
        }

        public PeccancyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_peccancy_info, parent, false);
            final PeccancyViewHolder holder = new PeccancyViewHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Makes the clicked row the only checked one, then
                                                       // reports it. The listener must already be set,
                                                       // because it is called without a null check.
                                                       int position = holder.getAdapterPosition();
                                                       ProcessPeccancys item = items.get(position);
                                                       for (int i = 0; i < checkedStates.length; i++) {
                                                           if (position != i) {
                                                               checkedStates[i] = false;
                                                           } else {
                                                               checkedStates[i] = true;
                                                           }
                                                       }
                                                       listener.onItemClick(position, item);
                                                       notifyDataSetChanged();
                                                   }
                                               }
            );
            return holder;
        }

        public void bindViewHolder(PeccancyViewHolder holder, int position) {
            ProcessPeccancys item = items.get(position);
            holder.locationText.setText(item.getLocation());
            holder.occurAtText.setText(item.getOccurAt());
            holder.reasonText.setText(item.getReason());
            String price = CommonUtils.defaultIfEmpty(item.getCount(), "0");
            String degree = CommonUtils.defaultIfEmpty(item.getDegree(), "0");
            String serverCharge = CommonUtils.defaultIfEmpty(item.getServicCharge(), "0");

            String peccancyText = "&nbsp;&nbsp;罚款&nbsp;"
                    + "<font color='red'>" + price + "</font>" + "元"
                    + "&nbsp;&nbsp;扣&nbsp;<font color='red'>" + degree
                    + "</font>" + "分" + "&nbsp;&nbsp;服务费&nbsp;<font color='red'>"
                    + serverCharge + "</font>" + "元";
            holder.peccancyText.setText(Html.fromHtml(peccancyText));

            // Only list 0 can be ordered; rows of the other lists are dimmed and hide their
            // checkbox.
            if (listType == 0) {
                holder.itemView.setAlpha(1.0f);
                holder.selectCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setAlpha(0.5f);
                holder.selectCheckBox.setVisibility(View.GONE);
            }
            // The checkbox only displays the state; selection changes come from row clicks that
            // update checkedStates.
            holder.selectCheckBox.setEnabled(false);
            holder.selectCheckBox.setChecked(checkedStates[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((PeccancyViewHolder) holder, position);
        }

        @Override

        public int getItemCount() {
            return items.size();
        }

        class PeccancyViewHolder extends RecyclerView.ViewHolder {

            private TextView peccancyText;
            private TextView occurAtText;
            private TextView locationText;
            private TextView reasonText;
            private CheckBox selectCheckBox;

            public PeccancyViewHolder(View itemView) {
                super(itemView);
                peccancyText = itemView.findViewById(R.id.tv_peccancy);
                occurAtText = itemView.findViewById(R.id.tv_occurAt);
                locationText = itemView.findViewById(R.id.tv_location);
                reasonText = itemView.findViewById(R.id.tv_reason);
                selectCheckBox = itemView.findViewById(R.id.ch_select);
            }
        }

    }


}
