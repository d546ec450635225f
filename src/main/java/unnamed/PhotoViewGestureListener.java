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

        photoView.g
                (photoView).b();

        // Centre of the h rectangle. For example, left 100 and width 400 give x 300.
        float x = photoView.h(photoView).left
                + photoView.h(photoView).width() / 2;
        float y = photoView.h(photoView).top
                + photoView.h(photoView).height() / 2;
        photoView.o(photoView).set(x, y);
        photoView.p(photoView).set(x, y);

        photoView.a(photoView, 0);

        photoView.b(photoView, 0);
        float fromScale, toScale;
        // When q is true the target scale is 1. Otherwise it is r's value, and o moves to the tap
        // point so the later postScale pivots there.
        if (photoView.q(photoView)) {
            fromScale = photoView.D(photoView);
            toScale = 1;
        } else {
            fromScale = photoView.D(photoView);
            toScale = photoView.r(photoView);
            // 更新双击点中心
            photoView.o(photoView).set(e.getX(), e.getY());
        }

        // The matrix is rebuilt from reset, and post operations apply in call order. Moving a step
        // changes the result: the rotation pivots on p, the scale on o.
        photoView.s
                (photoView).reset();
        //向左平移的宽度+向上平移的高度（向左向上是负值）
        photoView.s(photoView).postTranslate(-photoView.t
                (photoView).left, -photoView.t(photoView).top);
        //平移至中心点
        photoView.s(photoView).postTranslate(photoView.p
                (photoView).x, photoView.p(photoView).y);
        //平移至背景中心点
        photoView.s(photoView).postTranslate(-photoView.v
                (photoView), -photoView.w(photoView));
        //旋转至指定角度
        photoView.s(photoView).postRotate(photoView.l
                (photoView), photoView.p(photoView).x, photoView.p(photoView).y);
        //按照指定的缩放比缩放
        photoView.s(photoView).postScale(toScale, toScale,
                photoView.o(photoView).x, photoView.o(photoView).y);
        //多次缩放后移动到上一次保存的移动点，使图片保持在中心点
        photoView.s(photoView).postTranslate(photoView.j(photoView),
                photoView.n(photoView));

        photoView.s(photoView).mapRect(photoView.x(photoView),
                photoView.t(photoView));
        photoView.a(photoView, photoView.x(photoView));
        photoView.c(photoView, !photoView.q(photoView));
        photoView.g(photoView).b(fromScale, toScale);
        photoView.g(photoView).a();
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Clears the three flags and cancels the runnable that onSingleTapUp posted.
        photoView.d(photoView, false);
        photoView.a(photoView, false);
        photoView.b(photoView, false);
        photoView.removeCallbacks(photoView.d(photoView));
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (photoView.G(photoView) != null) {
            photoView.G(photoView).onLongClick(photoView);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        // Delayed 250 ms. Because onDown removes the same runnable, a new touch within that time
        // cancels it.
        photoView.postDelayed(photoView.d(photoView), 250);

        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {

        // No fling while c is set, while neither e nor f is set, or while g's a flag is set.
        if (photoView.c(photoView))
            return false;

        if (!photoView.e(photoView) && !photoView.f(photoView))
            return false;

        if (photoView.g(photoView).a)
            return false;
        float vX = velocityX, vY = velocityY;
        // On each axis the velocity is zeroed once the rounded edge of h reaches i's edge. The
        // left or top check wins because of the else-if.
        if (Math.round(photoView.h(photoView).left) >= photoView.i(photoView).left)
            vX = 0;
        else if (Math.round(photoView.h(photoView).right) <= photoView.i(photoView).right)
            vX = 0;
        if (Math.round(photoView.h(photoView).top) >= photoView.i(photoView).top)
            vY = 0;
        else if (Math.round(photoView.h(photoView).bottom) <= photoView
                .i(photoView).bottom)
            vY = 0;
        // Snaps to the nearest multiple of 90. For example, 130 gives 90, 140 gives 180, and -140
        // gives -180.
        if (photoView.b(photoView) || photoView.l(photoView) % 90 != 0.0f) {
            float toAngle = (int) (photoView.l(photoView) / 90) * 90;
            float mode = photoView.l(photoView) % 90;
            if (mode > 45) {
                toAngle += 90;
            } else if (mode < -45) {

                toAngle -= 90;
            }
            photoView.g(photoView).a(
                    (int) photoView.l(photoView), (int) toAngle);
            photoView.b(photoView, toAngle);
        }
        photoView.a
                (photoView, photoView.h(photoView));
        photoView.g(photoView).a(vX, vY);
        photoView.g(photoView).a();

        // SimpleOnGestureListener returns false here, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (photoView.g(photoView).a) {
            photoView.g(photoView).b();
        }
        //向左为+，向右为-
        if (photoView.a(distanceX)) {// 判断是否能左右移动
            if (distanceX < 0
                    && photoView.h(photoView).left - distanceX > photoView.i(photoView).left) {
                distanceX = photoView.h(photoView).left;
            }
            // Clamps so the right edge stops at i's right. For example, right 1100, bound 1080 and
            // distance 50 give 20.
            if (distanceX > 0
                    && photoView.h(photoView).right - distanceX < photoView.i(photoView).right) {
                distanceX = photoView.h(photoView).right
                        - photoView.i(photoView).right;
            }
            // Scroll distances are previous minus current position, so the content moves by the
            // negated distance.
            photoView.u(photoView).postTranslate(-distanceX, 0);
            // The value passed is cast to int, so fractions are dropped each step. For example,
            // 10.0 - 2.7 gives 7.
            photoView.a(photoView,
                    (int) (photoView.j(photoView) - distanceX));
        } else if (photoView.e(photoView) || photoView.c(photoView)
                || photoView.H(photoView)) {

            photoView.k(photoView);
            // The distance is recomputed from the overshoot past m's edge only when c is false.
            if (photoView.c(photoView) == false) {
                if (distanceX < 0
                        && photoView.h(photoView).left - distanceX > photoView.m(photoView).left) {
                    distanceX = photoView
                            .a(
                                    photoView,
                                    photoView
                                            .h(photoView).left
                                            - photoView
                                            .m(
                                                    photoView).left,
                                    distanceX
                            );
                }
                if (distanceX > 0
                        && photoView.h(photoView).right - distanceX < photoView.m(photoView).right) {
                    distanceX = photoView
                            .a(
                                    photoView,
                                    photoView
                                            .h(photoView).right
                                            - photoView
                                            .m(
                                                    photoView).right, distanceX

                            );
                }
            }
            photoView
                    .a(photoView,
                            (int) (photoView.j(photoView) - distanceX));
            photoView.u(photoView).postTranslate(-distanceX, 0);
            photoView.d(photoView, true);
        }
        // The vertical handling mirrors the horizontal branch above, using top, bottom and n.
        if (photoView.b(distanceY)) {// 判断是否能向上下移动
            if (distanceY < 0
                    && photoView.h(photoView).top - distanceY > photoView.i(photoView).top) {
                distanceY = photoView.h(photoView).top;
            }
            if (distanceY > 0
                    && photoView.h(photoView).bottom - distanceY < photoView.i(photoView).bottom) {
                distanceY = photoView.h(photoView).bottom
                        - photoView.i(photoView).bottom;
            }
            photoView.u(photoView).postTranslate(0, -distanceY);
            photoView.b(photoView,
                    (int) (photoView
                            .n(photoView) - distanceY));

        } else if (photoView.f(photoView)
                || photoView.H(photoView)
                || photoView.c(photoView)) {

            photoView.k(photoView);
            if (photoView
                    .c(photoView) == false) {
                if (distanceY < 0
                        && photoView.h(
                        photoView).top - distanceY > photoView
                        .m(photoView).top) {
                    distanceY = photoView
                            .b(
                                    photoView,
                                    photoView.h(photoView).top
                                            - photoView
                                            .m(
                                                    photoView).top,
                                    distanceY
                            );
                }
                if (distanceY > 0
                        && photoView.h(
                        photoView).bottom - distanceY < photoView
                        .m(photoView).bottom) {
                    distanceY = photoView
                            .b(
                                    photoView,
                                    photoView.h(photoView).bottom
                                            - photoView
                                            .m(
                                                    photoView).bottom,
                                    distanceY

                            );
                }
            }
            photoView.u(photoView)
                    .postTranslate(0, -distanceY);
            photoView.b(photoView,
                    (int) (photoView
                            .n(photoView) - distanceY));

            photoView.d(photoView, true);
        }
        photoView.E(photoView);

        // Returns true so the detector treats every scroll as consumed.
        return true;
    }
}
