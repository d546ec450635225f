/*
 * Reports an operation's result: onSuccess, or onFailure with a message.
 */
package unnamed;

public interface DataCallback {
    void onSuccess();

    void onFailure(String msg);
}
