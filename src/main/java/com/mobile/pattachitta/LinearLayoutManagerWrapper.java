/*
 * A LinearLayoutManager that hands its three constructor arguments straight to the superclass and
 * changes nothing else.
 */
package com.mobile.pattachitta;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
