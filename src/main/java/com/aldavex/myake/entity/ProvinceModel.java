/*
 * Top of the region tree: a province name and zipcode with its CityModel list, which is null until
 * setCityList runs. getCityList returns the stored list itself. toString prints every nested city
 * and district through their own toString.
 */
package com.aldavex.myake.entity;

import java.util.List;

public final class ProvinceModel {
	private String name = "";
	private String zipcode = "";

	public final String getZipcode() {
		return zipcode;
	}

	public final void setZipcode(final String zipcode) {
		this.zipcode = zipcode;
	}

	private List<CityModel> cityList;

	public final void setCityList(final List<CityModel> cityList) {
		this.cityList = cityList;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final List<CityModel> getCityList() {
		return cityList;
	}

	@Override
	public final String toString() {
		return ("ProvinceModel [name=" + name + ", cityList=" + cityList + "]");
	}
}
