/*
 * Reads single settings out of a JSON text, one key per method, parsing the whole string anew on
 * each call so callers can pass the same config text to many methods. Every getter catches
 * JSONException from a malformed string, a missing key or a value of the wrong kind, prints the
 * stack trace and returns a fixed default. Many getters check for a null string first.
 * loadGlobeConfig is the one method that reads its own input, from an asset, and writes the result
 * into AppSettings.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelJsonUtil {
    public static final String TAG = "xyz-ModelJsonUtil";

    /**
     * Null input and any read failure both give false, so the switch is off unless the key holds
     * true.
     */
    public static boolean isAdMoreSwitchOn(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        // Checked before parsing so a null string returns false without reaching the JSONObject
        // constructor.
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getBoolean also accepts the strings "true" and "false"; any other value, such as the
            // number 1, throws and falls to the catch.
            return jsonObject.getBoolean("xsc_ad_more_switch");
        } catch (JSONException e) {
            // The error goes only to the stack trace; the caller sees just the default.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The default 1 is returned for a malformed string, a missing key or a value that is not an
     * integer.
     */
    public static int getAdVipTimeLong(String jsonStr) {
        int time = 1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getInt also accepts a number stored as text such as "5", and a fractional number
            // such as 2.9 is cut to 2.
            return jsonObject.getInt("adviptimelong-new");
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached also when the string is not JSON at all, such as an empty string.
            return time;
        }
    }

    /**
     * Default 1 when the key is absent or unreadable.
     */
    public static int getAdTipIndex(String jsonStr) {
        int index = 1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("adtipindex");
        } catch (JSONException e) {
            e.printStackTrace();
            return index;
        }
    }

    /**
     * Falls back to 3 under the same conditions.
     */
    public static int getExitScoreTimeLong(String jsonStr) {
        int time = 3;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xscexitscoretimelong");
        } catch (JSONException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Logs the raw text first (a null input prints as "null"), then falls back to 8 on any read
     * failure.
     */
    public static int getHecpmBannerInterval(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int duration = 8;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("hecpmbannerintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return duration;
        }
    }

    /**
     * Same pattern as the banner interval, with its own key and the same default of 8.
     */
    public static int getHecpmIadInterval(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int duration = 8;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("hecpmiadintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return duration;
        }
    }

    /**
     * Default 30 when the key cannot be read.
     */
    public static int getHecpmRewardInterval(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int duration = 30;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("hecpmrewardintval");
        } catch (JSONException e) {
            e.printStackTrace();
            return duration;
        }
    }

    /**
     * Default 90; the key carries a "-new" suffix, so a config holding only the name without it
     * still yields 90.
     */
    public static int getRewardAdInterval(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int interval = 90;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xscrewardadinterval-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return interval;
        }
    }

    /**
     * Also keyed with a "-new" suffix; default 1.
     */
    public static int getTotalVideoNum(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int interval = 1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xsctotalVideoNum-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return interval;
        }
    }

    /**
     * Default 1 on any read failure.
     */
    public static int getSplashInterAdInterval(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int interval = 1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xscsplashinteradinterval-new");
        } catch (JSONException e) {
            e.printStackTrace();
            return interval;
        }
    }

    /**
     * These hide-ad flags share one shape: null input, a missing key or a non-boolean value all
     * mean false, so ads stay shown unless the config holds true.
     */
    public static boolean isAnzhiHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("anzhixiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isBaiduHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("baiduxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the configured text as is, without splitting it; the default "1:9" keeps the same
     * colon-separated form.
     */
    public static String getIadLevelConfig(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        String str = "1:9";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString coerces non-string values, so a number 5 comes back as "5" rather than
            // failing.
            return jsonObject.getString("iadlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static boolean isLianxiangHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("lianxiangxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Logs the input before the null check, then follows the same false-by-default rule.
     */
    public static boolean isHuaweiHideAd(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("huaweixiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Default "8:2" under the same rules as the other level configs.
     */
    public static String getRewardLevelConfig(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        String str = "8:2";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString("rewardlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static boolean isOppoHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("oppoxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Default "9:1".
     */
    public static String getSplashLevelConfig(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        String str = "9:1";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString("splashlevelconfig");
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * The three fee getters share this shape with defaults 3200, 5900 and 9900; values are
     * returned as stored, with no scaling.
     */
    public static int getThreeMonthFee(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int fee = 3200;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xsc3monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return fee;
        }
    }

    public static int getTwelveMonthFee(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int fee = 9900;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xsc12monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return fee;
        }
    }

    public static int getSixMonthFee(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        int fee = 5900;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("xsc6monthfee");
        } catch (JSONException e) {
            e.printStackTrace();
            return fee;
        }
    }

    /**
     * False unless the key holds true; the same holds for the remaining hide-ad flags below.
     */
    public static boolean isTencentHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("tencentxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isVivoHideAd(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("vivoxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAliHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("alixiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isXiaomiHideAd(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("xiaomixiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSamsungHideAd(String jsonStr) {
        Log.d(TAG, "读取到json文件：" + jsonStr);
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("sumsungxiaoshchuhidead0301");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isHuaweiSelfBannerHidden(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("xschuaweiselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isTencentSelfBannerHidden(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("xsctencentselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * These banner flags follow the hide-ad rule: null input or any failure means not hidden.
     */
    public static boolean isAllSelfBannerHidden(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("xscallselfbannerhide");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The one boolean getter whose default is true: null input or any read failure leaves the
     * banner visible.
     */
    public static boolean isGameBannerVisible(String jsonStr) {
        if (jsonStr == null) {
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("xscgamebannervisable");
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns -1 for null input or any failed read.
     */
    public static int getPrimaryExamType(String jsonStr) {
        if (jsonStr == null) {
            return -1;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getInt("primaryexam");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * False unless the key holds true.
     */
    public static boolean isClickable(String jsonStr) {
        if (jsonStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getBoolean("clickable");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null input gives null, while a malformed string or missing key gives an empty string, so
     * callers can tell no input from bad input by checking for null.
     */
    public static String getText(String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same null and empty-string split as getText.
     */
    public static String getUrl(String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads globe_config.json from the assets and stores its detail value as the channel; a
     * missing asset or a failed read leaves the current channel unchanged.
     */
    public static void loadGlobeConfig() {
        String jsonString = AssetUtil.readAsset("globe_config.json");
        // Returning early on null skips parsing entirely, and nothing is logged in that case.
        if (jsonString == null) return;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AppSettings.getInstance().setChannel(jsonObject.getString("detail"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
