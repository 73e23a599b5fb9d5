/*
 * A mutable request bean for creating an order. Each field has a plain getter and setter with no
 * checks, so whatever the caller sets is what the request carries.
 */
package com.belrevel.surelive.mvp.model.entity.param;

/**
 * What an order is created from: the product, its price in fen (1/100 yuan), how it is paid
 * (pay type, wap or app pay), who buys it and from which app, and any extension the product needs.
 */
public class PayOrderParam {
    private String appName;
    private String appPackage;
    /**
     * Whole fen in an int: 6 yuan is 600 and 0.01 yuan is 1. Nothing checks that it is positive,
     * and an int caps at 2147483647 fen.
     */
    private int money;
    /**
     * A code whose values aren't named here; unset, it reads 0.
     */
    private int payType;
    private String productDesc;
    private String productId;
    private String productName;
    private String userId;
    private String userName;
    /**
     * False by default, so an order is app pay unless this is set.
     */
    private boolean wapPay;
    /**
     * A free-form string, null unless set; nothing here checks its format.
     */
    private String extension;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isWapPay() {
        return wapPay;
    }

    public void setWapPay(boolean wapPay) {
        this.wapPay = wapPay;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
