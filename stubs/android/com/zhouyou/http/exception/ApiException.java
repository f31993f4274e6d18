/* Stand-in for EasyHttp's ApiException: a failed call with the server's code, or a network code. */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** The code of a call that did not reach the server or could not be read. */
    public static final int NETWORK_ERROR = 1002;
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
