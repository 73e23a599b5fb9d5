/*
 * Single-method callback that receives one string, so a lambda can implement it.
 */
package com.belrevel.surelive;

public interface StringCallback {
    void accept(String arg);
}
