/*
 * Sends made-up touch events to a PhotoView in a Robolectric activity and checks the zoom, scroll,
 * fling, long-press and click behaviour that PhotoViewGestureListener gives it, by reading the
 * view's public imageRect, scale and translateX. photo() fits a 200x100 bitmap into a 400x400
 * view. The touch helpers time each event from the current uptime, and idle() advances the main
 * looper so that delayed gesture callbacks run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bm.library.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class PhotoViewTest extends AppTestBase {

    /**
     * Remembers the view it was called with, for clicks and long presses.
     */
    static class Recorder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Holds the last view passed to either callback, and stays null until one arrives.
         */
        View view;

        public void onClick(View v) {
            view = v;
        }

        public boolean onLongClick(View v) {
            view = v;
            // Returning true reports the long click as handled.
            return true;
        }
    }

    /**
     * A 400x400 view on a screen, with a 200x100 image fitted to (0, 100, 400, 300).
     */
    static PhotoView photo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoView view = new PhotoView(activity);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The layout pass runs only after the view is attached and the looper has idled.
        activity.setContentView(view);
        idle(0);
        // Giving the view its 400x400 size triggers onSizeChanged and so fit(): the 200x100 bitmap
        // scales by 2 to 400x200 and is centred vertically.
        view.layout(0, 0, 400, 400);
        return view;
    }

    static void touch(PhotoView view, int action, long at, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time is now and the event time is now plus at, so the gesture detector sees the
        // gaps between events as the differences in at.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + at, action, x, y, 0));
    }

    static void tap(PhotoView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, 0, x, y);
        touch(view, MotionEvent.ACTION_UP, 50, x, y);
    }

    static void doubleTap(PhotoView view, float x, float y) {
        tap(view, x, y);
        // The second down comes 150 ms after the first at the same point, so the detector treats
        // the pair as a double tap.
        touch(view, MotionEvent.ACTION_DOWN, 150, x, y);
        touch(view, MotionEvent.ACTION_UP, 200, x, y);
        // Idling lets any callbacks still posted from the gesture run before the caller asserts.
        idle(400);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static MotionEvent event() {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
    }

    @Test
    public void doubleTapZoomsToMaxAroundTheTapAndBack() {
        PhotoView view = photo();
        doubleTap(view, 100, 200);
        // Scaling by 2.5 around (100, 200) maps the fitted rect (0, 100, 400, 300): left becomes
        // 100 + (0 - 100) * 2.5 = -150 and right becomes 100 + 300 * 2.5 = 850, which gives (-150,
        // -50, 850, 450).
        assertEquals(new RectF(-150, -50, 850, 450), view.imageRect);
        assertEquals(2.5f, view.scale, 0);
        doubleTap(view, 100, 200);
        assertEquals(new RectF(0, 100, 400, 300), view.imageRect);
        assertEquals(1f, view.scale, 0);
    }

    @Test
    public void scrollMovesTheZoomedImageUpToTheEdge() {
        PhotoView view = photo();
        doubleTap(view, 100, 200);
        PhotoViewGestureListener listener = new PhotoViewGestureListener(view);
        // A distanceX of 100 moves the image left by 100, so left goes from -150 to -250 and
        // translateX becomes -100.
        listener.onScroll(event(), event(), 100, 0);
        assertEquals(-250, view.imageRect.left, 0.01);
        assertEquals(-100, view.translateX);
        // Another 400 would put right at 750 - 400 = 350, inside the view, so the move stops with
        // right at the view's edge of 400.
        listener.onScroll(event(), event(), 400, 0);
        assertEquals(400, view.imageRect.right, 0.01);
    }

    @Test
    public void flingMovesOnlyAnImageLargerThanTheView() {
        PhotoView view = photo();
        PhotoViewGestureListener listener = new PhotoViewGestureListener(view);
        // At scale 1 the image is exactly as wide as the view, so a fling leaves it where it is.
        listener.onFling(event(), event(), -800, 0);
        assertEquals(new RectF(0, 100, 400, 300), view.imageRect);
        doubleTap(view, 100, 200);
        listener.onFling(event(), event(), -800, 0);
        // With PhotoView.FLING_SECONDS at 0.25, a velocity of -800 moves the image by -200, so
        // left goes from -150 to -350.
        assertEquals(-350, view.imageRect.left, 0.01);
        // -8000 * 0.25 = -2000 is limited to 400 - 650 = -250, which puts right at the view's edge
        // of 400.
        listener.onFling(event(), event(), -8000, 0);
        assertEquals(400, view.imageRect.right, 0.01);
    }

    @Test
    public void longPressAndTapReachTheirListeners() {
        PhotoView view = photo();
        Recorder longClick = new Recorder(), click = new Recorder();
        view.setOnLongClickListener(longClick);
        view.setOnClickListener(click);
        touch(view, MotionEvent.ACTION_DOWN, 0, 10, 10);
        // Holding the down for a second without an up is what triggers the long press.
        idle(1000);
        assertSame(view, longClick.view);
        touch(view, MotionEvent.ACTION_UP, 1000, 10, 10);
        idle(1000);

        // A tap at (10, 10) is followed 100 ms later by a down at (300, 300).
        tap(view, 10, 10);
        touch(view, MotionEvent.ACTION_DOWN, 100, 300, 300);
        idle(300);
        // As these asserts show, the click arrives only after 600 ms of idling in total, and not
        // at 300 or 500 ms.
        assertNull(click.view);
        touch(view, MotionEvent.ACTION_UP, 100, 300, 300);
        idle(200);
        assertNull(click.view);
        idle(100);
        assertSame(view, click.view);
    }
}
