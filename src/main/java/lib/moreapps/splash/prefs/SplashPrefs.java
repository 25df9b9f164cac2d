package lib.moreapps.splash.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the more-apps module's strings (e.g. the last app list, "splash1_json"). */
public class SplashPrefs {

    private final SharedPreferences prefs;

    public SplashPrefs(Context context) {
        prefs = context.getSharedPreferences("moreapps_splash", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The kept string, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
