/*
 * Describes one skill through text fields, two FileData references and a list of SkillItemData,
 * each tagged with a column name. The text fields start null, but open and close start as fresh
 * FileData objects, and itemList is final with no setter, so callers add items through
 * getItemList. getDataName reports DATA_NAME.skill, while SkillsData holds these entries.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SkillData extends KnownData {

	@DataField(columnName = "id")
	private String id = null;
	
	@DataField(columnName = "name")
	private String name = null;
	
	@DataField(columnName = "title")
	private String title = null;
	
	@DataField(columnName = "desc")
	private String desc = null;
	
	/**
	 * Numeric-looking values such as star, priority and grade are kept as text, so callers must
	 * parse them and handle null.
	 */
	@DataField(columnName = "star")
	private String star = null;
	
	@DataField(columnName = "priority")
	private String priority = null;
	
	@DataField(columnName = "prompt")
	private String prompt = null;
	
	@DataField(columnName = "remind")
	private String remind = null;
	
	@DataField(columnName = "goods_id")
	private String goods_id = null;
	
	@DataField(columnName = "grade")
	private String grade = null;
	
	@DataField(columnName = "onlist")
	private String onlist = null;
	
	/**
	 * Starts as a new FileData, so getOpen returns a non-null object until setOpen is given null;
	 * close works the same way.
	 */
	@DataField(columnName = "open")
	private FileData open = new FileData();
	
	@DataField(columnName = "close")
	private FileData close = new FileData();
	
	/**
	 * Final with no setter, so the list object never changes and items are added or removed
	 * through the returned reference.
	 */
	@DataField(columnName = "itemList")
	private final List<SkillItemData> itemList = new ArrayList<SkillItemData>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getOnlist() {
		return onlist;
	}

	public void setOnlist(String onlist) {
		this.onlist = onlist;
	}

	public List<SkillItemData> getItemList() {
		return itemList;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getRemind() {
		return remind;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FileData getOpen() {
		return open;
	}

	public FileData getClose() {
		return close;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Replaces the object made at construction, and a caller that still holds the old one no
	 * longer sees this skill's value.
	 */
	public void setOpen(FileData open) {
		this.open = open;
	}

	public void setClose(FileData close) {
		this.close = close;
	}

	/**
	 * Reports the single-skill kind, not the DATA_NAME.skills kind of the container.
	 */
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.skill;
	}

}
