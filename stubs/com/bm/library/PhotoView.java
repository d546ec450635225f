/*
 * Stand-in for the zoomable PhotoView library, which no registry serves: an ImageView that feeds
 * its touches to a GestureDetector with PhotoViewGestureListener and holds exactly the state and
 * methods that listener uses. Its animator applies each target at once and sets the image matrix.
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
        applyUserMatrix();
        updateRestRect();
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
    public boolean canScrollX(float distanceX) {
        if (imageRect.width() <= widgetRect.width()) return false;
        if (distanceX < 0) return Math.round(imageRect.left) < widgetRect.left;
        return Math.round(imageRect.right) > widgetRect.right;
    }

    public boolean canScrollY(float distanceY) {
        if (imageRect.height() <= widgetRect.height()) return false;
        if (distanceY < 0) return Math.round(imageRect.top) < widgetRect.top;
        return Math.round(imageRect.bottom) > widgetRect.bottom;
    }

    public boolean isImageWider() {
        return imageRect.width() > widgetRect.width();
    }

    public boolean isImageTaller() {
        return imageRect.height() > widgetRect.height();
    }

    /**
     * Where the image comes to rest: against the view's edges on an axis where it is larger,
     * centred where it is smaller.
     */
    public void updateRestRect() {
        RectF image = imageRect, widget = widgetRect;
        float halfWidth = Math.min(image.width(), widget.width()) / 2, halfHeight = Math.min(image.height(), widget.height()) / 2;
        restRect.set(widget.centerX() - halfWidth, widget.centerY() - halfHeight, widget.centerX() + halfWidth, widget.centerY() + halfHeight);
    }

    /**
     * A drag past the resting edge by over moves less the further it goes.
     */
    public float resistX(float over, float distance) {
        return distance * Math.max(0, 1 - Math.abs(over) / widgetRect.width());
    }

    public float resistY(float over, float distance) {
        return distance * Math.max(0, 1 - Math.abs(over) / widgetRect.height());
    }

    /**
     * The move that brings the rect to rest, taken by the animator's next start.
     */
    public void fixToRest(RectF rect) {
        RectF widget = widgetRect;
        animator.fixX = rect.width() <= widget.width() ? widget.centerX() - rect.centerX()
                : rect.left > widget.left ? widget.left - rect.left : rect.right < widget.right ? widget.right - rect.right : 0;
        animator.fixY = rect.height() <= widget.height() ? widget.centerY() - rect.centerY()
                : rect.top > widget.top ? widget.top - rect.top : rect.bottom < widget.bottom ? widget.bottom - rect.bottom : 0;
    }

    /**
     * Shows the user's moves: sets the image matrix and the image's rect.
     */
    public void applyUserMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(userMatrix);
        setImageMatrix(matrix);
        userMatrix.mapRect(imageRect, baseRect);
    }

    /**
     * Takes the targets that the listener sets and applies them at once when started.
     */
    public static class Animator {
        public final PhotoView view;
        /**
         * True only while a start applies its targets.
         */
        public boolean running;
        public boolean scaling, rotatingTo, flinging;
        public float toScale, fixX, fixY, flingX, flingY;
        public int fromDegrees, toDegrees;

        public Animator(PhotoView view) {
            this.view = view;
        }

        public void start() {
            running = true;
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
                RectF image = view.imageRect, widget = view.widgetRect;
                move(flingX == 0 ? 0 : Math.max(widget.right - image.right, Math.min(widget.left - image.left, flingX * FLING_SECONDS)),
                        flingY == 0 ? 0 : Math.max(widget.bottom - image.bottom, Math.min(widget.top - image.top, flingY * FLING_SECONDS)));
            }
            stop();
        }

        private void move(float dx, float dy) {
            view.userMatrix.postTranslate(dx, dy);
            view.translateX += (int) dx;
            view.translateY += (int) dy;
            view.applyUserMatrix();
        }

        /**
         * Stops: drops every target.
         */
        public void stop() {
            running = scaling = rotatingTo = flinging = false;
            fixX = fixY = 0;
        }

        public void withFling(float velocityX, float velocityY) {
            flinging = true;
            flingX = velocityX;
            flingY = velocityY;
        }

        public void withRotate(int fromDegrees, int toDegrees) {
            rotatingTo = true;
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }

        public void withScale(float fromScale, float toScale) {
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
