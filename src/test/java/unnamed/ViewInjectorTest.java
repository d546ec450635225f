/*
 * Checks ViewInjector in three settings. First an activity, where the layout from @ContentView,
 * the @ViewInject views, the @ResourceInject values and the @OnClick handler are all wired in
 * onCreate. Then a plain object, where views are looked up in a given root and bad fields are
 * logged instead of thrown. Last, preferences found by key in a PreferenceActivity or a
 * PreferenceGroup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jointly.primary.exam.R;

public class ViewInjectorTest extends AppTestBase {

    /**
     * A marker value: if the field still holds it, injection left that field alone.
     */
    static final TextView UNTOUCHED = new TextView(RuntimeEnvironment.getApplication());

    @ContentView(R.layout.dialog_cancel)
    public static class InjectedActivity extends Activity {
        /**
         * The view is looked up under the content frame given as the parent.
         */
        @ViewInject(value = R.id.yes, parentId = android.R.id.content)
        Button yes;
        /**
         * The title view is not inside the yes button, so no view is found and the field keeps
         * UNTOUCHED.
         */
        @ViewInject(value = R.id.title, parentId = R.id.yes)
        TextView titleInsideYes = UNTOUCHED;
        @ResourceInject(type = ResourceType.STRING, id = R.string.app_name)
        String appName;
        /**
         * A colour resource is injected into an int, here Color.WHITE.
         */
        @ResourceInject(type = ResourceType.COLOR, id = android.R.color.white)
        int white;
        View clicked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewInjector.injectActivity(this);
        }

        /**
         * The handler is private, yet the clicks checked below still reach it for both ids.
         */
        @OnClick({R.id.yes, R.id.no})
        private void onButton(View view) {
            clicked = view;
        }
    }

    /**
     * A plain object: it has no setContentView, and one field of the wrong type.
     */
    @ContentView(R.layout.dialog_cancel)
    static class Holder {
        @ViewInject(R.id.yes)
        Button yes;
        /**
         * The holder's javadoc calls this field the wrong type, and the test expects it to stay
         * null.
         */
        @ViewInject(R.id.message)
        Button message;
        /**
         * injectViewsInto leaves this preference field null; injectGroupInto fills it later.
         */
        @PreferenceInject("sound")
        Preference sound;
    }

    public static class Settings extends PreferenceActivity {
        @PreferenceInject("sound")
        Preference sound;
        PreferenceScreen screen;

        @Override
        @SuppressWarnings("deprecation")
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            screen = getPreferenceManager().createPreferenceScreen(this);
            CheckBoxPreference sound = new CheckBoxPreference(this);
            sound.setKey("sound");
            screen.addPreference(sound);
            // The screen is set before injecting, so a lookup of the "sound" key can find the
            // preference.
            setPreferenceScreen(screen);
            ViewInjector.injectPreferenceActivity(this);
        }
    }

    @Test
    public void activityGetsLayoutViewsResourcesAndClicks() {
        InjectedActivity activity = Robolectric.buildActivity(InjectedActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.yes), activity.yes);
        assertSame(UNTOUCHED, activity.titleInsideYes);
        // The name must match the app_name string resource.
        assertEquals("小学数学", activity.appName);
        assertEquals(Color.WHITE, activity.white);
        activity.yes.performClick();
        assertSame(activity.yes, activity.clicked);
        activity.findViewById(R.id.no).performClick();
        assertSame(activity.findViewById(R.id.no), activity.clicked);
    }

    @Test
    public void plainObjectGetsViewsAndFailuresAreOnlyLogged() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_cancel, null);
        Holder holder = new Holder();
        ShadowLog.clear();
        ViewInjector.injectViewsInto(holder, view);
        assertSame(view.findViewById(R.id.yes), holder.yes);
        assertNull(holder.message);
        assertNull(holder.sound);
        // Both failures are only logged under LogUtil.TAG; neither one throws.
        assertEquals(2, ShadowLog.getLogsForTag(LogUtil.TAG).size());
    }

    @Test
    public void preferencesAreFoundByKey() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertSame(settings.screen.findPreference("sound"), settings.sound);
        Holder holder = new Holder();
        // The same holder's preference field is filled from a PreferenceGroup by key.
        ViewInjector.injectGroupInto(holder, settings.screen);
        assertSame(settings.sound, holder.sound);
    }
}
