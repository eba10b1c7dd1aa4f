/*
 * Shows a pull-to-refresh list of the current user's rights tickets. It asks the presenter for
 * them and draws the result through the inner RightsTicketAdapter. The type passed to newInstance
 * decides two things: the value sent with each load (1 for type 0, -1 otherwise) and how rows
 * look, since type 1 rows are dimmed, show a status label and hide their use button. lazyLoad
 * creates the adapter and reads the user id, so it has to run before refresh or any presenter
 * callback. The replacement and exchange screens are opened for a result, and an OK result from
 * either one starts an automatic refresh. Every presenter outcome stops the refresh animation.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.RightsTicketPresenter;
import com.hg365.presenter.contract.RightsContract;
import com.hg365.ui.custom.activity.ActMyRightsTicketMain;
import com.hg365.ui.custom.activity.ActRightsTicketExchange;
import com.hg365.ui.custom.activity.ActRightsTicketReplacement;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentMyRightsTickets extends BaseFragment<RightsTicketPresenter> implements RightsContract.RightsView {
    /**
     * Request codes that onActivityResult uses to tell the two child screens apart. Both lead to
     * the same reload, but each must stay distinct from other codes this fragment starts
     * activities with.
     */
    private final int requestReplacement = 200; //替换
    private final int requestExchange = 201; //兑换

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.btn_replacement)
    Button mBtnReplacement;
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Assigned only in lazyLoad, so every later load and pull-to-refresh sends this same id until
     * lazyLoad runs again.
     */
    private String userId;
    private RightsTicketAdapter adapter;
    /**
     * Tab type from the arguments. It stays 0 when the fragment has no arguments. The adapter's
     * bindHolder also reads it to pick the row style.
     */
    private int ticketType;
    /**
     * Derived once in lazyLoad from ticketType and sent with every load. For example, type 0 gives
     * 1, and type 1 or type 2 gives -1.
     */
    private int sortDirection;

    /**
     * Keeps the type in the arguments bundle under "arg_type" so it survives fragment recreation.
     * onCreate reads it back into ticketType.
     */
    public static FragmentMyRightsTickets newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        FragmentMyRightsTickets fragment = new FragmentMyRightsTickets();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        buildComponent().injectMyRightsTickets(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments ticketType keeps its default 0, so the list loads and renders as the
        // type 0 tab.
        Bundle arg = this.getArguments();
        if (arg != null) {
            this.ticketType = arg.getInt("arg_type");
        }
    }

    @Override
    protected void lazyLoad() {
        // Read here rather than in onCreate, so the id is the one current when the tab is first
        // shown.
        userId = App.getInstance().getUserInfo().getUserId();
        // 初始化列表
        adapter = new RightsTicketAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecy.setLayoutManager(layoutManager);
        //设置没有数据时显示的view
        mRecy.setEmptyView(mEmptyView);
        mRecy.setAdapter(adapter);

        // This listener ignores taps, so tapping a row body does nothing. Each row's use button
        // has its own handler, set in bindHolder.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
        // Worked case: newInstance(1) makes ticketType 1, so sortDirection is -1, and that value
        // is passed to the presenter on every load.
        sortDirection = (ticketType == 0) ? 1 : -1;

        // 替换
        ClickUtils.setThrottleClickListener(mBtnReplacement, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The result returns to onActivityResult with code 200, which reloads the list
                // only on RESULT_OK.
                startActivityForResult(new Intent(getActivity(), ActRightsTicketReplacement.class), requestReplacement);
            }
        });

        // 兑换
        ClickUtils.setThrottleClickListener(mBtnExchange, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                startActivityForResult(new Intent(getActivity(), ActRightsTicketExchange.class), requestExchange);
            }
        });

        // The first load starts at once. Load-more is turned off, so a pull-to-refresh is the only
        // other way a load starts, and it repeats the same request with the same sortDirection.
        loadTickets(sortDirection);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTickets(sortDirection);
            }
        });
    }

    public void refresh() {
        // autoRefresh plays the refresh animation and fires the OnRefreshListener set in lazyLoad,
        // which calls loadTickets again. That is why refresh only works after lazyLoad has
        // registered that listener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the current rows as they are. Only an OK
        // result from the exchange or replacement screen reloads.
        if ((requestCode == requestExchange || requestCode == requestReplacement) && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * 根据类型加载服务列表
     */
    private void loadTickets(int ticketType) {
        // The presenter answers through onTicketsLoaded, showError, hideLoading or
        // updateDialogMessage. Each of these calls finishRefresh, so the spinner stops whatever
        // the outcome.
        presenter.loadRightsTickets(userId, ticketType);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void updateDialogMessage(String s) {
        super.updateDialogMessage(s);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onTicketsLoaded(List tickets) {
        // A null result keeps the rows from the previous load.
        if (tickets != null) {
            // Replaces every row with the new list. An empty list clears the rows.
            adapter.setTickets(tickets);
        }
        mRefreshLayout.finishRefresh();
    }

    /**
     * ---------------------------->权益项目适配器☆<-----------------------------------------------
     */
    public class RightsTicketAdapter extends RecyclerView.Adapter {
        private Context context;
        private OnItemClickListener listener;
        /**
         * Filled by copying in setTickets, so later changes to the caller's list do not change the
         * rows until setTickets is called again.
         */
        private List<RightsTicket> tickets = new ArrayList<>();
        private LayoutInflater inflater;

        public RightsTicketAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public void setTickets(List<RightsTicket> tickets) {
            // Clearing before adding makes each load a full replacement, not an append, and
            // notifyDataSetChanged then redraws every row.
            this.tickets.clear();
            this.tickets.addAll(tickets);
            notifyDataSetChanged();
        }

        public TicketViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_my_rightstickets, parent, false);
            TicketViewHolder holder = new TicketViewHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not when the holder is created, because
                    // a recycled holder shows different positions over time. RecyclerView can
                    // report -1 here while a layout change is pending.
                    int pos = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(pos, v);
                    }
                }
            });
            return holder;
        }

        public void bindHolder(TicketViewHolder holder, int position) {
            RightsTicket ticket = tickets.get(position);
            String serviceName = ticket.getServiceName();
            String serviceProject = CommonUtils.nullToEmpty(ticket.getServiceProject());
            // getServiceName can be null here. A ticket whose name equals its project counts
            // as valid for all services and hides the restriction line.
            boolean isAllService = serviceProject.equals(serviceName);//是否通用服务

            // A price containing 免费 is shown unchanged, and any other value gets a ￥ prefix. For
            // example, "25" becomes "￥25".
            String marketPrice = ticket.getMarketPrice();//市场售价
            if (!marketPrice.contains("免费")) {
                marketPrice = "￥" + marketPrice;
            }
            holder.priceView.setText(marketPrice);
            // serviceView carries the expiry date text, while expiryView carries the service
            // restriction line. A null date leaves only the prefix.
            holder.serviceView.setText("有效期至" + CommonUtils.nullToEmpty(ticket.getExpiryDate()));
            holder.nameView.setText(CommonUtils.nullToEmpty(serviceName));
            holder.statusView.setText(ticket.getStatusString());
            if (isAllService) {
                holder.expiryView.setVisibility(View.GONE);
                // The text is cleared as well as hidden so a recycled holder never keeps a
                // restriction line from an earlier ticket.
                holder.expiryView.setText("");
            } else {
                holder.expiryView.setVisibility(View.VISIBLE);
                holder.expiryView.setText("只适用于" + serviceProject);
            }

            // The button keeps the price as its default tag and the ticket id under item_data_1,
            // both taken fresh on each bind.
            holder.useButton.setTag(ticket.getMarketPrice());
            holder.useButton.setTag(R.id.item_data_1, ticket.getId());
            // Both branches set visibility and alpha, because holders are reused between rows and
            // must not keep the previous row's style.
            if (ticketType == 1) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.useButton.setVisibility(View.GONE);
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.statusView.setVisibility(View.GONE);
                holder.useButton.setVisibility(View.VISIBLE);
                holder.itemView.setAlpha(1.0f);
            }

            // A new listener on each bind captures this row's serviceName, so a reused button
            // always acts for the ticket it currently shows.
            holder.useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] serviceNames = CarServiceHelper.getServiceTypeNames();
                    List<String> sn = Arrays.asList(serviceNames);
                    // The 1-based position of the ticket's service name among the known service
                    // types is handed to the host activity, which is then closed. For example, a
                    // name at index 2 gives setFrom(3). The cast assumes the host is
                    // ActMyRightsTicketMain.
                    int index = sn.indexOf(serviceName);
                    if (index >= 0) {
                        ((ActMyRightsTicketMain) getActivity()).setFrom(index + 1);
                        getActivity().finish();
                    } else {
                        // An unknown name shows a toast quoting it, and the screen stays open.
                        showToast("\"" + serviceName + "\"未找到该服务");
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return tickets.size();
        }

        /**
         * Looks up each row's views once per inflated row, so bindHolder only sets values.
         */
        class TicketViewHolder extends RecyclerView.ViewHolder {
            private TextView priceView;
            private TextView nameView;
            private TextView expiryView;
            private TextView serviceView;
            private Button useButton;
            private TextView statusView;

            public TicketViewHolder(View itemView) {
                super(itemView);
                priceView = (TextView) itemView.findViewById(R.id.tv_marketPrice);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                expiryView = (TextView) itemView.findViewById(R.id.tv_expiryDate);
                serviceView = (TextView) itemView.findViewById(R.id.tv_serviceProject);
                statusView = (TextView) itemView.findViewById(R.id.tv_status);
                useButton = (Button) itemView.findViewById(R.id.btn_use);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView's create and bind calls are routed to createHolder and bindHolder.
            // onBindViewHolder casts to TicketViewHolder, which holds because this adapter creates
            // only that holder type.
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TicketViewHolder mHolder = (TicketViewHolder) holder;
            bindHolder(mHolder, position);
        }
    }

    /**
     * Called with the holder's adapter position at click time and the clicked row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above: recyclerView, tv_empty, btn_replacement,
        // btn_exchange and refreshLayout.
        return R.layout.refresh_fragment_pager;
    }

}
