// Stand-in for AMap search SDK com.amap.api.services.weather.WeatherSearch: live weather per city from
// stubs/resources/amap-search.json (1000 = found; an unknown city or a forecast query answers 1901).
// The result arrives on the main looper.
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.LocalData;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        LocalWeatherLive found = null;
        for (LocalData.Weather w : LocalData.get().weather) {
            // Only city names match here, since the code handed to sameCity is empty; AMap's
            // weather query also takes a city's adcode.
            if (query.getCity() != null && LocalData.sameCity(w.city, "", query.getCity())) {
                found = new LocalWeatherLive(w.weather, w.temperature, w.humidity);
                break;
            }
        }
        final LocalWeatherLive live = found;
        final boolean forecast = query.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE;
        LocalData.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (forecast) listener.onWeatherForecastSearched(null, 1901);
                else listener.onWeatherLiveSearched(live == null ? null : new LocalWeatherLiveResult(live), live == null ? 1901 : 1000);
            }
        });
    }
}
