/*
 * Robolectric tests of AreaActivity. They drive its radio buttons and input field the way a user
 * would and read the converted value from edt_txt2.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    private static AreaActivity start() {
        return Robolectric.buildActivity(AreaActivity.class).setup().get();
    }

    /**
     * Checks both units before typing, so the last listener call converts the new value with the
     * chosen units; returns the output field's text.
     */
    private static String convert(AreaActivity area, String value, int from, int to) {
        ((RadioButton) area.findViewById(from)).setChecked(true);
        ((RadioButton) area.findViewById(to)).setChecked(true);
        ((EditText) area.findViewById(R.id.edt_txt1)).setText(value);
        return ((EditText) area.findViewById(R.id.edt_txt2)).getText().toString();
    }

    @Test
    public void convertsAsValueAndUnitsChange() {
        AreaActivity area = start();
        assertEquals(100, Double.parseDouble(convert(area, "1", R.id.radio_6, R.id.radio_14)), 1e-9);
        assertEquals("Acre", ((TextView) area.findViewById(R.id.textView6)).getText().toString());
        assertEquals("Cent", ((TextView) area.findViewById(R.id.textView5)).getText().toString());
        ((RadioButton) area.findViewById(R.id.radio_11)).setChecked(true);
        // Changing only the target unit to square feet must reconvert the value already typed: 1
        // acre is 43560.
        assertEquals(43560, Double.parseDouble(((EditText) area.findViewById(R.id.edt_txt2)).getText().toString()), 1e-9);
        // Clearing the input clears the output whatever units are checked.
        assertEquals("", convert(area, "", R.id.radio_6, R.id.radio_14));
    }

    @Test
    public void unitFactors() {
        AreaActivity area = start();
        assertEquals(1, Double.parseDouble(convert(area, "9", R.id.radio_1, R.id.radio_12)), 1e-9);
        assertEquals(10.7639, Double.parseDouble(convert(area, "1", R.id.radio_3, R.id.radio_11)), 1e-9);
        assertEquals(2400, Double.parseDouble(convert(area, "1", R.id.radio_5, R.id.radio_11)), 1e-9);
        // 1 hectare in acres is 107639.1 / 43560 ≈ 2.4710; the looser tolerances allow for factors
        // rounded to a few places.
        assertEquals(2.4710, Double.parseDouble(convert(area, "1", R.id.radio_7, R.id.radio_16)), 1e-4);
        // 247.1 cents is 107636.76 square feet, about 0.99998 hectare.
        assertEquals(1, Double.parseDouble(convert(area, "247.1", R.id.radio_4, R.id.radio_17)), 1e-3);
    }
}
