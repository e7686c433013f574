package com.mobile.pattachitta;

/**
 * Plain holder for a taluk's name, code and land flag. The constructor sets them and there are no
 * setters.
 */
public class PlotRecord {
  String name;
  String code;
  String flag;

  public PlotRecord(String name, String code, String flag) {
    this.name = name;
    this.code = code;
    this.flag = flag;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public String getFlag() {
    return flag;
  }

}
