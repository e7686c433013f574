/*
 * Thin wrapper that stores and reads string values in a private SharedPreferences file named "up".
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    SharedPreferences preferences;
    Context context;
    public Prefs(Context context){
        try {
            this.context  = context;
            preferences = context.getSharedPreferences("up",Context.MODE_PRIVATE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void putString(String key,String value){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key,value);
        // apply writes to disk in the background, but getString sees the new value at once.
        edit.apply();

    }
    public String getString(String key){
        // A missing key returns an empty string, not null.
        return preferences.getString(key,"");

    }
}
