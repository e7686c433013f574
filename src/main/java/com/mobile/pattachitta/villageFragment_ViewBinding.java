package com.mobile.pattachitta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

/**
 * Assigns the fragment's bound views from source by ID. The fields must not be private in
 * villageFragment.
 */
public class villageFragment_ViewBinding implements Unbinder {
  private villageFragment target;

  @UiThread
  public villageFragment_ViewBinding(villageFragment target, View source) {
    this.target = target;

    target.categoryList = u1.c_2.c(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = u1.c_2.c(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = u1.c_2.c(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.textView = u1.c_2.c(source, R.id.textView, "field 'textView'", TextView.class);
  }
}
