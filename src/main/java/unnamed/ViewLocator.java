/*
 * Each constructor sets one source: a view tree, an activity or a preference group. Lookups try
 * the view first, then the activity, then the group, and return null when the held source can't
 * answer. findView can narrow a search to one parent view. getContext returns the context of
 * whichever source is held.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

/**
 * Finds views and preferences in a view tree, an activity or a preference group.
 */
public class ViewLocator {

    public View view;
    public Activity activity;
    public PreferenceGroup preferenceGroup;

    public ViewLocator(View view) {
        this.view = view;
    }

    public ViewLocator(Activity activity) {
        this.activity = activity;
    }

    public ViewLocator(PreferenceGroup preferenceGroup) {
        this.preferenceGroup = preferenceGroup;
    }

    private View findViewById(int id) {
        if (view != null) return view.findViewById(id);
        if (activity != null) return activity.findViewById(id);
        return null;
    }

    /**
     * A parentId of 0 searches the whole; any other looks inside that parent only.
     */
    public View findView(int id, int parentId) {
        if (parentId == 0) return findViewById(id);
        // The parent is itself looked up in the whole source; if it is missing the result is null,
        // and the search does not fall back to the whole source.
        View parent = findViewById(parentId);
        return parent == null ? null : parent.findViewById(id);
    }

    @SuppressWarnings("deprecation")
    public Preference findPreference(String key) {
        if (preferenceGroup != null) return preferenceGroup.findPreference(key);
        // An activity that is not a PreferenceActivity holds no preferences, so the result is
        // null.
        if (activity instanceof PreferenceActivity) return ((PreferenceActivity) activity).findPreference(key);
        return null;
    }

    public Context getContext() {
        if (view != null) return view.getContext();
        if (activity != null) return activity;
        return preferenceGroup.getContext();
    }
}
