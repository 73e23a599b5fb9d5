package com.belrevel.surelive;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter or method as part of the code's inner workings (documentation only; not kept in the
 * class files).
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}
