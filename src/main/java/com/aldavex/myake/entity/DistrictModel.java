/*
 * Leaf of the region tree held by CityModel, storing a district name and zipcode that both start
 * as empty text. Its toString prints both values, while the city and province toString print only
 * the name and the child list.
 */
package com.aldavex.myake.entity;

public final class DistrictModel {
	private String name = "";
	private String zipcode = "";

	public DistrictModel() {
	}

	public DistrictModel(final String name, final String zipcode) {
		this.name = name;
		this.zipcode = zipcode;
	}

	public final String getName() {
		return name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final String getZipcode() {
		return zipcode;
	}

	public final void setZipcode(final String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public final String toString() {
		return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
	}
}
