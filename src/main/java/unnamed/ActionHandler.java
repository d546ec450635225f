package unnamed;

/**
 * One handler for both buttons of a CountdownDialog: yes or the timeout runs execute, the close
 * mark runs onCancel. Subclasses override what they need.
 */
public abstract class ActionHandler implements CountdownDialog.TimeoutCallback, CountdownDialog.ClickCallback {

    public void execute() {
    }

    public void onCancel() {
    }

    public void onDismiss() {
    }

    public void openGuShiList() {
    }

    @Override
    public void onTimeout() {
        execute();
    }

    @Override
    public void onClick() {
        onCancel();
    }
}
