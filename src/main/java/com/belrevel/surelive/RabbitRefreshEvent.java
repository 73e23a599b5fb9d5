package com.belrevel.surelive;

/**
 * The user's task coins changed elsewhere: the task center reloads the wallet.
 */
public class RabbitRefreshEvent {
}
