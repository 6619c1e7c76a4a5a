/*
 * Marks a skill item with no fields of its own; getDataName ties it to DATA_NAME.skill_item.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * One item of a skill.
 */
public class SkillItemData extends KnownData {
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.skill_item;
	}
}
