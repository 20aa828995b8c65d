package com.pellarex.network.errorhandler;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns any request error into a ResponseThrowable, the only error the observers report.
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * A ServerException keeps the server's code and message; an HTTP error status gives its status
     * code; the rest get the codes above.
     */
    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            return new ResponseThrowable(e, serverException.code, serverException.message);
        } else if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {

        private final int code;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Thrown for a response whose code is not 1.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
