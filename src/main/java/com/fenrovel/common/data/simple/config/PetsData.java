/*
 * Holds two final ListMaps, one of PetData and one of plain strings, each under its own column,
 * and reports DATA_NAME.pets.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class PetsData extends KnownData {

	@DataField(columnName = "petMap")
	private final ListMap<PetData> petMap = new ListMap<PetData>();
	
	/**
	 * Filled separately from petMap; nothing here keeps the two maps in step.
	 */
	@DataField(columnName = "idMap")
	private final ListMap<String> idMap = new ListMap<String>();

	public ListMap<PetData> getPetMap() {
		return petMap;
	}
	
	public ListMap<String> getIdMap() {
		return idMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.pets;
	}

}
