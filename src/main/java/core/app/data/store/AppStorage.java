package core.app.data.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

/**
 * State shared by the screens: the picture being worked on travels from screen to screen in
 * {@link #bitmap}; counters and flags are kept in the app's default SharedPreferences.
 */
public final class AppStorage {
    /** The working picture: picked, cropped, cut out, erased, feathered, composed, saved. */
    public static Bitmap bitmap;
    /** Path of the last picture the editing screen saved. */
    public static String imagePath;
    public static String appName = "Background Changer";
    public static String appId = "zenvitec.backgroundchnager";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=" + appId;
    public static boolean rateEnabled = true;
    public static boolean remindLater = false;

    private AppStorage() {
    }

    public static String getMessage(Context context, String message) {
        return message;
    }

    public static int getInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 1);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
