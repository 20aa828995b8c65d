/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * A refused request: its code and message go into the envelope, with no data.
 */
package com.pellarex.stub;

final class StubException extends RuntimeException {

    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    /** Login as a parent with a phone that has no parent account: the app offers registration. */
    static final int NOT_REGISTERED = 6;
    static final int WRONG_CODE = 1001;
    static final int WRONG_PASSWORD = 1002;
    static final int PHONE_TAKEN = 1003;
    static final int BAD_PASSWORD = 1004;
    static final int NO_ACCOUNT = 1005;
    static final int BAD_NONCE = 1006;

    private static final long serialVersionUID = 1L;

    final int code;

    StubException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
