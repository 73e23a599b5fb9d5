/*
 * Declares an empty public class with no fields or methods.
 */
package com.belrevel.surelive;

public class UnusedPlaceholder {}
