// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch: keyword search in pages over the
// places of stubs/resources/amap-search.json (name or address contains the keyword; city "" = all cities).
// pageNum counts from 0, as the app's caller does. The result arrives on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum;

        /**
         * ctgr, the category, is ignored here, so every category is searched; AMap narrows the
         * search to it.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String key = query.query.toLowerCase();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (LocalData.Place p : LocalData.get().places) {
            if ((p.name.toLowerCase().contains(key) || p.address.toLowerCase().contains(key))
                    && (query.city.isEmpty() || LocalData.sameCity(p.city, p.cityCode, query.city))) {
                found.add(new PoiItem(p.cityCode + ":" + p.name, new LatLonPoint(p.lat, p.lng), p.name, p.address));
            }
        }
        int from = Math.min(found.size(), Math.max(0, query.pageNum) * query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        LocalData.post(new Runnable() {
            @Override
            public void run() {
                // Always reports 1000, AMap's success code, so no failure ever reaches the
                // listener here.
                if (listener != null) listener.onPoiSearched(result, 1000);
            }
        });
    }
}
