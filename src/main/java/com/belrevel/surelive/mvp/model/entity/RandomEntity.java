package com.belrevel.surelive.mvp.model.entity;

/**
 * The data of the random nickname of the user API (nothing reads its fields).
 */
public class RandomEntity {
}
