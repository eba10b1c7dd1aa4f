// Stands in for PersistentCookieJar (com.franmontiel.persistentcookiejar.ClearableCookieJar):
// the type RetrofitHelper keeps its cookie jar as.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
