/*
 * Drives the first-launch flow under Robolectric. Checks the launcher activity and the default
 * channel, then taps the agree button on the privacy screen. Then inspects the stored consent, the
 * next activity started, and the VIP info each channel produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.jointly.primary.exam.guide.GuideActivity;
import cn.jointly.primary.exam.main.activity.PrivacyProtocolActivity;

public class AppStartTest extends AppTestBase {

    /**
     * The first view under root whose text is the given one.
     */
    static View withText(View root, String text) {
        // Depth-first in child order; a leaf that doesn't match, or a group with no match, gives
        // null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Rewrites the channel meta-data in the shadow package manager's copy of this app's package
     * info, so later reads of the channel see the new value.
     */
    static void setChannel(String channel) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    static Activity clickAgree() {
        Activity activity = Robolectric.buildActivity(PrivacyProtocolActivity.class).setup().get();
        // Finds the button by its shown label and clicks it, so the activity's own click handler
        // runs.
        withText(activity.getWindow().getDecorView(), "同意").performClick();
        return activity;
    }

    @Test
    public void startsAtPrivacyScreenWithChannelLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(PrivacyProtocolActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("official", AppSettings.getInstance().getChannel());
    }

    @Test
    public void agreeStoresConsentAndOpensGuide() {
        assertFalse(AppSettings.getInstance().isPrivateProtectEnsured());
        Activity activity = clickAgree();
        assertTrue(AppSettings.getInstance().isPrivateProtectEnsured());
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Under the default channel, agreeing stores no VIP info.
        assertNull(AppSettings.getInstance().getVipInfo());
    }

    @Test
    public void vipChannelsSetMenuDaysFromTheFixedBuyDate() {
        String[] channels = {"todayvip1", "todayvip2", "todayvip3"};
        // The three channels give 30, 60 and 90 menu days. Their buy date lies in the past, so
        // each VIP reads as disabled with negative days left.
        for (int i = 0; i < channels.length; i++) {
            setChannel(channels[i]);
            clickAgree();
            HashMap<String, Object> vipInfo = AppSettings.getInstance().getVipInfo();
            assertEquals(30 * (i + 1), vipInfo.get("menuDays"));
            assertEquals(false, vipInfo.get("vipEnable"));
            assertTrue((Integer) vipInfo.get("availableDays") < 0);
        }
    }
}
