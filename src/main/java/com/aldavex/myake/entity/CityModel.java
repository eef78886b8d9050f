/*
 * Holds one city in a province/city/district tree: its name, its zipcode and the districts under
 * it. The district list stays null until setDistrictList is called. getDistrictList returns that
 * same list object, so changes made through it reach this city.
 */
package com.aldavex.myake.entity;

import java.util.List;

public final class CityModel {
	private String name = "";
	private String zipcode = "";

	public final String getZipcode() {
		return zipcode;
	}

	public final void setZipcode(final String zipcode) {
		this.zipcode = zipcode;
	}

	private List<DistrictModel> districtList;

	public final void setDistrictList(final List<DistrictModel> districtList) {
		this.districtList = districtList;
	}

	public final String getName() {
		return name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final List<DistrictModel> getDistrictList() {
		return districtList;
	}

	@Override
	public final String toString() {
		return ("CityModel [name=" + name + ", districtList=" + districtList + "]");
	}
}
