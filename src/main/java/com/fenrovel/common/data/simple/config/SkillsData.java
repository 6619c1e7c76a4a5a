/*
 * Keeps SkillData entries in one final ListMap under the column skillMap and reports
 * DATA_NAME.skills as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class SkillsData extends KnownData {

	@DataField(columnName = "skillMap")
	private final ListMap<SkillData> skillMap = new ListMap<SkillData>();

	public ListMap<SkillData> getSkillMap() {
		return skillMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.skills;
	}

}
