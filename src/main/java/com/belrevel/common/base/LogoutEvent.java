package com.belrevel.common.base;

/**
 * Posted on the event bus when the user is signed out (a re-login is needed).
 */
public class LogoutEvent {
}
