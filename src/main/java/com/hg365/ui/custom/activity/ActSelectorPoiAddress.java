/*
 * Lets the user search points of interest by keyword through the AMap PoiSearch service, shows
 * them in a paged list, and hands the tapped one back as the activity result. Typing or
 * pull-to-refresh resets pageNum to 0 and replaces the list, while load-more increments pageNum
 * and appends. Each request is asynchronous: the listener turns every returned PoiItem that has
 * coordinates into a LocationModel and pushes it into the adapter. The fields pageNum, query,
 * poiSearch and pois are shared by all of these callbacks, so a response is treated as first page
 * or later page by pageNum's value when it arrives, not when it was sent.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.LocationModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActSelectorPoiAddress extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecy;
    @BindView(R.id.tv_empty)
    View emptyView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private PoiAdapter adapter;

    private LocationModel location;
    /**
     * Page index sent with every query: 0 means the response replaces the list, anything higher
     * means it is appended to what is already shown.
     */
    private int pageNum = 0;
    /**
     * Items requested per page, so page 2 asks for results 41 to 60 when counting from page 0.
     */
    private int pageSize = 20;
    /**
     * Rebuilt on every non-empty search; only the latest query and search object are kept.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;

    @Override
    protected void initData() {
        location = getUserManager().getLocation();
        adapter = new PoiAdapter();
        ClickUtils.setThrottleClickListener(mBtnBack, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                finish();
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before searching with the same text, e.g. 0 becomes 1 so the
                // response is appended to the first 20 rows.
                pageNum++;
                String text = mEtSearch.getText().toString();
                searchPoi(text);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page so the response replaces the current rows.
                pageNum = 0;
                String text = mEtSearch.getText().toString();
                searchPoi(text);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit starts a new first-page search; a reply to an earlier keystroke can
                // still arrive and is also applied as page 0.
                pageNum = 0;
                searchPoi(s);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecy.setLayoutManager(new LinearLayoutManager(this));

        // The empty view is registered before the adapter is attached, so the list has something
        // to show while no search has returned results.
        mRecy.setEmptyView(emptyView);

        mRecy.setAdapter(adapter);

        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, closes the soft
                // keyboard.
                hideKeyboard();
            }
        });


    }
    /**
     * Raw list that holds the converted results of the latest response; it is reset at the start
     * of each callback.
     */
    private List pois;
    /**
     * Runs a keyword search for the current pageNum; a keyword that is empty after trimming sends
     * no request and leaves the list as it is.
     */
    private void searchPoi(CharSequence s){
        String keywordStr = s.toString().trim();
        if (!TextUtils.isEmpty(keywordStr)){
            // A new non-empty keyword re-enables load-more and clears any earlier no-more-data
            // state.
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setNoMoreData(false);
            query = new PoiSearch.Query(keywordStr, "", "");

            query.setPageSize(pageSize);
            query.setPageNum(pageNum);
            poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // drop the previous search's results so an empty result is not filled with them
                    pois = null;
                    // A null result is handled the same way as a result with no items.
                    ArrayList<PoiItem> poiItems = poiResult != null ? poiResult.getPois() : null;
                    if (poiItems!=null&&poiItems.size()>0){
                        pois = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            LocationModel location = new LocationModel();
                            PoiItem poiItem = poiItems.get(i);
                            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                            // Items without a LatLonPoint are skipped, so a full page of 20 can
                            // add fewer rows.
                            if (latLonPoint!=null){
                                // Coordinates are stored as strings built by concatenation with
                                // the doubles.
                                location.setLatitude(""+latLonPoint.getLatitude());
                                location.setLongitude(""+latLonPoint.getLongitude());
                                location.setName(poiItem.getTitle());
                                location.setAddress(poiItem.getSnippet());
                                pois.add(location);
                            }

                        }
                    }
                    // Only when nothing came back at all is load-more turned off; if every item
                    // lacked coordinates, pois is an empty non-null list and load-more stays on.
                    if (pois ==null){
                         pois = new ArrayList();
                         smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // Page 0 replaces the adapter contents; later pages append to the adapter's
                    // live list and then notify it.
                    if (pageNum == 0){
                        adapter.setItems(pois);
                    }else{
                        adapter.getItems().addAll(pois);
                        adapter.notifyDataSetChanged();
                    }
                    // Both indicators are finished because this one callback serves refresh,
                    // typing and load-more alike.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    // Logs the single item as JSON.
                    LogUtils.log("123:"+new Gson().toJson(poiItem));
                }
            });
            poiSearch.searchPOIAsyn();
        }else{

            // With no keyword, load-more is turned off so pulling up cannot request a page for an
            // empty search.
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setNoMoreData(false);
        }
    }


    /**
     * Receives the adapter position and the clicked row view.
     */
    public interface OnPoiItemClickListener {
        void onItemClick(int pos, View view);
    }

    /**
     * Looks up the name and address text views once per inflated row.
     */
    public class PoiViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView addressView;

        public PoiViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Owns its own item list: setItems copies into it and getItems exposes it directly.
     */
    public class PoiAdapter extends RecyclerView.Adapter {

        /**
         * Not set anywhere in this class, so clicks take the default path that returns the item as
         * the result.
         */
        private OnPoiItemClickListener itemClickListener;

        private List<LocationModel> items;

        private LayoutInflater inflater;

        public PoiAdapter() {
            this.items = new ArrayList<>();

            inflater = LayoutInflater.from(activity);
        }


        /**
         * Clears and copies rather than keeping the passed list, so later appends through getItems
         * never touch pois.
         */
        public void setItems(List<LocationModel> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
        /**
         * Returns the live list; a caller that changes it must call notifyDataSetChanged itself.
         */
        public List<LocationModel> getItems() {
            return items;
        }

        /**
         * The click listener is attached once per row and reads the position at click time, so a
         * recycled row returns the item it currently shows.
         */
        public PoiViewHolder createHolder(ViewGroup parent, int viewType) {
            View view;
            view = inflater.inflate(R.layout.item_poi_address, parent, false);
            final PoiViewHolder holder = new PoiViewHolder(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(pos,v);
                    }else{
                        // Closes the keyboard, puts the chosen LocationModel under the "data"
                        // extra with RESULT_OK and finishes.
                        hideKeyboard();
                        Intent intent = new Intent();
                        intent.putExtra("data",adapter.getItems().get(pos));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            });
            return holder;
        }

        /**
         * Fills the row with the name and address of the item at pos.
         */
        public void bindItem(final PoiViewHolder mHolder, int pos) {
            LocationModel item = items.get(pos);

            mHolder.nameView.setText(item.getName());
            mHolder.addressView.setText(item.getAddress());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((PoiViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected int getLayoutMode() {
        return 1;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_selector_poi_address;
    }

}
