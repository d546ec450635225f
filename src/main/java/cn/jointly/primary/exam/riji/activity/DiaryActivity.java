/*
 * Shows a single text field for writing and replaces the back key's default action with a
 * confirmation dialog. Both of the dialog's buttons go to onClick here, which picks one of
 * DiaryCallback's two methods.
 */
package cn.jointly.primary.exam.riji.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.DiaryCallback;

/**
 * The diary; back asks before leaving.
 */
public class DiaryActivity extends Activity implements DialogInterface.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText text = new EditText(this);
        text.setHint("写日记");
        setContentView(text);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never leaves; only the dialog's outcome
        // decides.
        new AlertDialog.Builder(this)
                .setMessage("确定要离开日记吗？")
                .setPositiveButton("确定", this)
                .setNegativeButton("取消", this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button leads to onClose, and the negative one to onIdle.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new DiaryCallback(this).onClose();
        } else {
            new DiaryCallback(this).onIdle();
        }
    }
}
