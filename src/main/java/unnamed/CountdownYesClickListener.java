package unnamed;

import android.view.View;

/**
 * Yes button of CountdownDialog: stops the countdown, runs the timeout callback and dismisses.
 */
public class CountdownYesClickListener implements View.OnClickListener {

    public final CountdownDialog dialog;

    public CountdownYesClickListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.releaseHandler();
        if (CountdownDialog.getTimeoutCallback(dialog) != null) {
            CountdownDialog.getTimeoutCallback(dialog).onTimeout();
        }
        dialog.dismiss();
    }
}
