package lib.moreapps.splash.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One app of the more-apps list: its name, icon URL and store/web link. */
public class AppItem {

    private final String name;
    private final String icon;
    private final String url;

    public AppItem(String name, String icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Parses the server's answer, a JSON array of {"name", "icon", "url"} objects.
     * An empty or unreadable answer gives an empty list.
     */
    public static List<AppItem> listFromJson(String json) {
        List<AppItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                items.add(new AppItem(o.optString("name"), o.optString("icon"), o.optString("url")));
            }
        } catch (JSONException e) {
            items.clear();
        }
        return items;
    }
}
