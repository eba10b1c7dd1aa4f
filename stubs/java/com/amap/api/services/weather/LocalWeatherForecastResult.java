// Stand-in for AMap search SDK com.amap.api.services.weather.LocalWeatherForecastResult (named by the listener;
// forecasts are not served).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
