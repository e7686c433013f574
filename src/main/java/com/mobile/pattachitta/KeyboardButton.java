/*
 * A Button subclass that adds nothing, so it can be used by class name in a layout.
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class KeyboardButton extends Button {
  public KeyboardButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
