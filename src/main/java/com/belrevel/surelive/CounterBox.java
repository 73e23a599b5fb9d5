/*
 * Mutable int box whose package-visible value starts at 0.
 */
package com.belrevel.surelive;

public class CounterBox {
    int value;
}
