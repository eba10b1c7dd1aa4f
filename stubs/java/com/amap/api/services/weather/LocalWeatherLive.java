// Stand-in for AMap search SDK com.amap.api.services.weather.LocalWeatherLive: live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather, temperature, humidity;

    LocalWeatherLive(String weather, String temperature, String humidity) {
        this.weather = weather;
        this.temperature = temperature;
        this.humidity = humidity;
    }

    public String getWeather() {
        return weather;
    }

    /** Degrees Celsius. */
    public String getTemperature() {
        return temperature;
    }

    /** Percent. */
    public String getHumidity() {
        return humidity;
    }
}
