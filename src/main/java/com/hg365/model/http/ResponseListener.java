/*
 * Request callback base with empty default methods; subclasses override only the events they need.
 */
package com.hg365.model.http;

public abstract class ResponseListener {

    public void onStart() {}

    public void onSuccess(Object mBankCardBeans) {}

    public void onSuccess(CommonResponse response) {}

    public void onFaild(CommonResponse response) {}

    public void onSuccess() {}
}
