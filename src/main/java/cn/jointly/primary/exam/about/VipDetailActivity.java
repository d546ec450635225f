/*
 * Shows the VIP info map from AppSettings as text in an alert dialog built in onCreate, with a
 * fallback line when there is no map. Any dismissal of the dialog, by its button or otherwise,
 * hands control to VipDetailCallback.
 */
package cn.jointly.primary.exam.about;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.HashMap;

import unnamed.AppSettings;
import unnamed.VipDetailCallback;

/**
 * Shows the stored VIP information in a dialog.
 */
public class VipDetailActivity extends Activity implements DialogInterface.OnDismissListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null map keeps the default message. A map that lacks a key still prints, with "null"
        // in place of that value.
        HashMap<String, Object> vipInfo = AppSettings.getInstance().getVipInfo();
        String message = "暂无VIP信息";
        if (vipInfo != null) {
            // Only a Boolean TRUE under vipEnable counts as active, so a missing key or the string
            // "true" shows as not active.
            message = "VIP：" + (Boolean.TRUE.equals(vipInfo.get("vipEnable")) ? "已开通" : "未开通")
                    + "\n购买日期：" + vipInfo.get("buyDate")
                    + "\n套餐天数：" + vipInfo.get("menuDays")
                    + "\n剩余天数：" + vipInfo.get("availableDays")
                    + "\n到期日期：" + vipInfo.get("vipEndDate");
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("VIP详情")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create();
        // The listener is set before show, so every dismissal reaches onDismiss.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        new VipDetailCallback(this).onDismissed();
    }
}
