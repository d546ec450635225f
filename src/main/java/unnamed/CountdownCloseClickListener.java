package unnamed;

import android.view.View;

/**
 * Close mark of CountdownDialog: stops the countdown, runs the click callback and dismisses.
 */
public class CountdownCloseClickListener implements View.OnClickListener {

    public final CountdownDialog dialog;

    public CountdownCloseClickListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.releaseHandler();
        if (CountdownDialog.getClickCallback(dialog) != null) {
            CountdownDialog.getClickCallback(dialog).onClick();
        }
        dialog.dismiss();
    }
}
