/*
 * Shows a dialog whose yes button counts down once a second and calls a timeout callback at zero.
 * onCreate inflates the layout, looks up the views, applies any texts set beforehand and queues
 * one delayed message per remaining second on a handler that holds the dialog only weakly. Each
 * message lowers the shared countdown and relabels the yes button, and the one that reaches zero
 * calls the timeout callback if set and drops the handler. Text and callback setters must run
 * before the dialog is created, because showTexts reads the texts only then.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jointly.primary.exam.R;

import java.lang.ref.WeakReference;

public class CountdownDialog extends Dialog {

    /**
     * Seconds left; onCreate posts one message per unit, so the default of 6 gives messages at 1 s
     * through 6 s.
     */
    public int countdown = 6;
    public Button yesButton, noButton;
    public ImageView closeImage;
    public ClickCallback clickCallback;
    public TimeoutCallback timeoutCallback;
    public String noText, yesText;
    public String titleText, messageText;
    public TextView titleView, messageView;
    public Handler handler = new CountdownHandler(this);

    public CountdownDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static int getCountdown(CountdownDialog dialog) {
        return dialog.countdown;
    }

    // Returns the value before decrementing.
    public static int decrementCountdown(CountdownDialog dialog) {
        return dialog.countdown--;
    }

    public static Button getYesButton(CountdownDialog dialog) {
        return dialog.yesButton;
    }

    public static TimeoutCallback getTimeoutCallback(CountdownDialog dialog) {
        return dialog.timeoutCallback;
    }

    public static Handler getHandler(CountdownDialog dialog) {
        return dialog.handler;
    }

    public static ClickCallback getClickCallback(CountdownDialog dialog) {
        return dialog.clickCallback;
    }

    public static Handler setHandler(CountdownDialog dialog, Handler handler) {
        dialog.handler = handler;
        return handler;
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    public void setMessageText(String text) {
        this.messageText = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cancel);
        setCanceledOnTouchOutside(false);

        findViews();
        showTexts();
        bindListeners();
        // Messages are queued all at once with growing delays rather than re-posted on each tick;
        // with countdown 6 they land at 1000 to 6000 ms, and the sixth brings countdown to 0.
        for (int i = 1; i <= countdown; i++) handler.sendEmptyMessageDelayed(100, i * 1000L);
    }

    private void bindListeners() {
        yesButton.setOnClickListener( new CountdownYesClickListener(this));

        closeImage.setOnClickListener( new CountdownCloseClickListener(this));
    }

    private void showTexts() {
        if (titleText != null) titleView.setText(titleText);
        if (messageText != null) messageView.setText(messageText);
        if (yesText != null) yesButton.setText(yesText);
        if (noText != null) noButton.setText(noText);
    }


    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        closeImage = (ImageView) findViewById(R.id.img_close);
        titleView = (TextView) findViewById(android.support.coreui.R.id.title);
        messageView = (TextView) findViewById(android.support.design.R.id.message);
    }


    public void setNoButton(String text, ClickCallback callback) {
        // A null text keeps the earlier one, while the callback is replaced even when null.
        if (text != null) this.noText = text;
        this.clickCallback = callback;
    }

    public void setYesButton(String text, TimeoutCallback callback) {
        if (text != null) this.yesText = text;
        this.timeoutCallback = callback;
    }

    /**
     * Removes every pending message and drops the handler, so no further tick reaches the dialog;
     * a second call does nothing thanks to the null check.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private static class CountdownHandler extends Handler {
        public WeakReference<CountdownDialog> ownerRef;

        public CountdownHandler(CountdownDialog owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The dialog may already be collected, in which case the tick is ignored.
            CountdownDialog dialog = ownerRef.get();
            if (dialog == null) return;

            if (msg.what == 100) {
                dialog.countdown--;
                // For example, from 6 the first tick shows 5s and the last shows 0s.
                dialog.yesButton.setText("好的! " + dialog.countdown + "s");

                if (dialog.countdown <= 0) {
                    if (dialog.timeoutCallback != null) {
                        dialog.timeoutCallback.onTimeout();
                    }
                    // Discards whatever is still queued and drops the handler, so a later
                    // releaseHandler finds null and does nothing.
                    if (dialog.handler != null) {
                        dialog.handler.removeCallbacksAndMessages(null);
                        dialog.handler = null;
                    }
                }
            }
        }
    }

    public interface TimeoutCallback {
        void onTimeout();
    }

    public interface ClickCallback {
        void onClick();
    }
}
