/*
 * Reports whether the given ConnectivityManager has an active network that is connected.
 */
package com.hg365.util.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(ConnectivityManager cm) {
        // A null manager counts as no network instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
