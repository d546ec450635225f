/*
 * Checks that the ModelJsonUtil readers take each value from a config JSON string, and fall back
 * to fixed defaults when a key is missing, the text does not parse, or the input is null. CONFIG
 * is built so one loop or one comparison covers each group of readers: the int keys hold 11 to 23
 * in the order ints() reads them, the five string keys concatenate to "abctu", and every flag
 * reads true. The last test checks that loadGlobeConfig writes a channel into AppSettings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelJsonUtilTest extends AppTestBase {

    /**
     * Each int key holds 11 plus its index in ints(), and the string values a, b, c, t and u
     * follow the order in strings(). Every boolean is true except xscgamebannervisable, which is
     * false because flags() negates its reader.
     */
    static final String CONFIG = "{\"xsc_ad_more_switch\":true,\"adviptimelong-new\":11,\"adtipindex\":12,"
            + "\"xscexitscoretimelong\":13,\"hecpmbannerintval\":14,\"hecpmiadintval\":15,\"hecpmrewardintval\":16,"
            + "\"xscrewardadinterval-new\":17,\"xsctotalVideoNum-new\":18,\"xscsplashinteradinterval-new\":19,"
            + "\"xsc3monthfee\":20,\"xsc6monthfee\":21,\"xsc12monthfee\":22,\"primaryexam\":23,"
            + "\"iadlevelconfig\":\"a\",\"rewardlevelconfig\":\"b\",\"splashlevelconfig\":\"c\",\"text\":\"t\",\"url\":\"u\","
            + "\"anzhixiaoshchuhidead0301\":true,\"baiduxiaoshchuhidead0301\":true,\"lianxiangxiaoshchuhidead0301\":true,"
            + "\"huaweixiaoshchuhidead0301\":true,\"oppoxiaoshchuhidead0301\":true,\"tencentxiaoshchuhidead0301\":true,"
            + "\"vivoxiaoshchuhidead0301\":true,\"alixiaoshchuhidead0301\":true,\"xiaomixiaoshchuhidead0301\":true,"
            + "\"sumsungxiaoshchuhidead0301\":true,\"xschuaweiselfbannerhide\":true,\"xsctencentselfbannerhide\":true,"
            + "\"xscallselfbannerhide\":true,\"xscgamebannervisable\":false,\"clickable\":true}";

    static int[] ints(String json) {
        // The order here must match the numbering in CONFIG and the default list in the fallback
        // test; reordering breaks both assertions.
        return new int[]{ModelJsonUtil.getAdVipTimeLong(json), ModelJsonUtil.getAdTipIndex(json),
                ModelJsonUtil.getExitScoreTimeLong(json), ModelJsonUtil.getHecpmBannerInterval(json),
                ModelJsonUtil.getHecpmIadInterval(json), ModelJsonUtil.getHecpmRewardInterval(json),
                ModelJsonUtil.getRewardAdInterval(json), ModelJsonUtil.getTotalVideoNum(json),
                ModelJsonUtil.getSplashInterAdInterval(json), ModelJsonUtil.getThreeMonthFee(json),
                ModelJsonUtil.getSixMonthFee(json), ModelJsonUtil.getTwelveMonthFee(json),
                ModelJsonUtil.getPrimaryExamType(json)};
    }

    static String strings(String json) {
        // Concatenating the five results lets one string comparison check all of them, though it
        // cannot show where one value ends and the next begins.
        return ModelJsonUtil.getIadLevelConfig(json) + ModelJsonUtil.getRewardLevelConfig(json)
                + ModelJsonUtil.getSplashLevelConfig(json) + ModelJsonUtil.getText(json) + ModelJsonUtil.getUrl(json);
    }

    /**
     * The flags that default to false, and then the game banner, which defaults to true.
     */
    static boolean[] flags(String json) {
        return new boolean[]{ModelJsonUtil.isAdMoreSwitchOn(json), ModelJsonUtil.isAnzhiHideAd(json),
                ModelJsonUtil.isBaiduHideAd(json), ModelJsonUtil.isLianxiangHideAd(json),
                ModelJsonUtil.isHuaweiHideAd(json), ModelJsonUtil.isOppoHideAd(json),
                ModelJsonUtil.isTencentHideAd(json), ModelJsonUtil.isVivoHideAd(json), ModelJsonUtil.isAliHideAd(json),
                ModelJsonUtil.isXiaomiHideAd(json), ModelJsonUtil.isSamsungHideAd(json),
                ModelJsonUtil.isHuaweiSelfBannerHidden(json), ModelJsonUtil.isTencentSelfBannerHidden(json),
                ModelJsonUtil.isAllSelfBannerHidden(json), ModelJsonUtil.isClickable(json),
                !ModelJsonUtil.isGameBannerVisible(json)};
    }

    @Test
    public void readersReturnTheConfigValue() {
        int[] values = ints(CONFIG);
        // For example, values[0] comes from "adviptimelong-new" and must be 11, and values[12]
        // comes from "primaryexam" and must be 23.
        for (int i = 0; i < values.length; i++) assertEquals(11 + i, values[i]);
        assertEquals("abctu", strings(CONFIG));
        for (boolean flag : flags(CONFIG)) assertTrue(flag);
    }

    @Test
    public void readersFallBackOnMissingKeyOrBadJson() {
        for (String json : new String[]{"{}", "not json"}) {
            // Each position is the default of the reader at that index in ints(); the prime exam
            // type falls back to -1.
            assertEquals("[1, 1, 3, 8, 8, 30, 90, 1, 1, 3200, 5900, 9900, -1]", java.util.Arrays.toString(ints(json)));
            // These are only the five string defaults run together; how they split among the
            // readers is not checked.
            assertEquals("1:98:29:1", strings(json));
            // Every flag defaults to false, so isGameBannerVisible must default to true.
            for (boolean flag : flags(json)) assertFalse(flag);
        }
    }

    @Test
    public void readersThatCheckForNullFallBackOnNull() {
        // Only the readers called here are expected to accept null.
        for (boolean flag : flags(null)) assertFalse(flag);
        // On null, the exam type and the text and url readers return their fallbacks rather than
        // throwing.
        assertEquals(-1, ModelJsonUtil.getPrimaryExamType(null));
        assertNull(ModelJsonUtil.getText(null));
        assertNull(ModelJsonUtil.getUrl(null));
    }

    @Test
    public void globeConfigSetsTheChannel() {
        // Clearing the channel first shows that the value checked below was set by loadGlobeConfig
        // and is not left over from an earlier test.
        AppSettings.getInstance().setChannel(null);
        ModelJsonUtil.loadGlobeConfig();
        assertEquals("official", AppSettings.getInstance().getChannel());
    }
}
