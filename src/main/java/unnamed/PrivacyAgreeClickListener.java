/*
 * Handles agreement to the privacy protocol: it records consent, calls resetVip with 30, 60 or 90
 * when the channel meta-data matches one of three values, then opens the guide screen and finishes
 * the protocol activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.jointly.primary.exam.guide.GuideActivity;
import cn.jointly.primary.exam.main.activity.PrivacyProtocolActivity;

public class PrivacyAgreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public PrivacyAgreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置已经同意
        AppSettings.getInstance().setPrivateProtectEnsured(true);
        // Each check reads the meta-data again; any other channel skips all three calls.
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("todayvip1")) {
            AppSettings.getInstance().resetVip(30);
        }
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("todayvip2")) {
            AppSettings.getInstance().resetVip(60);
        }
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("todayvip3")) {
            AppSettings.getInstance().resetVip(90);
        }
        // 进入教学引导
        activity.startActivity(new Intent(activity, GuideActivity.class));
        // Finishing removes the protocol screen, so going back does not return to it.
        activity.finish();
    }
}
