/*
 * Reads the bundled globe_locks.json asset as a JSON array of strings and returns its entries as a
 * new list, which is empty when the asset can't be read.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class LockProvider {

    /**
     * The locked file names that ship with the app in globe_locks.json.
     */
    public static List<String> getLocks() {
        List<String> locks = new ArrayList<>();
        String text = AssetUtil.readAsset("globe_locks.json");
        if (text == null) return locks;
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                locks.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A parse error is logged, and any entries added before it are still returned.
            LogUtil.error("getLocks", e);
        }
        return locks;
    }
}
