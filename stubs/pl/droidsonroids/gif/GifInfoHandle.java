/*
 * Stand-in for android-gif-drawable's native GIF handle, whose served builds have none of the
 * members GifFrameDecoder calls: decodes the GIF's bytes with javax.imageio into whole frames and
 * gives exactly those members.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

public class GifInfoHandle {

    public static final int FLAG_OPAQUE = 1;

    public final int byteCount;
    public final int width, height;
    public final int[] durations;
    public int[][] frames;
    public int loopCount = 1;
    public String comment;
    public int sampleSize = 1;
    public boolean opaque;
    public int currentFrame;

    /**
     * Decodes and composites every frame up front with javax.imageio and keeps each as a
     * whole-picture ARGB array in memory, unlike android-gif-drawable, whose handle decodes frames
     * on demand in native code.
     */
    public GifInfoHandle(byte[] bytes) throws IOException {
        byteCount = bytes.length;
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        ImageReader reader = readers.next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(bytes)));
        IIOMetadataNode screen = child((IIOMetadataNode) reader.getStreamMetadata()
                .getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
        width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
        height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
        int count = reader.getNumImages(true);
        durations = new int[count];
        frames = new int[count][];
        // Frames are drawn in turn on one canvas at their offsets, so each is the whole picture.
        BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = canvas.createGraphics();
        for (int i = 0; i < count; i++) {
            BufferedImage image = reader.read(i);
            IIOMetadataNode meta = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            IIOMetadataNode descriptor = child(meta, "ImageDescriptor");
            int left = Integer.parseInt(descriptor.getAttribute("imageLeftPosition"));
            int top = Integer.parseInt(descriptor.getAttribute("imageTopPosition"));
            graphics.drawImage(image, left, top, null);
            frames[i] = canvas.getRGB(0, 0, width, height, null, 0, width);
            IIOMetadataNode control = child(meta, "GraphicControlExtension");
            if (control != null) {
                durations[i] = Integer.parseInt(control.getAttribute("delayTime")) * 10;
                if ("restoreToBackgroundColor".equals(control.getAttribute("disposalMethod"))) {
                    graphics.setComposite(AlphaComposite.Clear);
                    graphics.fillRect(left, top, image.getWidth(), image.getHeight());
                    graphics.setComposite(AlphaComposite.SrcOver);
                }
            }
            readExtensions(meta);
        }
        graphics.dispose();
        reader.dispose();
    }

    private void readExtensions(IIOMetadataNode meta) {
        IIOMetadataNode comments = child(meta, "CommentExtensions");
        if (comment == null && comments != null && comments.getLength() > 0) {
            comment = ((IIOMetadataNode) comments.item(0)).getAttribute("value");
        }
        IIOMetadataNode applications = child(meta, "ApplicationExtensions");
        for (int i = 0; applications != null && i < applications.getLength(); i++) {
            IIOMetadataNode application = (IIOMetadataNode) applications.item(i);
            byte[] data = (byte[]) application.getUserObject();
            if ("NETSCAPE".equals(application.getAttribute("applicationID")) && data != null && data.length >= 3) {
                loopCount = (data[1] & 0xFF) | (data[2] & 0xFF) << 8;
            }
        }
    }

    private static IIOMetadataNode child(IIOMetadataNode node, String name) {
        for (int i = 0; i < node.getLength(); i++) {
            if (node.item(i).getNodeName().equals(name)) return (IIOMetadataNode) node.item(i);
        }
        return null;
    }

    /**
     * Options: flags (FLAG_OPAQUE drops transparency) and the sample size dividing the size.
     */
    public void setOptions(int flags, int sampleSize) {
        this.opaque = (flags & FLAG_OPAQUE) != 0;
        this.sampleSize = Math.max(1, sampleSize);
    }

    /**
     * Draws frame n into the bitmap and makes it the current one.
     */
    public void seekToFrame(int n, Bitmap bitmap) {
        drawFrame(n, bitmap);
        currentFrame = n;
    }

    /**
     * Draws frame n into the bitmap; the current frame stays.
     */
    public void drawFrame(int n, Bitmap bitmap) {
        if (frames == null) return;
        int w = getWidth(), h = getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = frames[n][y * sampleSize * width + x * sampleSize];
                pixels[y * w + x] = opaque ? argb | 0xFF000000 : argb;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public int getWidth() {
        return width / sampleSize;
    }

    public int getHeight() {
        return height / sampleSize;
    }

    public long getDuration() {
        long total = 0;
        for (int duration : durations) total += duration;
        return total;
    }

    /**
     * Where the current frame starts, in ms.
     */
    public long getCurrentPosition() {
        long position = 0;
        for (int i = 0; i < currentFrame; i++) position += durations[i];
        return position;
    }

    public String getComment() {
        return comment;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getFrameDuration(int index) {
        return durations[index];
    }

    public int getInputSourceByteCount() {
        return byteCount;
    }

    public int getNumberOfFrames() {
        return durations.length;
    }

    /**
     * Only drops the frame arrays, after which drawFrame leaves the bitmap untouched; the
     * library's recycle frees its native decoder instead.
     */
    public void recycle() {
        frames = null;
    }
}
