/*
 * Stand-in for the zoomable PhotoView library, which no registry serves: an ImageView that feeds
 * its touches to a GestureDetector with PhotoViewGestureListener and holds exactly the state and
 * static accessors that listener calls. Its animator applies each target at once and sets the
 * image matrix.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.PhotoViewGestureListener;

public class PhotoView extends ImageView {

    /**
     * A fling moves the image as far as its speed takes it in this many seconds.
     */
    public static final float FLING_SECONDS = 0.25f;

    public final GestureDetector detector;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final Matrix targetMatrix = new Matrix();
    public final RectF imageRect = new RectF();
    public final RectF widgetRect = new RectF();
    public final RectF restRect = new RectF();
    public final RectF baseRect = new RectF();
    public final RectF targetRect = new RectF();
    public final PointF scaleCenter = new PointF();
    public final PointF rotateCenter = new PointF();
    public final Animator animator = new Animator(this);
    public final Runnable clickRunnable = new ClickRunnable(this);
    public float scale = 1, maxScale = 2.5f, degrees, halfBaseWidth, halfBaseHeight;
    public int translateX, translateY;
    public boolean zoomedIn, multiTouch, rotating, overTranslated;
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        detector = new GestureDetector(context, new PhotoViewGestureListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may get here before this class's fields are set.
        if (detector != null) fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * Fits the image into the view, centred, at scale 1.
     */
    public void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        widgetRect.set(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(bounds, widgetRect, Matrix.ScaleToFit.CENTER);
        baseMatrix.mapRect(baseRect, bounds);
        halfBaseWidth = baseRect.width() / 2;
        halfBaseHeight = baseRect.height() / 2;
        userMatrix.reset();
        scale = 1;
        degrees = 0;
        translateX = translateY = 0;
        zoomedIn = false;
        E(this);
        k(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        multiTouch = event.getPointerCount() > 1;
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Whether the image can move on x: wider than the view, and not at that edge yet.
     */
    public boolean a(float distanceX) {
        if (imageRect.width() <= widgetRect.width()) return false;
        if (distanceX < 0) return Math.round(imageRect.left) < widgetRect.left;
        return Math.round(imageRect.right) > widgetRect.right;
    }

    public boolean b(float distanceY) {
        if (imageRect.height() <= widgetRect.height()) return false;
        if (distanceY < 0) return Math.round(imageRect.top) < widgetRect.top;
        return Math.round(imageRect.bottom) > widgetRect.bottom;
    }

    public static RectF h(PhotoView v) {
        return v.imageRect;
    }

    public static RectF i(PhotoView v) {
        return v.widgetRect;
    }

    public static RectF m(PhotoView v) {
        return v.restRect;
    }

    public static RectF t(PhotoView v) {
        return v.baseRect;
    }

    public static RectF x(PhotoView v) {
        return v.targetRect;
    }

    public static PointF o(PhotoView v) {
        return v.scaleCenter;
    }

    public static PointF p(PhotoView v) {
        return v.rotateCenter;
    }

    public static Matrix s(PhotoView v) {
        return v.targetMatrix;
    }

    public static Matrix u(PhotoView v) {
        return v.userMatrix;
    }

    public static float D(PhotoView v) {
        return v.scale;
    }

    public static float r(PhotoView v) {
        return v.maxScale;
    }

    public static float l(PhotoView v) {
        return v.degrees;
    }

    public static void b(PhotoView v, float degrees) {
        v.degrees = degrees;
    }

    public static float v(PhotoView v) {
        return v.halfBaseWidth;
    }

    public static float w(PhotoView v) {
        return v.halfBaseHeight;
    }

    public static int j(PhotoView v) {
        return v.translateX;
    }

    public static void a(PhotoView v, int translateX) {
        v.translateX = translateX;
    }

    public static int n(PhotoView v) {
        return v.translateY;
    }

    public static void b(PhotoView v, int translateY) {
        v.translateY = translateY;
    }

    public static boolean q(PhotoView v) {
        return v.zoomedIn;
    }

    public static void c(PhotoView v, boolean zoomedIn) {
        v.zoomedIn = zoomedIn;
    }

    public static boolean c(PhotoView v) {
        return v.multiTouch;
    }

    public static void a(PhotoView v, boolean multiTouch) {
        v.multiTouch = multiTouch;
    }

    public static boolean b(PhotoView v) {
        return v.rotating;
    }

    public static void b(PhotoView v, boolean rotating) {
        v.rotating = rotating;
    }

    public static boolean H(PhotoView v) {
        return v.overTranslated;
    }

    public static void d(PhotoView v, boolean overTranslated) {
        v.overTranslated = overTranslated;
    }

    public static boolean e(PhotoView v) {
        return v.imageRect.width() > v.widgetRect.width();
    }

    public static boolean f(PhotoView v) {
        return v.imageRect.height() > v.widgetRect.height();
    }

    public static OnLongClickListener G(PhotoView v) {
        return v.longClickListener;
    }

    public static Runnable d(PhotoView v) {
        return v.clickRunnable;
    }

    public static Animator g(PhotoView v) {
        return v.animator;
    }

    /**
     * Where the image comes to rest: against the view's edges on an axis where it is larger,
     * centred where it is smaller.
     */
    public static void k(PhotoView v) {
        RectF h = v.imageRect, i = v.widgetRect;
        float halfWidth = Math.min(h.width(), i.width()) / 2, halfHeight = Math.min(h.height(), i.height()) / 2;
        v.restRect.set(i.centerX() - halfWidth, i.centerY() - halfHeight, i.centerX() + halfWidth, i.centerY() + halfHeight);
    }

    /**
     * A drag past the resting edge by over moves less the further it goes.
     */
    public static float a(PhotoView v, float over, float distance) {
        return distance * Math.max(0, 1 - Math.abs(over) / v.widgetRect.width());
    }

    public static float b(PhotoView v, float over, float distance) {
        return distance * Math.max(0, 1 - Math.abs(over) / v.widgetRect.height());
    }

    /**
     * The move that brings the rect to rest, taken by the animator's next start.
     */
    public static void a(PhotoView v, RectF rect) {
        RectF i = v.widgetRect;
        Animator animator = v.animator;
        animator.fixX = rect.width() <= i.width() ? i.centerX() - rect.centerX()
                : rect.left > i.left ? i.left - rect.left : rect.right < i.right ? i.right - rect.right : 0;
        animator.fixY = rect.height() <= i.height() ? i.centerY() - rect.centerY()
                : rect.top > i.top ? i.top - rect.top : rect.bottom < i.bottom ? i.bottom - rect.bottom : 0;
    }

    /**
     * Shows the user's moves: sets the image matrix and the image's rect.
     */
    public static void E(PhotoView v) {
        Matrix matrix = new Matrix(v.baseMatrix);
        matrix.postConcat(v.userMatrix);
        v.setImageMatrix(matrix);
        v.userMatrix.mapRect(v.imageRect, v.baseRect);
    }

    /**
     * Takes the targets that the listener sets and applies them at once when started.
     */
    public static class Animator {
        public final PhotoView view;
        /**
         * Running: true only while a start applies its targets.
         */
        public boolean a;
        public boolean scaling, rotatingTo, flinging;
        public float toScale, fixX, fixY, flingX, flingY;
        public int fromDegrees, toDegrees;

        public Animator(PhotoView view) {
            this.view = view;
        }

        public void a() {
            a = true;
            Matrix matrix = view.userMatrix;
            if (scaling) {
                matrix.set(view.targetMatrix);
                view.scale = toScale;
            }
            if (rotatingTo) {
                matrix.postRotate(toDegrees - fromDegrees, view.imageRect.centerX(), view.imageRect.centerY());
            }
            move(fixX, fixY);
            if (flinging) {
                RectF h = view.imageRect, i = view.widgetRect;
                move(flingX == 0 ? 0 : Math.max(i.right - h.right, Math.min(i.left - h.left, flingX * FLING_SECONDS)),
                        flingY == 0 ? 0 : Math.max(i.bottom - h.bottom, Math.min(i.top - h.top, flingY * FLING_SECONDS)));
            }
            b();
        }

        private void move(float dx, float dy) {
            view.userMatrix.postTranslate(dx, dy);
            view.translateX += (int) dx;
            view.translateY += (int) dy;
            E(view);
        }

        /**
         * Stops: drops every target.
         */
        public void b() {
            a = scaling = rotatingTo = flinging = false;
            fixX = fixY = 0;
        }

        public void a(float velocityX, float velocityY) {
            flinging = true;
            flingX = velocityX;
            flingY = velocityY;
        }

        public void a(int fromDegrees, int toDegrees) {
            rotatingTo = true;
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }

        public void b(float fromScale, float toScale) {
            scaling = true;
            this.toScale = toScale;
        }
    }

    public static class ClickRunnable implements Runnable {
        public final PhotoView view;

        public ClickRunnable(PhotoView view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (view.clickListener != null) view.clickListener.onClick(view);
        }
    }
}
