/*
 * Holds the VIP detail activity and does nothing when the single callback reports a dismissal.
 */
package unnamed;

import cn.jointly.primary.exam.about.VipDetailActivity;

public class VipDetailCallback implements Callbacks.SingleCallback {
    public final VipDetailActivity activity;

    public VipDetailCallback(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {

    }
}
