package com.pellarex.network.beans;

/**
 * Envelope of every server answer: code 1 means success, msg explains a failure, data is the
 * payload.
 */
public class PellaRexBaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
