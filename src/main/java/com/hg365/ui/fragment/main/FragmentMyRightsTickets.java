/*
 * Lists the signed-in user's rights tickets in a pull-to-refresh list and lets the user jump from
 * a ticket to the matching service tab. onCreate reads the ticket type from the arguments, and
 * initData turns it into a request mode and asks the presenter for tickets. The presenter answers
 * through the ItemListContractView callbacks: showItems hands tickets to the inner TicketAdapter,
 * and each of these callbacks also calls b on the refresh layout. For type 0, a replacement button
 * opens ActRightsTicketReplacement.
 */
package com.hg365.ui.fragment.main;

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
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.MyRightsTicketsPresenter;
import com.hg365.contract.ItemListContract;
import com.hg365.ui.activity.ActMyRightsTicketMain;
import com.hg365.ui.activity.ActRightsTicketReplacement;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.ClickHelper;
import com.hg365.util.PhoneUtils;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentMyRightsTickets extends BaseFragment<MyRightsTicketsPresenter> implements
        ItemListContract.ItemListContractView {


    /**
     * Read once in initData from the app's current user; every ticket request, including reloads,
     * sends it.
     */
    private String userId;
    private TicketAdapter adapter;
    private int ticketType;
    /**
     * Mode sent with each ticket request: 1 when ticketType is 0, otherwise -1.
     */
    private int replacementMode;
    /**
     * Request code for the replacement screen started from mBtnReplacement.
     */
    private final int requestCode = 200;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.refreshLayout)
    j mRefreshLayout;
    @BindView(R.id.btn_replacement)
    Button mBtnReplacement;

    /**
     * The type is stored under arg_type and read back in onCreate; without arguments, ticketType
     * stays 0.
     */
    public static FragmentMyRightsTickets newInstance(final int type) {
        final Bundle args = new Bundle();
        args.putInt("arg_type", type);
        final FragmentMyRightsTickets fragment = new FragmentMyRightsTickets();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_fragment_pager;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Read in onCreate so that ticketType is available to initData and to every bind in the
        // adapter.
        Bundle args = getArguments();
        if (args != null) {
            ticketType = args.getInt("arg_type");

        }
    }

    @Override
    protected void initData() {
        // This requires the app to hold user info; the id is kept in a field for later reloads.
        userId = App.getInstance().getUserInfo().getUserId();
        adapter = new TicketAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecy.setLayoutManager(manager);
        mRecy.setEmptyView(mEmptyView);
        mRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });

        // For example, newInstance(0) gives mode 1 and a visible replacement button, while
        // newInstance(1) or any other type gives -1 and hides the button.
        replacementMode = (ticketType == 0) ? 1 : -1;

        if (replacementMode == 1) {
            mBtnReplacement.setVisibility(View.VISIBLE);
        } else {
            mBtnReplacement.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden. A tap opens the replacement screen
        // for result with requestCode 200.
        ClickHelper.setDebouncedClickListener(mBtnReplacement, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), ActRightsTicketReplacement.class);
                startActivityForResult(intent, requestCode);
            }
        });

        // The first load runs right after setup. The refresh listener's b callback repeats the
        // same request with the same mode, and its a callback only calls c(1000) on the layout.
        loadTickets(replacementMode);

        mRefreshLayout.a(new com.scwang.smartrefresh.layout.b.e() {
            @Override
            public void a(@NonNull j refreshLayout) {
                refreshLayout.c(1000);
            }

            @Override
            public void b(@NonNull j refreshLayout) {
                loadTickets(replacementMode);
            }
        });

    }

    public void stopRefreshing() {
        mRefreshLayout.e();
    }

    /**
     * The result does not come back here; the presenter answers through showItems or the error and
     * loading callbacks.
     */
    private void loadTickets(final int mode) {
        presenter.getRightsTickets(userId, mode);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.b();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        mRefreshLayout.b();
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        mRefreshLayout.b();
    }

    @Override
    public void showItems(List list) {
        // A null or empty list leaves the tickets already shown in place. b is called on the
        // refresh layout in every case, as in the other callbacks.
        if (list != null) {
            if (list.size() > 0) {
                adapter.setTickets(list);
            }
        }
        mRefreshLayout.b();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Keeps its own list of tickets; setTickets copies the given elements in, so later changes to
     * the caller's list do not reach the adapter.
     */
    public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

        private Context context;
        private List<RightsTicket> tickets = new ArrayList<>();
        private OnItemClickListener itemClickListener;
        private LayoutInflater inflater;

        public TicketAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Clears and then adds, so each call replaces the list rather than appending to it; the
         * whole list is then redrawn.
         */
        public void setTickets(List<RightsTicket> tickets) {
            this.tickets.clear();
            this.tickets.addAll(tickets);
            notifyDataSetChanged();
        }

        @Override
        public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.item_my_rightstickets, parent, false);
            final TicketViewHolder holder = new TicketViewHolder(view);
            // One listener is set per holder. The position is read at click time with
            // getAdapterPosition, so it matches the row's current place after data changes, and it
            // may be RecyclerView.NO_POSITION while the row is being removed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = holder.getAdapterPosition();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, view);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(TicketViewHolder holder, int position) {
            // Name, project and expiry date pass through PhoneUtils.valueOrEmpty before display.
            // The price is prefixed with ￥ and the date with 有效期至 (valid until).
            final RightsTicket ticket = tickets.get(position);
            final String serviceName = ticket.getServiceName();
            final String serviceProject = PhoneUtils.valueOrEmpty(ticket
                    .getServiceProject());
            holder.marketPrice.setText("￥" + ticket.getMarketPrice());
            holder.name.setText(PhoneUtils.valueOrEmpty(serviceName));
            holder.expiryDate.setText("有效期至"
                    + PhoneUtils.valueOrEmpty(ticket.getExpiryDate()));
            holder.status.setText(ticket.getStatusString());
            // A ticket without a service name is treated as not an oil-card ticket.
            if ("油卡充值".equals(serviceName)) {
                // Oil-card top-up (油卡充值) rows hide the project line and clear its text. Other rows
                // show 只适用于 (only for) plus the project, so a recycled view never keeps the
                // previous row's state.
                holder.serviceProject.setVisibility(View.GONE);
                holder.serviceProject.setText("");
            } else {
                holder.serviceProject.setVisibility(View.VISIBLE);
                holder.serviceProject.setText("只适用于" + serviceProject);
            }

            // The price is stored as the plain tag and the ticket id under the item_data_1 key, so
            // both travel with the button.
            holder.useButton.setTag(ticket.getMarketPrice());
            holder.useButton.setTag(R.id.item_data_1, ticket.getId());
            // Type 1 lists used tickets: show the status instead of the use button
            if (ticketType == 1) {
                holder.status.setVisibility(View.VISIBLE);
                holder.useButton.setVisibility(View.GONE);
                holder.itemView.setAlpha(0.5f);
            } else {
                holder.status.setVisibility(View.GONE);
                holder.useButton.setVisibility(View.VISIBLE);
                holder.itemView.setAlpha(1.0f);
            }

            // A new listener is set on every bind, so a click uses this row's serviceName and not
            // one captured for an earlier ticket in the same view.
            holder.useButton.setOnClickListener(new View.OnClickListener() {

                // 根据对应的服务名称找到对应的页签
                @Override
                public void onClick(View v) {
                    // The service name is looked up in the hot_catalogs string array. An index
                    // above 0 is passed to the host's setFrom, and then the activity finishes. Any
                    // other index shows a warning with the name and 未找到该服务 (service not found).
                    // The cast requires the host activity to be ActMyRightsTicketMain.
                    final String[] servicesName = getResources().getStringArray(
                            R.array.hot_catalogs);
                    final int index = Arrays.asList(servicesName).indexOf(
                            serviceName);
                    if (index > 0) {
                        ((ActMyRightsTicketMain) getActivity()).setFrom(index);
                        getActivity().finish();
                    } else {
                        showWarning(serviceName + "，未找到该服务");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.tickets.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Looks up the row's views once, when the holder is created, so binding does not search
         * the layout again.
         */
        class TicketViewHolder extends RecyclerView.ViewHolder {

            private TextView marketPrice;
            private TextView name;
            private TextView serviceProject;
            private TextView expiryDate;
            private TextView status;
            private Button useButton;

            public TicketViewHolder(View itemView) {
                super(itemView);
                marketPrice = (TextView) itemView.findViewById(R.id.tv_marketPrice);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                serviceProject = (TextView) itemView.findViewById(R.id.tv_expiryDate);
                expiryDate = (TextView) itemView.findViewById(R.id.tv_serviceProject);
                status = (TextView) itemView.findViewById(R.id.tv_status);
                useButton = (Button) itemView.findViewById(R.id.btn_use);
            }
        }
    }
}
