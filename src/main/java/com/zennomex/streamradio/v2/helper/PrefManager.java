/*
 * Keeps app settings in the private "radios_app" preferences file: a first-launch flag and a radio
 * list string. A favorites list is stored through TinyDB under "radios_favoritas". Each favorites
 * method reads the whole list, changes it in memory and writes all of it back.
 */
package com.zennomex.streamradio.v2.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class PrefManager {

    // Shared Preferences
    SharedPreferences pref;
    /**
     * This is static, so each new PrefManager replaces it for every instance, and the favorites
     * methods use whichever TinyDB was built last.
     */
    private static TinyDB tinydb;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "radios_app";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String RADIOS = "radios";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        tinydb = new TinyDB(context);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the value is on disk when this returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true when never stored, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is called.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setRadios(String radios) {
        editor.putString(RADIOS, radios);
        editor.commit();
    }

    public String getRadios() {
        // Returns an empty string if setRadios was never called.
        return pref.getString(RADIOS, "");
    }

    public void addRadioFavorite(String radio) {
        ArrayList<String> userRadiosFavs = tinydb.getList("radios_favoritas");
        // The contains check stops duplicates, so adding "X" twice leaves one "X".
        if(!userRadiosFavs.contains(radio)){
            userRadiosFavs.add(radio);
        }
        // The list is written back even when nothing changed.
        tinydb.putList("radios_favoritas", userRadiosFavs);
    }

    public void removeRadioFavorite(String radio) {
        ArrayList<String> userRadiosFavs = tinydb.getList("radios_favoritas");
        if(userRadiosFavs.contains(radio)){
            // remove(Object) deletes only the first matching entry.
            userRadiosFavs.remove(radio);
        }
        tinydb.putList("radios_favoritas", userRadiosFavs);
    }

    public boolean isRadioFavorite(String radio){
        ArrayList<String> userRadiosFavs = tinydb.getList("radios_favoritas");

        return userRadiosFavs.contains(radio);
    }

    public ArrayList<String> getRadioFavorite() {
        return tinydb.getList("radios_favoritas");
    }

}
