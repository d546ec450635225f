/*
 * Shows one button that opens a CountdownDialog, with a XueXiTianDiTask built on this activity
 * given to both dialog buttons. The static handleAction starts AoShuXueListActivity from the given
 * activity.
 */
package cn.jointly.primary.exam.xuexi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.jointly.primary.exam.pagelist.AoShuXueListActivity;
import unnamed.CountdownDialog;
import unnamed.XueXiTianDiTask;

/**
 * The learning world: its button asks through a CountdownDialog, then opens the lessons.
 */
public class XueXiTianDiActivity extends Activity implements View.OnClickListener {

    public static void handleAction(XueXiTianDiActivity activity) {
        // The given activity, not a stored one, serves as both the intent's context and its
        // starter.
        activity.startActivity(new Intent(activity, AoShuXueListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button start = new Button(this);
        start.setText("奥数学习");
        start.setOnClickListener(this);
        setContentView(start);
    }

    @Override
    public void onClick(View v) {
        // A new task is made for each click, so nothing carries over between taps.
        XueXiTianDiTask task = new XueXiTianDiTask(this);
        CountdownDialog dialog = new CountdownDialog(this, 0);
        dialog.setTitleText("提示");
        dialog.setMessageText("即将进入奥数学习");
        dialog.setYesButton(null, task);
        dialog.setNoButton(null, task);
        dialog.show();
    }
}
