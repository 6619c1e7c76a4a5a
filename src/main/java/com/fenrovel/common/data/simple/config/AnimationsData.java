/*
 * Groups AnimationData entries in one ListMap, tagged with the column name animationMap, and
 * reports DATA_NAME.animations as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class AnimationsData extends KnownData {

	/**
	 * Final and created with the object, so callers add entries through the getter instead of
	 * swapping the map.
	 */
	@DataField(columnName = "animationMap")
	private final ListMap<AnimationData> animationMap = new ListMap<AnimationData>();

	public ListMap<AnimationData> getAnimationMap() {
		return animationMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.animations;
	}

}
