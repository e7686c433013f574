package com.mobile.pattachitta;

/**
 * Plain holder for a plot's name, village and code. The constructor sets them and there are no
 * setters.
 */
public class PlotRecord {
  String name;
  String village;
  String code;

  public PlotRecord(String name, String village, String code) {
    this.name = name;
    this.village = village;
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public String getVillage() {
    return village;
  }

}
