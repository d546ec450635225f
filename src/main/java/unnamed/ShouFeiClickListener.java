/*
 * Starts ShouFeiActivity with the activity's selected VIP type when one is set, otherwise shows a
 * short toast and stays on the current screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.jointly.primary.exam.zhifu.ShouFeiActivity;
import cn.jointly.primary.exam.zhifu.ShouFeiMainActivity;

public class ShouFeiClickListener implements View.OnClickListener {

    public final ShouFeiMainActivity activity;

    public ShouFeiClickListener(ShouFeiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A selected type of 0 is treated as no choice; any other value is passed on as the
        // vipType extra, after which the current activity finishes.
        if (ShouFeiMainActivity.getSelectedVipType(activity) == 0) {
            Toast.makeText(activity, "亲，还没选好呢！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, ShouFeiActivity.class);
            intent.putExtra("vipType", ShouFeiMainActivity.getSelectedVipType(activity));
            activity.startActivityForResult(intent, 9001);
            activity.finish();
        }
    }
}
