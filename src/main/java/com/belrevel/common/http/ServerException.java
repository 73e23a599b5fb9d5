package com.belrevel.common.http;

/**
 * A state other than success that the server (or a check before the request) answered. Unchecked:
 * the screens throw it from ResponseSubscriber.onSuccess, whose onNext hands it to onError.
 */
public class ServerException extends RuntimeException {
    public final int errorCode;

    public ServerException(int errorCode) {
        this(errorCode, LocalStateCode.getStateCodeMsg(errorCode));
    }

    public ServerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
