/*
 * Holds one row of recharge data, keeping every amount and id as text, with ids the only Long. Two
 * getters derive values: getProductName turns a null desc into an empty string, and
 * getDisplayGoldShell parses goldShell and addGoldShell to report their sum. The constructor or
 * parse fills the fields, and both derived getters compute afresh on each call.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

import com.belrevel.surelive.StringUtils;

public class Recharge extends BaseStaticDataEntity {

	/**
	 * parse leaves a Long field such as this one unconverted, so it is set through the constructor
	 * or setIds.
	 */
	private Long ids;
	/**
	 * 表ID
	 */
	private String id;
	/**
	 * 描述
	 */
	private String desc;
	/**
	 * 终端
	 */
	private String os;
	/**
	 * 充值类型
	 */
	private String type;
	/**
	 * 贝壳金额
	 */
	private String goldShell;
	/**
	 * 真实价格
	 */
	private String price;
	/**
	 * 购买贝壳外赠送贝壳
	 */
	private String addGoldShell;
	/**
	 * 首冲赠送贝壳
	 */
	private String firstAddGoldShell;
	/**
	 * 座驾物品包
	 */
	private String carPackage;
	/**
	 * 礼物物品包
	 */
	private String giftPackage;
	/**
	 * 购买彩蛋头像框
	 */
	private String headFrame;
	/**
	 * 购买vip
	 */
	private String vip;
	/**
	 * 活动ID
	 */
	private String activityId;
	/**
	 * 商品id
	 */
	private String goods;
	/**
	 * 有效期
	 */
	private String validTime;


	/**
	 * Copies the sixteen arguments into the fields in declaration order without parsing, so an
	 * amount that is not a number only shows up later in getDisplayGoldShell.
	 */
	public Recharge(Long ids, String id, String desc, String os, String type, String goldShell,
					String price, String addGoldShell, String firstAddGoldShell, String carPackage,
					String giftPackage, String headFrame, String vip, String activityId, String goods, String validTime) {
		this.ids = ids;
		this.id = id;
		this.desc = desc;
		this.os = os;
		this.type = type;
		this.goldShell = goldShell;
		this.price = price;
		this.addGoldShell = addGoldShell;
		this.firstAddGoldShell = firstAddGoldShell;
		this.carPackage = carPackage;
		this.giftPackage = giftPackage;
		this.headFrame = headFrame;
		this.vip = vip;
		this.activityId = activityId;
		this.goods = goods;
		this.validTime = validTime;
	}

	public Recharge() {
	}

	public Long getIds() {
		return ids;
	}

	public void setIds(Long ids) {
		this.ids = ids;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGoldShell() {
		return goldShell;
	}

	public void setGoldShell(String goldShell) {
		this.goldShell = goldShell;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAddGoldShell() {
		return addGoldShell;
	}

	public void setAddGoldShell(String addGoldShell) {
		this.addGoldShell = addGoldShell;
	}

	public String getFirstAddGoldShell() {
		return firstAddGoldShell;
	}

	public void setFirstAddGoldShell(String firstAddGoldShell) {
		this.firstAddGoldShell = firstAddGoldShell;
	}

	public String getCarPackage() {
		return carPackage;
	}

	public void setCarPackage(String carPackage) {
		this.carPackage = carPackage;
	}

	public String getGiftPackage() {
		return giftPackage;
	}

	public void setGiftPackage(String giftPackage) {
		this.giftPackage = giftPackage;
	}

	public String getHeadFrame() {
		return headFrame;
	}

	public void setHeadFrame(String headFrame) {
		this.headFrame = headFrame;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getProductName() {
		return desc == null ? "" : desc;
	}


	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	/**
	 * 获取充值的贝壳金额：有赠送时为贝壳加赠送贝壳，否则为原贝壳
	 */
	public String getDisplayGoldShell() {

		try {
			// When StringUtils.isNotEmpty accepts addGoldShell, both strings must parse as int:
			// "100" and "20" give "120". A value of "100.5" or a null goldShell throws, lands in
			// the catch and yields "???". The sum is plain int addition, so values near
			// Integer.MAX_VALUE wrap to a negative number rather than fail. firstAddGoldShell is
			// never added here.
			if (StringUtils.isNotEmpty(addGoldShell)) {
				return String.valueOf(Integer.parseInt(goldShell) + Integer.parseInt(addGoldShell));
			} else {
				// No parsing on this branch: goldShell is returned as stored, whether it is null
				// or non-numeric text.
				return goldShell;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception in the try; the stack trace goes to standard error.
		return "???";
	}
}
