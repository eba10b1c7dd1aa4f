/*
 * Shows a vertical list of twenty copies of one string from R.array.order_catalogs, chosen by the
 * integer passed to newInstance. That index travels through the fragment arguments into argFrom in
 * onCreate. initView then attaches a CatalogAdapter to the RecyclerView and posts the data load to
 * run later on the view's queue. The adapter keeps its own list, builds TitleHolders, and reports
 * clicks by adapter position to an optional OnItemClickListener.
 */
package com.hg365.ui.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;

import java.util.ArrayList;
import java.util.List;

public class CatalogPagerFragment extends ActivityCallbackFragment {
    /**
     * This is the same key that onCreate reads as a literal and that FragmentHome's page provider
     * writes, so all three must match.
     */
    private static final String KEY_FROM = "arg_from";
    private RecyclerView recyclerView;
    private CatalogAdapter adapter;
    /**
     * Index into R.array.order_catalogs. It stays 0 when the fragment has no arguments.
     */
    private int argFrom;

    public static CatalogPagerFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt(KEY_FROM, from);
        CatalogPagerFragment fragment = new CatalogPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.argFrom = args.getInt("arg_from");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pager, container, false);
        this.initView(v);
        return v;
    }

    private void initView(View v) {
        this.recyclerView = (RecyclerView) v.findViewById(R.id.recy);
        this.adapter = new CatalogAdapter(this.getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.j_2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
            }
        });
        // Posting defers the resource lookup and adapter fill until the RecyclerView's message
        // queue runs, after the layout manager and adapter are in place.
        this.recyclerView.post(new Runnable() {
            public void run() {
                String[] catalogs = CatalogPagerFragment.this.getResources().getStringArray(R.array.order_catalogs);
                List<String> datas = new ArrayList();

                // argFrom must be a valid index into order_catalogs, or this throws
                // ArrayIndexOutOfBoundsException. With argFrom 2, the list holds catalogs[2]
                // twenty times.
                for (int i = 0; i < 20; ++i) {
                    datas.add(catalogs[CatalogPagerFragment.this.argFrom]);
                }

                CatalogPagerFragment.this.adapter.setItems(datas);
            }
        });
    }

    public class CatalogAdapter extends RecyclerView.Adapter {

        /**
         * Owned by the adapter; getItemCount and bindHolder read only this list.
         */
        private List<String> items = new ArrayList();
        private LayoutInflater inflater;
        private OnItemClickListener itemClickListener;

        public CatalogAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the entries into the owned list instead of keeping datas, so later changes to the
         * caller's list have no effect until setItems runs again. Empty input clears the list.
         */
        public void setItems(List<String> datas) {
            this.items.clear();
            this.items.addAll(datas);
            this.notifyDataSetChanged();
        }

        public TitleHolder buildHolder(ViewGroup parent, int viewtype) {
            View view = this.inflater.inflate(R.layout.item_pager, parent, false);
            final TitleHolder holder = new TitleHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is read at click time rather than at creation because holders
                    // are reused. It can be RecyclerView.NO_POSITION (-1) if the item went away
                    // before layout.
                    int pos = holder.getAdapterPosition();
                    if (CatalogAdapter.this.itemClickListener != null) {
                        CatalogAdapter.this.itemClickListener.onItemClick(pos, v);
                    }

                }
            });
            return holder;
        }

        public void bindHolder(TitleHolder holder, int position) {
            String data = this.items.get(position);
            holder.titleView.setText(data);
        }

        public int getItemCount() {
            return this.items.size();
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * The raw-typed RecyclerView callbacks are routed to the typed helpers. The cast holds
         * because onCreateViewHolder only ever produces TitleHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TitleHolder) holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildHolder(parent,viewType);
        }

        class TitleHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public TitleHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * position is the adapter position taken when the click happens, and itemView is the clicked
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }
}
