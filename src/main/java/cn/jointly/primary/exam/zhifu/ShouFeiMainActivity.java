/*
 * Builds a radio group of three plans and a pay button in code, and keeps the checked plan's id as
 * the selected VIP type. The pay button's ShouFeiClickListener receives this activity and can read
 * the choice through the static getSelectedVipType.
 */
package cn.jointly.primary.exam.zhifu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import unnamed.ShouFeiClickListener;

/**
 * VIP plans: 3, 6 or 12 months select type 1, 2 or 3; 0 means none chosen yet.
 */
public class ShouFeiMainActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Starts at 0, Java's default for an int field, and stays 0 until a plan is checked.
     */
    public int selectedVipType;

    public static int getSelectedVipType(ShouFeiMainActivity activity) {
        return activity.selectedVipType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        RadioGroup plans = new RadioGroup(this);
        String[] names = {"3个月VIP", "6个月VIP", "12个月VIP"};
        for (int i = 0; i < names.length; i++) {
            RadioButton plan = new RadioButton(this);
            // The id is the VIP type the plan selects.
            plan.setId(i + 1);
            plan.setText(names[i]);
            plans.addView(plan);
        }
        plans.setOnCheckedChangeListener(this);
        layout.addView(plans);
        Button pay = new Button(this);
        pay.setText("立即开通");
        pay.setOnClickListener(new ShouFeiClickListener(this));
        layout.addView(pay);
        setContentView(layout);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio button's id is stored as it is. RadioGroup reports -1 when its check is
        // cleared.
        selectedVipType = checkedId;
    }
}
