/*
 * Shows a vertical list of twenty identical titles, each being the service type name chosen by the
 * integer given to newInstance. newInstance stores that index in the arguments, onCreate reads it
 * back into from, and onCreateView inflates the layout and wires a RecyclerView to the inner
 * TitleAdapter. The list is filled in a runnable posted to the RecyclerView, through setItems,
 * which replaces the adapter's contents. Row clicks reach the adapter's listener with the current
 * adapter position, and the listener set here does nothing.
 */
package com.hg365.ui.custom.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.car.CarServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class PagerFragment extends CallbackFragment {
    private RecyclerView recyclerView;
    private TitleAdapter adapter;
    private int from;
    /**
     * The key arg_from must match what onCreate reads, and the value is later used as an index
     * into the service type names array.
     */
    public static PagerFragment newInstance(int from) {

        Bundle args = new Bundle();
        args.putInt("arg_from",from);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, from stays 0, so the first service type name is shown.
        if(args != null) {
            from = args.getInt("arg_from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pager,container,false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recy);
        adapter = new TitleAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        // Filling runs later from the view's message queue, and names[from] throws if from is
        // outside the array returned by getServiceTypeNames.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                String[] names = CarServiceHelper.getServiceTypeNames();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 20; i++) {
                    list.add(names[from]);
                }
                adapter.setItems(list);
            }
        });

    }

    public class TitleAdapter extends RecyclerView.Adapter {
        private List<String> items = new ArrayList<>();
        private LayoutInflater inflater;
        private OnItemClickListener listener;
        public TitleAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TitleHolder) holder,position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the elements into the adapter's own list so later changes to the passed list
         * don't affect it, then redraws every row.
         */
        public void setItems(List<String> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public TitleHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_pager,parent,false);
            final TitleHolder holder = new TitleHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than bind time so the position stays right after
                    // items move, and it can be RecyclerView.NO_POSITION (-1) while layout changes
                    // are pending.
                    int pos = holder.getAdapterPosition();
                    if(listener != null) {
                        listener.onItemClick(pos,v);
                    }
                }
            });
            return holder;
        }



        public void bindHolder(final TitleHolder holder, int position) {
            String text = items.get(position);
            holder.titleView.setText(text);
        }


        class TitleHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            public TitleHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
