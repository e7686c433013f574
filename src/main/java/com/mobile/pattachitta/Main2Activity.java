/*
 * Declares an abstract activity that acts as the single interaction listener for the district,
 * tahsil, village, search, ward, block, survey and captcha fragments.
 */
package com.mobile.pattachitta;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Because the class is abstract and empty, a concrete subclass must implement every listener
 * method.
 */
public abstract class Main2Activity extends AppCompatActivity implements districtFragment.OnFragmentInteractionListener, tahsilFragment.OnFragmentInteractionListener, villageFragment.OnFragmentInteractionListener, searchFragment.OnFragmentInteractionListener, search2Fragment.OnFragmentInteractionListener, wardFragment.OnFragmentInteractionListener, blockFragment.OnFragmentInteractionListener, surveyFragment.OnFragmentInteractionListener, captchaFragment.OnFragmentInteractionListener {
}
