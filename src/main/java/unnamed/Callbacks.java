/*
 * Holds two listener interfaces: one for a single dismissal event, and one with close and idle
 * outcomes.
 */
package unnamed;

public class Callbacks {

    public interface SingleCallback {
        void onDismissed();
    }

    public interface DoubleCallback {
        void onClose();

        void onIdle();
    }
}
