/*
 * Pairs a location's display name with its code; blockFragment shows the name and passes the code
 * on.
 */
package com.mobile.pattachitta;

public class LocationItem {
  String name;
  String code;

  public LocationItem(String name, String code) {
    this.name = name;
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

}
