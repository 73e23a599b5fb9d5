/*
 * Carries a push action as two strings, actionType and extParam, and lets Android pass it between
 * components through a Parcel. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them. CREATOR is the hook the framework uses to rebuild single instances
 * and arrays.
 */
package com.belrevel.surelive.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动作实体类
 */
public class UmengPushEntity implements Parcelable {

    public static final Creator<UmengPushEntity> CREATOR = new Creator<UmengPushEntity>() {
        @Override
        public UmengPushEntity createFromParcel(Parcel in) {
            return new UmengPushEntity(in);
        }

        @Override
        public UmengPushEntity[] newArray(int size) {
            return new UmengPushEntity[size];
        }
    };

    public UmengPushEntity(String actionType, String extParam) {
        this.actionType = actionType;
        this.extParam = extParam;
    }

    /**
     * Reading order must stay actionType then extParam to match writeToParcel; swapping either
     * side mixes the two values up.
     */
    protected UmengPushEntity(Parcel in) {
        this.actionType = in.readString();
        this.extParam = in.readString();
    }

    /**
     * 用户动作类型
     */
    private String actionType;
    /**
     * 其他参数
     */
    private String extParam;

    public String getActionType() {
        return actionType;
    }

    public String getExtParam() {
        return extParam;
    }

    @Override
    public String toString() {
        return "UmengPushEntity{" +
                "actionType='" + actionType + '\'' +
                ", extParam='" + extParam + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no flagged special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionType);
        dest.writeString(this.extParam);
    }
}
