/*
 * Named integer error codes held as compile-time constants, which javac inlines into callers, so
 * changing a value requires recompiling those callers.
 */
package com.hg365.model.http;

/**
 * 错误码定义。MARK：不同服务需自定义错误码。
 *
 */
public class ErrorCode {

    public static final int INCORRECT_USERNAME_OR_PASSWORD = 101;

    public static final int USERNAME_HAS_BEEN_USED = 202;

    public static final int EMAIL_HAS_BEEN_USED = 203;

    public static final int PHONE_HAS_BEEN_USED = 209;

}
