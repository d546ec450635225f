/*
 * Wraps a note removal as a Runnable so it can run later or on another thread. run hands the
 * settings, the note and the callback to AppSettings.removeBeiZhu.
 */
package unnamed;

import cn.jointly.primary.exam.base.bean.BeiZhuBean;

public class BeiZhuRemoveTask implements Runnable {
    public final AppSettings settings;
    public final BeiZhuBean bean;
    public final DataCallback callback;

    public BeiZhuRemoveTask(AppSettings settings, BeiZhuBean bean, DataCallback callback) {
        this.settings = settings;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppSettings.removeBeiZhu(settings, bean, callback);
    }
}
