/*
 * Holds one record of bottom tab bar settings as plain mutable fields: two identifiers, a begin
 * and end time, audit values, then six strings for each of five tabs. It extends
 * BaseStaticDataEntity and adds only a full-argument constructor, a no-argument constructor,
 * getters, setters and a toString that prints every field. Nothing is computed, validated or
 * converted here, so each value reads back exactly as it was stored.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

//tab栏实体类
public class AppBottomTabVo extends BaseStaticDataEntity {
    /**
     * The boxed Long ids stays null until set, unlike the primitive id below, so callers that
     * unbox it must handle null; toString prints it unquoted, e.g. ids=null.
     */
    private Long ids;
    /**
     * Times are kept as raw strings and never parsed in this class, so no order between begintime
     * and endtime is enforced and any text format is accepted.
     */
    private String begintime;
    private String createtime;
    private String creator;
    private String endtime;
    /**
     * The primitive int id defaults to 0 after the no-argument constructor, so a stored 0 cannot
     * be told apart from an id that was never set.
     */
    private int id;
    /**
     * Each of the five tabs uses the same six-string group in this order: color, img, name,
     * selectcolor, selectimg, selectname. The constructor, the accessors and toString all follow
     * this grouping, so adding a tab or a per-tab value means adding matching entries in each of
     * those places.
     */
    private String tab1color;
    private String tab1img;
    private String tab1name;
    private String tab1selectcolor;
    private String tab1selectimg;
    private String tab1selectname;
    private String tab2color;
    private String tab2img;
    private String tab2name;
    private String  tab2selectcolor;
    private String tab2selectimg;
    private String tab2selectname;
    private String tab3color;
    private String tab3img;
    private String tab3name;
    private String tab3selectcolor;
    private String tab3selectimg;
    private String tab3selectname;
    private String tab4color;
    private String tab4img;
    private String tab4name;
    private String tab4selectcolor;
    private String tab4selectimg;
    private String tab4selectname;
    /**
     * Tab 5 closes the series of groups; updatetime follows it, which makes it the last
     * constructor argument and the last toString entry.
     */
    private String tab5color;
    private String tab5img;
    private String tab5name;
    private String tab5selectcolor;
    private String tab5selectimg;
    private String tab5selectname;
    private String updatetime;

    /**
     * Assigns all 37 fields positionally, in declaration order, with no copying and no checks.
     * Thirty-five of the parameters are String, so swapping two of them, for example tab2img and
     * tab2name, still compiles and silently stores each value in the other field. Tab values begin
     * at the seventh argument, right after int id, and each tab takes six consecutive positions,
     * so tab3color is the nineteenth.
     */
    public AppBottomTabVo(Long ids, String begintime, String createtime, String creator, String endtime, int id, String tab1color, String tab1img, String tab1name, String tab1selectcolor, String tab1selectimg, String tab1selectname, String tab2color, String tab2img, String tab2name, String tab2selectcolor, String tab2selectimg, String tab2selectname, String tab3color, String tab3img, String tab3name, String tab3selectcolor, String tab3selectimg, String tab3selectname, String tab4color, String tab4img, String tab4name, String tab4selectcolor, String tab4selectimg, String tab4selectname, String tab5color, String tab5img, String tab5name, String tab5selectcolor, String tab5selectimg, String tab5selectname, String updatetime) {
        this.ids = ids;
        this.begintime = begintime;
        this.createtime = createtime;
        this.creator = creator;
        this.endtime = endtime;
        this.id = id;
        this.tab1color = tab1color;
        this.tab1img = tab1img;
        this.tab1name = tab1name;
        this.tab1selectcolor = tab1selectcolor;
        this.tab1selectimg = tab1selectimg;
        this.tab1selectname = tab1selectname;
        this.tab2color = tab2color;
        this.tab2img = tab2img;
        this.tab2name = tab2name;
        this.tab2selectcolor = tab2selectcolor;
        this.tab2selectimg = tab2selectimg;
        this.tab2selectname = tab2selectname;
        this.tab3color = tab3color;
        this.tab3img = tab3img;
        this.tab3name = tab3name;
        this.tab3selectcolor = tab3selectcolor;
        this.tab3selectimg = tab3selectimg;
        this.tab3selectname = tab3selectname;
        this.tab4color = tab4color;
        this.tab4img = tab4img;
        this.tab4name = tab4name;
        this.tab4selectcolor = tab4selectcolor;
        this.tab4selectimg = tab4selectimg;
        this.tab4selectname = tab4selectname;
        this.tab5color = tab5color;
        this.tab5img = tab5img;
        this.tab5name = tab5name;
        this.tab5selectcolor = tab5selectcolor;
        this.tab5selectimg = tab5selectimg;
        this.tab5selectname = tab5selectname;
        this.updatetime = updatetime;
    }

    /**
     * Leaves every reference field null and id at 0, for callers that fill the object afterwards
     * through the setters.
     */
    public AppBottomTabVo() {
    }

    /**
     * The getters and setters below are direct field access with no side effects, so a value set
     * and then read back is the same reference, including null.
     */
    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Tab 1 accessors; tabs 2 to 5 repeat the same pattern, each getter returning exactly the
     * string stored by its matching setter or constructor argument.
     */
    public String getTab1color() {
        return tab1color;
    }

    public void setTab1color(String tab1color) {
        this.tab1color = tab1color;
    }

    public String getTab1img() {
        return tab1img;
    }

    public void setTab1img(String tab1img) {
        this.tab1img = tab1img;
    }

    public String getTab1name() {
        return tab1name;
    }

    public void setTab1name(String tab1name) {
        this.tab1name = tab1name;
    }

    public String getTab1selectcolor() {
        return tab1selectcolor;
    }

    public void setTab1selectcolor(String tab1selectcolor) {
        this.tab1selectcolor = tab1selectcolor;
    }

    public String getTab1selectimg() {
        return tab1selectimg;
    }

    public void setTab1selectimg(String tab1selectimg) {
        this.tab1selectimg = tab1selectimg;
    }

    public String getTab1selectname() {
        return tab1selectname;
    }

    public void setTab1selectname(String tab1selectname) {
        this.tab1selectname = tab1selectname;
    }

    public String getTab2color() {
        return tab2color;
    }

    public void setTab2color(String tab2color) {
        this.tab2color = tab2color;
    }

    public String getTab2img() {
        return tab2img;
    }

    public void setTab2img(String tab2img) {
        this.tab2img = tab2img;
    }

    public String getTab2name() {
        return tab2name;
    }

    public void setTab2name(String tab2name) {
        this.tab2name = tab2name;
    }

    public String getTab2selectcolor() {
        return tab2selectcolor;
    }

    public void setTab2selectcolor(String tab2selectcolor) {
        this.tab2selectcolor = tab2selectcolor;
    }

    public String getTab2selectimg() {
        return tab2selectimg;
    }

    public void setTab2selectimg(String tab2selectimg) {
        this.tab2selectimg = tab2selectimg;
    }

    public String getTab2selectname() {
        return tab2selectname;
    }

    public void setTab2selectname(String tab2selectname) {
        this.tab2selectname = tab2selectname;
    }

    public String getTab3color() {
        return tab3color;
    }

    public void setTab3color(String tab3color) {
        this.tab3color = tab3color;
    }

    public String getTab3img() {
        return tab3img;
    }

    public void setTab3img(String tab3img) {
        this.tab3img = tab3img;
    }

    public String getTab3name() {
        return tab3name;
    }

    public void setTab3name(String tab3name) {
        this.tab3name = tab3name;
    }

    public String getTab3selectcolor() {
        return tab3selectcolor;
    }

    public void setTab3selectcolor(String tab3selectcolor) {
        this.tab3selectcolor = tab3selectcolor;
    }

    public String getTab3selectimg() {
        return tab3selectimg;
    }

    public void setTab3selectimg(String tab3selectimg) {
        this.tab3selectimg = tab3selectimg;
    }

    public String getTab3selectname() {
        return tab3selectname;
    }

    public void setTab3selectname(String tab3selectname) {
        this.tab3selectname = tab3selectname;
    }

    public String getTab4color() {
        return tab4color;
    }

    public void setTab4color(String tab4color) {
        this.tab4color = tab4color;
    }

    public String getTab4img() {
        return tab4img;
    }

    public void setTab4img(String tab4img) {
        this.tab4img = tab4img;
    }

    public String getTab4name() {
        return tab4name;
    }

    public void setTab4name(String tab4name) {
        this.tab4name = tab4name;
    }

    public String getTab4selectcolor() {
        return tab4selectcolor;
    }

    public void setTab4selectcolor(String tab4selectcolor) {
        this.tab4selectcolor = tab4selectcolor;
    }

    public String getTab4selectimg() {
        return tab4selectimg;
    }

    public void setTab4selectimg(String tab4selectimg) {
        this.tab4selectimg = tab4selectimg;
    }

    public String getTab4selectname() {
        return tab4selectname;
    }

    public void setTab4selectname(String tab4selectname) {
        this.tab4selectname = tab4selectname;
    }

    /**
     * Tab 5 accessors end the tab groups; no accessor takes a tab index, so code that walks all
     * tabs must call each named getter in turn, e.g. getTab3name() for the third tab.
     */
    public String getTab5color() {
        return tab5color;
    }

    public void setTab5color(String tab5color) {
        this.tab5color = tab5color;
    }

    public String getTab5img() {
        return tab5img;
    }

    public void setTab5img(String tab5img) {
        this.tab5img = tab5img;
    }

    public String getTab5name() {
        return tab5name;
    }

    public void setTab5name(String tab5name) {
        this.tab5name = tab5name;
    }

    public String getTab5selectcolor() {
        return tab5selectcolor;
    }

    public void setTab5selectcolor(String tab5selectcolor) {
        this.tab5selectcolor = tab5selectcolor;
    }

    public String getTab5selectimg() {
        return tab5selectimg;
    }

    public void setTab5selectimg(String tab5selectimg) {
        this.tab5selectimg = tab5selectimg;
    }

    public String getTab5selectname() {
        return tab5selectname;
    }

    public void setTab5selectname(String tab5selectname) {
        this.tab5selectname = tab5selectname;
    }

    /**
     * Like begintime and endtime, updatetime is an unparsed string, so it is returned exactly as
     * it was set.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Overrides Object.toString to list every field in declaration order; String fields are
     * wrapped in single quotes and the two ids are not, so a null string prints as 'null' while a
     * null ids prints as ids=null.
     */
    @Override
    public String toString() {
        // The text is rebuilt by concatenation on each call, so it reflects the current field
        // values; any new field has to be added here by hand, or it will be missing from the
        // output.
        return "AppBottomTabVo{" +
                "ids=" + ids +
                ", begintime='" + begintime + '\'' +
                ", createtime='" + createtime + '\'' +
                ", creator='" + creator + '\'' +
                ", endtime='" + endtime + '\'' +
                ", id=" + id +
                ", tab1color='" + tab1color + '\'' +
                ", tab1img='" + tab1img + '\'' +
                ", tab1name='" + tab1name + '\'' +
                ", tab1selectcolor='" + tab1selectcolor + '\'' +
                ", tab1selectimg='" + tab1selectimg + '\'' +
                ", tab1selectname='" + tab1selectname + '\'' +
                ", tab2color='" + tab2color + '\'' +
                ", tab2img='" + tab2img + '\'' +
                ", tab2name='" + tab2name + '\'' +
                ", tab2selectcolor='" + tab2selectcolor + '\'' +
                ", tab2selectimg='" + tab2selectimg + '\'' +
                ", tab2selectname='" + tab2selectname + '\'' +
                ", tab3color='" + tab3color + '\'' +
                ", tab3img='" + tab3img + '\'' +
                ", tab3name='" + tab3name + '\'' +
                ", tab3selectcolor='" + tab3selectcolor + '\'' +
                ", tab3selectimg='" + tab3selectimg + '\'' +
                ", tab3selectname='" + tab3selectname + '\'' +
                ", tab4color='" + tab4color + '\'' +
                ", tab4img='" + tab4img + '\'' +
                ", tab4name='" + tab4name + '\'' +
                ", tab4selectcolor='" + tab4selectcolor + '\'' +
                ", tab4selectimg='" + tab4selectimg + '\'' +
                ", tab4selectname='" + tab4selectname + '\'' +
                ", tab5color='" + tab5color + '\'' +
                ", tab5img='" + tab5img + '\'' +
                ", tab5name='" + tab5name + '\'' +
                ", tab5selectcolor='" + tab5selectcolor + '\'' +
                ", tab5selectimg='" + tab5selectimg + '\'' +
                ", tab5selectname='" + tab5selectname + '\'' +
                ", updatetime='" + updatetime + '\'' +
                '}';
    }
}
