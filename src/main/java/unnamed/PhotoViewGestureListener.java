package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bm.library.PhotoView;

/**
 * Handles double tap, tap, long press, fling and scroll for one PhotoView.
 */
public class PhotoViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoView photoView;

    public PhotoViewGestureListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        photoView.animator.stop();

        // Centre of the image rectangle. For example, left 100 and width 400 give x 300.
        float x = photoView.imageRect.left
                + photoView.imageRect.width() / 2;
        float y = photoView.imageRect.top
                + photoView.imageRect.height() / 2;
        photoView.scaleCenter.set(x, y);
        photoView.rotateCenter.set(x, y);

        photoView.translateX = 0;

        photoView.translateY = 0;
        float fromScale, toScale;
        // When zoomed in the target scale is 1. Otherwise it is the maximum scale, and the scale
        // centre moves to the tap point so the later postScale pivots there.
        if (photoView.zoomedIn) {
            fromScale = photoView.scale;
            toScale = 1;
        } else {
            fromScale = photoView.scale;
            toScale = photoView.maxScale;
            // 更新双击点中心
            photoView.scaleCenter.set(e.getX(), e.getY());
        }

        // The matrix is rebuilt from reset, and post operations apply in call order. Moving a step
        // changes the result: the rotation pivots on the rotate centre, the scale on the scale
        // centre.
        photoView.targetMatrix.reset();
        //向左平移的宽度+向上平移的高度（向左向上是负值）
        photoView.targetMatrix.postTranslate(-photoView.baseRect.left, -photoView.baseRect.top);
        //平移至中心点
        photoView.targetMatrix.postTranslate(photoView.rotateCenter.x, photoView.rotateCenter.y);
        //平移至背景中心点
        photoView.targetMatrix.postTranslate(-photoView.halfBaseWidth, -photoView.halfBaseHeight);
        //旋转至指定角度
        photoView.targetMatrix.postRotate(photoView.degrees, photoView.rotateCenter.x, photoView.rotateCenter.y);
        //按照指定的缩放比缩放
        photoView.targetMatrix.postScale(toScale, toScale,
                photoView.scaleCenter.x, photoView.scaleCenter.y);
        //多次缩放后移动到上一次保存的移动点，使图片保持在中心点
        photoView.targetMatrix.postTranslate(photoView.translateX,
                photoView.translateY);

        photoView.targetMatrix.mapRect(photoView.targetRect,
                photoView.baseRect);
        photoView.fixToRest(photoView.targetRect);
        photoView.zoomedIn = !photoView.zoomedIn;
        photoView.animator.withScale(fromScale, toScale);
        photoView.animator.start();
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Clears the three flags and cancels the click runnable that onSingleTapUp posted.
        photoView.overTranslated = false;
        photoView.multiTouch = false;
        photoView.rotating = false;
        photoView.removeCallbacks(photoView.clickRunnable);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (photoView.longClickListener != null) {
            photoView.longClickListener.onLongClick(photoView);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        // Delayed 250 ms. Because onDown removes the same runnable, a new touch within that time
        // cancels it.
        photoView.postDelayed(photoView.clickRunnable, 250);

        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {

        // No fling during a multi-touch, while the image is neither wider nor taller than the view,
        // or while the animator is running.
        if (photoView.multiTouch)
            return false;

        if (!photoView.isImageWider() && !photoView.isImageTaller())
            return false;

        if (photoView.animator.running)
            return false;
        float vX = velocityX, vY = velocityY;
        // On each axis the velocity is zeroed once the rounded edge of the image reaches the
        // view's edge. The left or top check wins because of the else-if.
        if (Math.round(photoView.imageRect.left) >= photoView.widgetRect.left)
            vX = 0;
        else if (Math.round(photoView.imageRect.right) <= photoView.widgetRect.right)
            vX = 0;
        if (Math.round(photoView.imageRect.top) >= photoView.widgetRect.top)
            vY = 0;
        else if (Math.round(photoView.imageRect.bottom) <= photoView.widgetRect.bottom)
            vY = 0;
        // Snaps to the nearest multiple of 90. For example, 130 gives 90, 140 gives 180, and -140
        // gives -180.
        if (photoView.rotating || photoView.degrees % 90 != 0.0f) {
            float toAngle = (int) (photoView.degrees / 90) * 90;
            float mode = photoView.degrees % 90;
            if (mode > 45) {
                toAngle += 90;
            } else if (mode < -45) {

                toAngle -= 90;
            }
            photoView.animator.withRotate(
                    (int) photoView.degrees, (int) toAngle);
            photoView.degrees = toAngle;
        }
        photoView.fixToRest(photoView.imageRect);
        photoView.animator.withFling(vX, vY);
        photoView.animator.start();

        // SimpleOnGestureListener returns false here, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (photoView.animator.running) {
            photoView.animator.stop();
        }
        //向左为+，向右为-
        if (photoView.canScrollX(distanceX)) {// 判断是否能左右移动
            if (distanceX < 0
                    && photoView.imageRect.left - distanceX > photoView.widgetRect.left) {
                distanceX = photoView.imageRect.left;
            }
            // Clamps so the right edge stops at the view's right. For example, right 1100, bound
            // 1080 and distance 50 give 20.
            if (distanceX > 0
                    && photoView.imageRect.right - distanceX < photoView.widgetRect.right) {
                distanceX = photoView.imageRect.right
                        - photoView.widgetRect.right;
            }
            // Scroll distances are previous minus current position, so the content moves by the
            // negated distance.
            photoView.userMatrix.postTranslate(-distanceX, 0);
            // The value is cast to int, so fractions are dropped each step. For example, 10.0 -
            // 2.7 gives 7.
            photoView.translateX = (int) (photoView.translateX - distanceX);
        } else if (photoView.isImageWider() || photoView.multiTouch
                || photoView.overTranslated) {

            photoView.updateRestRect();
            // The distance is recomputed from the overshoot past the rest rectangle's edge only
            // when not multi-touch.
            if (photoView.multiTouch == false) {
                if (distanceX < 0
                        && photoView.imageRect.left - distanceX > photoView.restRect.left) {
                    distanceX = photoView.resistX(
                            photoView.imageRect.left - photoView.restRect.left, distanceX);
                }
                if (distanceX > 0
                        && photoView.imageRect.right - distanceX < photoView.restRect.right) {
                    distanceX = photoView.resistX(
                            photoView.imageRect.right - photoView.restRect.right, distanceX);
                }
            }
            photoView.translateX = (int) (photoView.translateX - distanceX);
            photoView.userMatrix.postTranslate(-distanceX, 0);
            photoView.overTranslated = true;
        }
        // The vertical handling mirrors the horizontal branch above, using top, bottom and
        // translateY.
        if (photoView.canScrollY(distanceY)) {// 判断是否能向上下移动
            if (distanceY < 0
                    && photoView.imageRect.top - distanceY > photoView.widgetRect.top) {
                distanceY = photoView.imageRect.top;
            }
            if (distanceY > 0
                    && photoView.imageRect.bottom - distanceY < photoView.widgetRect.bottom) {
                distanceY = photoView.imageRect.bottom
                        - photoView.widgetRect.bottom;
            }
            photoView.userMatrix.postTranslate(0, -distanceY);
            photoView.translateY = (int) (photoView.translateY - distanceY);

        } else if (photoView.isImageTaller()
                || photoView.overTranslated
                || photoView.multiTouch) {

            photoView.updateRestRect();
            if (photoView.multiTouch == false) {
                if (distanceY < 0
                        && photoView.imageRect.top - distanceY > photoView.restRect.top) {
                    distanceY = photoView.resistY(
                            photoView.imageRect.top - photoView.restRect.top, distanceY);
                }
                if (distanceY > 0
                        && photoView.imageRect.bottom - distanceY < photoView.restRect.bottom) {
                    distanceY = photoView.resistY(
                            photoView.imageRect.bottom - photoView.restRect.bottom, distanceY);
                }
            }
            photoView.userMatrix.postTranslate(0, -distanceY);
            photoView.translateY = (int) (photoView.translateY - distanceY);

            photoView.overTranslated = true;
        }
        photoView.applyUserMatrix();

        // Returns true so the detector treats every scroll as consumed.
        return true;
    }
}
