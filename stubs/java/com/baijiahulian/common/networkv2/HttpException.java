// Stand-in for the Baijiayun common network error (com.baijiahulian.common.networkv2.HttpException).
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {
    private final int code;
    private final Object response;
    private final Exception originException;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
        this.response = null;
        this.originException = null;
    }

    public HttpException(Exception originException) {
        super(originException);
        this.code = -1;
        this.response = null;
        this.originException = originException;
    }

    public int getCode() {
        return code;
    }

    /** The server's response, when there was one. */
    public Object getResponse() {
        return response;
    }

    public Exception getOriginException() {
        return originException;
    }
}
