/*
 * Wraps a note save as a Runnable so it can run later or on another thread. run hands the
 * settings, the note and the callback to AppSettings.addBeiZhu.
 */
package unnamed;

import cn.jointly.primary.exam.base.bean.BeiZhuBean;

public class BeiZhuSaveTask implements Runnable {
    public final AppSettings settings;
    public final BeiZhuBean bean;
    public final DataCallback callback;

    public BeiZhuSaveTask(AppSettings settings, BeiZhuBean bean, DataCallback callback) {
        this.settings = settings;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppSettings.addBeiZhu(settings, bean, callback);
    }
}
