/*
 * Parses an area XML document with SAX into a list of provinces, where each province holds its
 * cities and each city holds its districts. startElement creates a fresh model for a province,
 * city or district tag, taking attribute 0 as the name and attribute 1 as the zipcode by position.
 * endElement then appends the current district to the current city, the city to the current
 * province, or the province to the result list. This relies on districts nesting inside cities and
 * cities nesting inside provinces.
 */
package com.aldavex.utils;

import java.util.ArrayList;
import java.util.List;

import com.aldavex.myake.entity.CityModel;
import com.aldavex.myake.entity.DistrictModel;
import com.aldavex.myake.entity.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** 获取省市县信息 */
public final class AreaXmlHandler extends DefaultHandler {

	private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	/**
	 * These initial objects serve only until the first matching start tag replaces them.
	 */
	ProvinceModel provinceModel = new ProvinceModel();
	CityModel cityModel = new CityModel();
	DistrictModel districtModel = new DistrictModel();

	@Override
	public void startDocument() {
		// do nothing
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// do nothing
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("district")) {
			cityModel.getDistrictList().add(districtModel);
		} else if (qName.equals("city")) {
			provinceModel.getCityList().add(cityModel);
		} else if (qName.equals("province")) {
			provinceList.add(provinceModel);
		}

	}

	/**
	 * Returns the list the handler keeps filling, not a copy, so parsing another document with the
	 * same handler appends to it.
	 */
	public List<ProvinceModel> getProvinces() {
		return this.provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		if (qName.equals("province")) {
			provinceModel = new ProvinceModel();
			provinceModel.setName(attributes.getValue(0));
			provinceModel.setZipcode(attributes.getValue(1));
			provinceModel.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			cityModel = new CityModel();
			cityModel.setName(attributes.getValue(0));
			cityModel.setZipcode(attributes.getValue(1));
			cityModel.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			districtModel = new DistrictModel();
			districtModel.setName(attributes.getValue(0));
			districtModel.setZipcode(attributes.getValue(1));
		}
	}

}
