package com.hg365.model.http;

/**
 * What a ResListener or ResponseListener is handed: a code, a message and maybe some data.
 */
public class CommonResponse {
    private int code;
    private String msg;
    private Object data;

    public CommonResponse(int code, String msg) {
        this(code, msg, null);
    }

    public CommonResponse(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
