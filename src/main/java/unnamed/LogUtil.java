/*
 * Thin wrappers over Android's Log: debug messages go under the caller's tag, and errors go under
 * the fixed app tag.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "unnamed";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
