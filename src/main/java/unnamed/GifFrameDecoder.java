package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

/**
 * Reads frames and metadata from a GIF through the handle taken from the source.
 */
public class GifFrameDecoder {

    public final GifInfoHandle gifHandle;

    public GifFrameDecoder(@NonNull GifSource source) throws IOException {
        this(source, null);
    }

    public GifFrameDecoder(@NonNull GifSource source, @Nullable GifDecodeOptions options) throws IOException {
        gifHandle = source.getInfoHandle();
        // Options are applied at construction, before any frame is read; null applies nothing.
        if (options != null) {
            gifHandle.a(options.flags, options.sampleSize);
        }
    }


    public void getFrame(@IntRange(from = 0, to = Integer.MAX_VALUE) int stride, @NonNull Bitmap bitmap) {
        // Runs before the handle touches the bitmap, so a recycled or undersized bitmap fails here
        // with IllegalArgumentException.
        checkBitmap(bitmap);
        gifHandle.a(stride, bitmap);
        return;
    }

    public void getFrameCopy(@IntRange(from = 0, to = Integer.MAX_VALUE) int stride, @NonNull Bitmap bitmap) {
        checkBitmap(bitmap);
        gifHandle.b(stride, bitmap);
        return;
    }

    // The bitmap must be alive and at least as large as the GIF
    private void checkBitmap(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is recycled");
        }
        // Compares with the same values getWidth and getHeight return. Larger bitmaps pass: for a
        // 100x80 GIF, 120x80 is accepted but 99x80 is not.
        if (bitmap.getWidth() < gifHandle.n() || bitmap.getHeight() < gifHandle.g()) {
            throw new IllegalArgumentException("Bitmap ia too small, size must be greater than or equal to GIF size");
        }
    }

    public long getDuration() {
        return gifHandle.m();
    }

    public long getCurrentPosition() {
        return gifHandle.a();
    }

    public String getComment() {
        return gifHandle.b();
    }

    public int getLoopCount() {
        return gifHandle.f();
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return gifHandle.a(index);
    }

    public int getHeight() {
        return gifHandle.g();
    }

    public int getWidth() {
        return gifHandle.n();
    }

    public int getInputSourceByteCount() {
        return gifHandle.h();
    }

    public int getNumberOfFrames() {
        return gifHandle.k();
    }


    /**
     * Needs more than one frame and a duration above zero, whatever the loop count (0 loops
     * forever).
     */
    public boolean isAnimated() {
        return getNumberOfFrames() > 1 && getDuration() > 0;
    }

    public void recycle() {
        gifHandle.t();
    }

}
