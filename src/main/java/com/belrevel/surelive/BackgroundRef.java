package com.belrevel.surelive;

/**
 * A background that several room type items share: choosing one for any of them chooses it for
 * all.
 */
public class BackgroundRef<T> {
    public T value;

    public BackgroundRef(T value) {
        this.value = value;
    }
}
