/*
 * Wraps an activity as an action whose execute hands it to the activity's static handleAction;
 * cancelling does nothing.
 */
package unnamed;

import cn.jointly.primary.exam.xuexi.XueXiTianDiActivity;

public class XueXiTianDiTask extends ActionHandler {
    public final XueXiTianDiActivity activity;

    public XueXiTianDiTask(XueXiTianDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        XueXiTianDiActivity.handleAction(activity);
    }

    @Override
    public void onCancel() {

    }
}
