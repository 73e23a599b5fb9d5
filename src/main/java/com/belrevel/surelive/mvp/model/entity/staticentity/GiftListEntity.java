/*
 * Holds one static gift record, filled either by the full constructor or by parse from string
 * lists, which converts its int and boolean fields. count and treasureBox are not constructor
 * parameters. getRoomids2 turns the comma-separated roomids text into an array on first use and
 * caches it in roomids2.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

import android.text.TextUtils;

public class GiftListEntity extends BaseStaticDataEntity {

	private String roomids;
	/**
	 * Cache for getRoomids2. It stays null until the first call, and neither constructor fills it.
	 */
	private String[] roomids2;
	/**
	 * 主键
	 */
	private Long ids;
	/**
	 * 修改时间
	 */
	private String alterdatetime;
	/**
	 * 礼物动画名字
	 */
	private String animationname;
	/**
	 * 礼物描述
	 */
	private String descs;
	/**
	 * 持续时间
	 */
	private int duration;
	/**
	 * 有效期结束日期
	 */
	private String endtime;
	/**
	 * 充值等级
	 */
	private int funlevel;
	/**
	 * 礼物id
	 */
	private String giftid;
	/**
	 * 礼物类别
	 */
	private int giftlabelid;
	/**
	 * 礼物名称
	 */
	private String giftname;
	/**
	 * 道具类型
	 */
	private int gifttype;
	/**
	 * An int, unlike the String giftid; parse converts it with Integer.parseInt.
	 */
	private int id;
	/**
	 * 是否是vip的礼物
	 */
	private boolean isvip;
	/**
	 * 优先级
	 */
	private int pranktype;
	/**
	 * 价钱
	 */
	private int price;
	private int sequenceid;
	/**
	 * 显示的区域
	 */
	private int showarea;
	/**
	 * 有效期开始日期
	 */
	private String starttime;
	/**
	 * 是否有效
	 */
	private boolean valid;

	/**
	 * Not set by either constructor, so it starts at 0 until setCount or parse assigns it.
	 */
	private int count;

	private String include;

	/**
	 * parse cannot fill this field from a string, since it is neither a converted primitive nor a
	 * String, so within this class only setTreasureBox assigns it.
	 */
	private CS_TreasureBox treasureBox;
	private String isvoice;

	/**
	 * Takes 22 values, with include, roomids and isvoice last although they are declared
	 * elsewhere. Keep argument order in step with this parameter list rather than with field
	 * order. roomids2, count and treasureBox keep their defaults.
	 */
	public GiftListEntity(Long ids, String alterdatetime, String animationname, String descs,
						  int duration, String endtime, int funlevel, String giftid,
						  int giftlabelid, String giftname, int gifttype, int id,
						  boolean isvip, int pranktype, int price, int sequenceid,
						  int showarea, String starttime, boolean valid, String include, String roomids, String isvoice) {
		this.ids = ids;
		this.alterdatetime = alterdatetime;
		this.animationname = animationname;
		this.descs = descs;
		this.duration = duration;
		this.endtime = endtime;
		this.funlevel = funlevel;
		this.giftid = giftid;
		this.giftlabelid = giftlabelid;
		this.giftname = giftname;
		this.gifttype = gifttype;
		this.id = id;
		this.isvip = isvip;
		this.pranktype = pranktype;
		this.price = price;
		this.sequenceid = sequenceid;
		this.showarea = showarea;
		this.starttime = starttime;
		this.valid = valid;
		this.include = include;
		this.roomids = roomids;
		this.isvoice = isvoice;
	}

	public GiftListEntity() {
	}

	public Long getIds() {
		return ids;
	}

	public void setIds(Long ids) {
		this.ids = ids;
	}

	public String getAlterdatetime() {
		return alterdatetime;
	}

	public void setAlterdatetime(String alterdatetime) {
		this.alterdatetime = alterdatetime;
	}

	public String getAnimationname() {
		return animationname;
	}

	public void setAnimationname(String animationname) {
		this.animationname = animationname;
	}

	public String getDescs() {
		return descs;
	}

	public void setDescs(String descs) {
		this.descs = descs;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public int getFunlevel() {
		return funlevel;
	}

	public void setFunlevel(int funlevel) {
		this.funlevel = funlevel;
	}

	public String getGiftid() {
		return giftid;
	}

	public void setGiftid(String giftid) {
		this.giftid = giftid;
	}

	public int getGiftlabelid() {
		return giftlabelid;
	}

	public void setGiftlabelid(int giftlabelid) {
		this.giftlabelid = giftlabelid;
	}

	public String getGiftname() {
		return giftname;
	}

	public void setGiftname(String giftname) {
		this.giftname = giftname;
	}

	public int getGifttype() {
		return gifttype;
	}

	public void setGifttype(int gifttype) {
		this.gifttype = gifttype;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean getIsvip() {
		return isvip;
	}

	public void setIsvip(boolean isvip) {
		this.isvip = isvip;
	}

	public int getPranktype() {
		return pranktype;
	}

	public void setPranktype(int pranktype) {
		this.pranktype = pranktype;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getSequenceid() {
		return sequenceid;
	}

	public void setSequenceid(int sequenceid) {
		this.sequenceid = sequenceid;
	}

	public int getShowarea() {
		return showarea;
	}

	public void setShowarea(int showarea) {
		this.showarea = showarea;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public boolean getValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public String getInclude() {
		return include;
	}

	public void setInclude(String include) {
		this.include = include;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getRoomids() {
		return roomids;
	}

	public void setRoomids(String roomids) {
		this.roomids = roomids;
	}

	/**
	 * Lazily splits roomids on commas. "12,34" becomes {"12","34"}, null or "" becomes an empty
	 * array, and "12,34," also becomes {"12","34"} because split drops trailing empty strings.
	 * Spaces are kept, so "12, 34" yields " 34".
	 */
	public String[] getRoomids2() {
		// Once cached, the same array is returned every time. setRoomids does not clear it, so set
		// roomids before the first call; a caller who edits the returned array changes the cache.
		if (null != roomids2) {
			return roomids2;
		}

		if (TextUtils.isEmpty(roomids)) {
			roomids2 = new String[0];
			return roomids2;
		}

		roomids2 = roomids.split(",");
		return roomids2;
	}



	public String getIsvoice() {
		return isvoice;
	}

	public void setIsvoice(String isvoice) {
		this.isvoice = isvoice;
	}

	public CS_TreasureBox getTreasureBox() {
		return treasureBox;
	}

	public void setTreasureBox(CS_TreasureBox treasureBox) {
		this.treasureBox = treasureBox;
	}
}
