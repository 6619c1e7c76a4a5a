/*
 * Describes one pet entry as column-tagged fields with plain getters and setters and no checks.
 * Text fields and three FileData references (icon, local, menu) all start null. getDataName
 * reports DATA_NAME.pet, the kind of a single pet, while PetsData keeps these entries.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class PetData extends KnownData {

	/**
	 * Separate from the pet column and from goods_id; each has its own setter and none is derived
	 * from another.
	 */
	@DataField(columnName = "id")
	private String id = null;

	@DataField(columnName = "pet")
	private String pet = null;

	@DataField(columnName = "name")
	private String name = null;

	@DataField(columnName = "describe")
	private String describe = null;

	@DataField(columnName = "introduction")
	private String introduction = null;

	@DataField(columnName = "vip_type")
	private String vip_type = null;

	/**
	 * Plain text; nothing here checks it against any goods entry.
	 */
	@DataField(columnName = "goods_id")
	private String goods_id = null;

	/**
	 * Stored as text like silver, so callers must parse the value and allow for null.
	 */
	@DataField(columnName = "gold")
	private String gold = null;

	@DataField(columnName = "silver")
	private String silver = null;

	/**
	 * A string rather than a boolean, and no code here reads it.
	 */
	@DataField(columnName = "enable")
	private String enable = null;

	/**
	 * Starts null like local and menu, so callers must check before reading any of them.
	 */
	@DataField(columnName = "icon")
	private FileData icon = null;

	@DataField(columnName = "local")
	private FileData local = null;

	@DataField(columnName = "menu")
	private FileData menu = null;
	
	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getSilver() {
		return silver;
	}

	public void setSilver(String silver) {
		this.silver = silver;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public FileData getIcon() {
		return icon;
	}

	public void setIcon(FileData icon) {
		this.icon = icon;
	}

	public FileData getLocal() {
		return local;
	}

	public void setLocal(FileData local) {
		this.local = local;
	}

	public FileData getMenu() {
		return menu;
	}

	public void setMenu(FileData menu) {
		this.menu = menu;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPet() {
		return pet;
	}

	public void setPet(String pet) {
		this.pet = pet;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getVip_type() {
		return vip_type;
	}

	public void setVip_type(String vip_type) {
		this.vip_type = vip_type;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	/**
	 * Reports the single-pet kind, not the DATA_NAME.pets kind of the container.
	 */
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.pet;
	}

}
