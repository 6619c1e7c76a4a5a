/*
 * Describes one goods entry as a flat set of column-tagged fields, each with a getter and setter
 * and no checks. Text fields and three FileData references (icon, swf, preview) all start null.
 * getDataName reports DATA_NAME.goods_item, which sets it apart from the GoodsData container that
 * keeps these entries in its ListMap.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class GoodsItemData extends KnownData {

	@DataField(columnName = "id")// 商品id
	private String id = null;

	/**
	 * Each column name equals its field name, so renaming a field leaves the column as it is
	 * unless the annotation is changed too.
	 */
	@DataField(columnName = "type")
	private String type = null;

	@DataField(columnName = "key")
	private String key = null;

	/**
	 * A column separate from type, and type_name is a third one; setting one of them does not
	 * touch the others.
	 */
	@DataField(columnName = "goods_type")
	private String goods_type = null;

	@DataField(columnName = "type_name")
	private String type_name = null;

	@DataField(columnName = "name")
	private String name = null;

	/**
	 * Prices are stored as text, like grade, star and sequence, so a caller that needs a number
	 * must parse the value and handle null first.
	 */
	@DataField(columnName = "gold")
	private String gold = null;

	@DataField(columnName = "silver")
	private String silver = null;

	@DataField(columnName = "grade")
	private String grade = null;

	@DataField(columnName = "star")
	private String star = null;

	@DataField(columnName = "param")
	private String param = null;

	/**
	 * Kept as a string rather than a boolean; no code here reads or checks its value.
	 */
	@DataField(columnName = "enable")
	private String enable = null;

	@DataField(columnName = "use")
	private String use = null;

	@DataField(columnName = "vip_type")
	private String vip_type = null;

	@DataField(columnName = "packet_id")
	private String packet_id = null;

	@DataField(columnName = "intro")
	private String intro = null;

	/**
	 * Unlike SkillData, which creates its FileData fields up front, these three media fields start
	 * null, so callers must check for null before reading from them.
	 */
	@DataField(columnName = "icon")
	private FileData icon = null;

	@DataField(columnName = "swf")
	private FileData swf = null;

	@DataField(columnName = "preview")
	private FileData preview = null;
	
	@DataField(columnName = "sequence")
	private String sequence = null;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getSilver() {
		return silver;
	}

	public void setSilver(String silver) {
		this.silver = silver;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public String getVip_type() {
		return vip_type;
	}

	public void setVip_type(String vip_type) {
		this.vip_type = vip_type;
	}

	public String getPacket_id() {
		return packet_id;
	}

	public void setPacket_id(String packet_id) {
		this.packet_id = packet_id;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public FileData getIcon() {
		return icon;
	}

	public void setIcon(FileData icon) {
		this.icon = icon;
	}

	public FileData getSwf() {
		return swf;
	}

	public void setSwf(FileData swf) {
		this.swf = swf;
	}

	public FileData getPreview() {
		return preview;
	}

	public void setPreview(FileData preview) {
		this.preview = preview;
	}

	/**
	 * Returns the kind of a single item, which differs from the DATA_NAME.goods kind of the
	 * holder.
	 */
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.goods_item;
	}

	/**
	 * Returns the value tagged with column id, which is not the same as key or packet_id.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Text like the price fields; ordering by it needs parsing, since comparing strings puts "10"
	 * before "9".
	 */
	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
