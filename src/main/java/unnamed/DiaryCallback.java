/*
 * Closes the given diary activity when the callback reports a close, and does nothing when it
 * reports idle.
 */
package unnamed;

import cn.jointly.primary.exam.riji.activity.DiaryActivity;

public class DiaryCallback implements Callbacks.DoubleCallback {
    public final DiaryActivity activity;

    public DiaryCallback(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void onIdle() {

    }
}
