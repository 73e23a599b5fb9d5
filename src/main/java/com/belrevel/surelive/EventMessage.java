package com.belrevel.surelive;

/**
 * An event on the app's bus: a key naming what happened (also read as its type, action or tag),
 * an optional payload, and optionally the class of the screen it is meant for.
 */
public class EventMessage<T> {
    private final String key;
    private final Class<?> target;
    private final T data;

    public EventMessage(String key) {
        this(key, null, null);
    }

    public EventMessage(String key, T data) {
        this(key, null, data);
    }

    public EventMessage(String key, Class<?> target, T data) {
        this.key = key;
        this.target = target;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return key;
    }

    public String getAction() {
        return key;
    }

    public String getTag() {
        return key;
    }

    public Class<?> getTarget() {
        return target;
    }

    public Class<?> getTargetClass() {
        return target;
    }

    public T getData() {
        return data;
    }

    public T getValue() {
        return data;
    }
}
