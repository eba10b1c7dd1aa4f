package com.hg365.model.http;

/**
 * 返回结果 {code, msg}: code 0 is success, 80 an expired login, anything else a failure told by msg.
 */
public class BaseHttpRsp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
