package com.belrevel.surelive.mvp.model.entity;

import android.graphics.drawable.Drawable;

import com.belrevel.surelive.GoodsProto;

import java.util.List;

/**
 * A smash-egg win and the pictures of the gifts won, loaded for the banner that announces it.
 */
public class EggMessageEntity {
    private final GoodsProto.SmashBroadcast smashBroadcast;
    private final List<Drawable> drawableList;

    public EggMessageEntity(GoodsProto.SmashBroadcast smashBroadcast, List<Drawable> drawableList) {
        this.smashBroadcast = smashBroadcast;
        this.drawableList = drawableList;
    }

    public List<Drawable> getDrawableList() {
        return drawableList;
    }
}
