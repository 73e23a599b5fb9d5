package com.belrevel.surelive;

/**
 * The same observer as ResultObserver (answer to onResult, failures reported), under the name
 * some callers use.
 */
public abstract class ErrorHandleSubscriber<T> extends ResultObserver<T> {
}
