package com.belrevel.surelive.mvp.model.entity;

/**
 * The data of the avatar library of the user API (nothing reads its fields).
 */
public class PicListEntity {
}
