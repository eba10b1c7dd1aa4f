// Stand-in for AMap search SDK com.amap.api.services.weather.LocalWeatherLiveResult.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
