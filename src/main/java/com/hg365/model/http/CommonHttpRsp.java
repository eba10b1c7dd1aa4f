package com.hg365.model.http;

/**
 * 返回结果 {code, msg, data}.
 */
public class CommonHttpRsp<T> extends BaseHttpRsp {
    private T data;

    public T getData() {
        return data;
    }
}
