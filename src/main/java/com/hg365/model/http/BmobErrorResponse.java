/*
 * Holder for an error string and an integer code, both exposed as public fields.
 */
package com.hg365.model.http;

public class BmobErrorResponse {

    public String error;
    public int code;
}
