/*
 * Server states that MarsLoginRetryHandler passes on as results instead of raising a
 * ServerException.
 */
package com.belrevel.surelive;

public interface IgnoredStates {
    int SUCCESS_STATE = 0;

    Integer[] IGNORED_STATES = {
            77,
            81,
            62
    };
}
