package com.belrevel.surelive.app;

import com.belrevel.surelive.ApiObserver;

/**
 * The request observer (ApiObserver) under the name the record screens use.
 */
public abstract class ApiSubscriber<T> extends ApiObserver<T> {
}
