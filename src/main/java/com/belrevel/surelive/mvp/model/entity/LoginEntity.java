package com.belrevel.surelive.mvp.model.entity;

/**
 * The data of the phone login of the user API (nothing reads its fields).
 */
public class LoginEntity {
}
