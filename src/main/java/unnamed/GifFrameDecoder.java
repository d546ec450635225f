/*
 * Reads frames and metadata of a GIF through one GifInfoHandle taken from the given source, with
 * optional decode options applied once at construction. Frame reads first check that the target
 * bitmap is usable and large enough, then let the handle draw into it. The metadata getters all
 * forward to the same handle, and recycle releases it, so recycle belongs after every other call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifFrameDecoder {

    public final GifInfoHandle gifHandle;

    public GifFrameDecoder(@NonNull GifSource source) throws IOException {
        this(source, null);
    }

    /**
     * Null options leave the handle's defaults untouched; otherwise flags and sample size are set
     * before any frame is read.
     */
    public GifFrameDecoder(@NonNull GifSource source, @Nullable GifDecodeOptions options) throws IOException {
        gifHandle = source.getInfoHandle();
        if (options != null) {
            gifHandle.setOptions(options.flags, options.sampleSize);
        }
    }


    /**
     * The IntRange annotations are lint hints only; no index check happens at run time here.
     * getFrame goes through the handle's seekToFrame, while getFrameCopy below uses drawFrame.
     */
    public void getFrame(@IntRange(from = 0, to = Integer.MAX_VALUE) int frameIndex, @NonNull Bitmap bitmap) {
        checkBitmap(bitmap);
        gifHandle.seekToFrame(frameIndex, bitmap);
    }

    public void getFrameCopy(@IntRange(from = 0, to = Integer.MAX_VALUE) int frameIndex, @NonNull Bitmap bitmap) {
        checkBitmap(bitmap);
        gifHandle.drawFrame(frameIndex, bitmap);
    }

    // The bitmap must be alive and at least as large as the GIF
    private void checkBitmap(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is recycled");
        }
        // For a 200x100 GIF, a 200x99 bitmap is rejected, while a 300x100 one passes.
        if (bitmap.getWidth() < gifHandle.getWidth() || bitmap.getHeight() < gifHandle.getHeight()) {
            throw new IllegalArgumentException("Bitmap ia too small, size must be greater than or equal to GIF size");
        }
    }

    public long getDuration() {
        return gifHandle.getDuration();
    }

    public long getCurrentPosition() {
        return gifHandle.getCurrentPosition();
    }

    public String getComment() {
        return gifHandle.getComment();
    }

    public int getLoopCount() {
        return gifHandle.getLoopCount();
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return gifHandle.getFrameDuration(index);
    }

    public int getHeight() {
        return gifHandle.getHeight();
    }

    public int getWidth() {
        return gifHandle.getWidth();
    }

    public int getInputSourceByteCount() {
        return gifHandle.getInputSourceByteCount();
    }

    public int getNumberOfFrames() {
        return gifHandle.getNumberOfFrames();
    }


    /**
     * Needs more than one frame and a duration above zero, whatever the loop count (0 loops
     * forever).
     */
    public boolean isAnimated() {
        return getNumberOfFrames() > 1 && getDuration() > 0;
    }

    public void recycle() {
        gifHandle.recycle();
    }

}
