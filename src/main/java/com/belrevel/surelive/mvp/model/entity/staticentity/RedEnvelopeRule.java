/*
 * Holds two String rule values, channelhide and versionhide, behind plain accessors; since both
 * are Strings, parse from BaseStaticDataEntity assigns them exactly as given.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

public class RedEnvelopeRule extends BaseStaticDataEntity {
	/**
	 * 隐藏红包的渠道
	 */
	private String channelhide;


	/**
	 * 屏蔽的版本号
	 */
	private String versionhide;


	public RedEnvelopeRule(String channelhide, String versionhide) {
		this.channelhide = channelhide;
		this.versionhide = versionhide;
	}

	public RedEnvelopeRule() {
	}

	public String getChannelhide() {
		return channelhide;
	}

	public void setChannelhide(String channelhide) {
		this.channelhide = channelhide;
	}

	public String getVersionhide() {
		return versionhide;
	}

	public void setVersionhide(String versionhide) {
		this.versionhide = versionhide;
	}

	
}
