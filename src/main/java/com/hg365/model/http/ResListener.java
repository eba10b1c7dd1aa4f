/*
 * Callback base with empty default hooks for a request's start, completion, error and success, so
 * a subclass overrides only the ones it needs; both error and success receive a CommonResponse.
 */
package com.hg365.model.http;

public  abstract class ResListener {
    // 请求开始时调用
    public void onStart() {  }
    // 请求完成时调用
    public void onCompleted() { }

    public void onError(CommonResponse e) {  }

    public void onSuccess(CommonResponse res) {  }


}
