/*
 * Three sequential int constants, 1 to 3.
 */
package com.belrevel.surelive;

public interface TypeConstants {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
}
