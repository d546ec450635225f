/*
 * Reads a file path from the "path" extra, shows a notice dialog and, once the dialog is
 * dismissed, hands control to WpsDocCallback. handleDocumentAction turns the stored path into a
 * file Uri and starts an ACTION_VIEW activity for it.
 */
package cn.jointly.primary.exam.officedoc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import unnamed.WpsDocCallback;

/**
 * Takes a document path in the "path" extra and, after a notice, hands the document to an
 * office reader through ACTION_VIEW.
 */
public class WpsDocActivity extends Activity implements DialogInterface.OnDismissListener {

    /**
     * Set in onCreate and read by handleDocumentAction, so that method must run after onCreate.
     */
    public String path;

    public static void handleDocumentAction(WpsDocActivity activity) {
        // A null path makes new File throw NullPointerException. If no app handles ACTION_VIEW for
        // the Uri, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(activity.path)));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        AlertDialog notice = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("文档将用办公软件打开")
                .setPositiveButton("知道了", null)
                .create();
        notice.setOnDismissListener(this);
        notice.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        new WpsDocCallback(this).onDismissed();
    }
}
