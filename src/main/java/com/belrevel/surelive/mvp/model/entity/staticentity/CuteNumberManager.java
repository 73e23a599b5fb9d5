/*
 * Plain data holder for one row of static data, every field a String except the Long ids, with no
 * logic beyond accessors. Extending BaseStaticDataEntity lets parse assign the String fields by
 * name from string lists, while the full constructor covers all twelve fields at once.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

public class CuteNumberManager extends BaseStaticDataEntity {

	/**
	 * 主键
	 */
	private Long ids;
	/**
	 * 靓号码
	 */
	private String cutenumber;
	/**
	 * 靓号类型
	 */
	private String cutetypeid;
	/**
	 * 是否可用
	 */
	private String datatype;
	/**
	 * 版本结束时间
	 */
	private String endtime;
	/**
	 * Distinct from ids, and a String, so parse can set it straight from the value text.
	 */
	private String id;
	/**
	 * 是否有过期时间
	 */
	private String istimerange;
	/**
	 * 操作用户id
	 */
	private String operatorloginname;
	/**
	 * 舞社号
	 */
	private String sociatynumber;
	/**
	 * 版本开始时间
	 */
	private String starttime;
	/**
	 * 隐藏号类型
	 */
	private String type;
	/**
	 * 更新时间
	 */
	private String updatetime;

	/**
	 * Assigns each argument to the like-named field as given, with no checks. The argument order
	 * follows the field order, and swapping two String arguments still compiles without error.
	 */
	public CuteNumberManager(Long ids, String cutenumber, String cutetypeid, String datatype,
							 String endtime, String id, String istimerange, String operatorloginname,
							 String sociatynumber, String starttime, String type, String updatetime) {
		this.ids = ids;
		this.cutenumber = cutenumber;
		this.cutetypeid = cutetypeid;
		this.datatype = datatype;
		this.endtime = endtime;
		this.id = id;
		this.istimerange = istimerange;
		this.operatorloginname = operatorloginname;
		this.sociatynumber = sociatynumber;
		this.starttime = starttime;
		this.type = type;
		this.updatetime = updatetime;
	}

	/**
	 * Leaves every field null, giving an empty instance that parse or the setters can fill.
	 */
	public CuteNumberManager() {
	}

	public Long getIds() {
		return ids;
	}

	public void setIds(Long ids) {
		this.ids = ids;
	}

	public String getCutenumber() {
		return cutenumber;
	}

	public void setCutenumber(String cutenumber) {
		this.cutenumber = cutenumber;
	}

	public String getCutetypeid() {
		return cutetypeid;
	}

	public void setCutetypeid(String cutetypeid) {
		this.cutetypeid = cutetypeid;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIstimerange() {
		return istimerange;
	}

	public void setIstimerange(String istimerange) {
		this.istimerange = istimerange;
	}

	public String getOperatorloginname() {
		return operatorloginname;
	}

	public void setOperatorloginname(String operatorloginname) {
		this.operatorloginname = operatorloginname;
	}

	public String getSociatynumber() {
		return sociatynumber;
	}

	public void setSociatynumber(String sociatynumber) {
		this.sociatynumber = sociatynumber;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

}
