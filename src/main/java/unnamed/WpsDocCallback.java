/*
 * On dismissal, hands the held document activity to its static handleDocumentAction method;
 * nothing else happens here.
 */
package unnamed;

import cn.jointly.primary.exam.officedoc.WpsDocActivity;

public class WpsDocCallback implements Callbacks.SingleCallback {
    public final WpsDocActivity activity;

    public WpsDocCallback(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        WpsDocActivity.handleDocumentAction(activity);
    }

}
