package com.network.base.error;

import retrofit2.HttpException;

/**
 * A failed request: code is the HTTP status, or the failure's kind when no answer came.
 */
public class ApiException extends Exception {
    public final String code;
    public final String message;

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        code = cause instanceof HttpException ? String.valueOf(((HttpException) cause).code()) : cause.getClass().getSimpleName();
        message = getMessage();
    }
}
