/*
 * Builds small two-frame GIFs in memory with the JDK ImageIO writer. Checks that GifFrameDecoder
 * reports their size, frame timing, loop count and comment, and draws frames into bitmaps. Also
 * checks that it scales by sample size and refuses bitmaps it can't draw into.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class GifFrameDecoderTest extends AppTestBase {

    /**
     * Fully opaque colors, so they compare equal to ARGB pixels read back from a bitmap.
     */
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    static IIOMetadataNode node(IIOMetadataNode parent, String name) {
        IIOMetadataNode node = new IIOMetadataNode(name);
        parent.appendChild(node);
        return node;
    }

    /**
     * A 4x2 GIF: a red frame of 100 ms, then a blue one of 200 ms; the first carries the loop
     * count and, when given, a comment.
     */
    static byte[] gif(int loops, String comment) throws IOException {
        // Sequence mode writes several frames into one file: prepareWriteSequence must come before
        // writeToSequence, and endWriteSequence after the last frame, to finish the stream.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageOutputStream out = ImageIO.createImageOutputStream(bytes);
        writer.setOutput(out);
        writer.prepareWriteSequence(null);
        int[] colors = {RED, BLUE};
        for (int i = 0; i < 2; i++) {
            BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
            // Fills all 8 pixels with the frame's color; the scan size of 4 is the row width.
            image.setRGB(0, 0, 4, 2, new int[]{colors[i], colors[i], colors[i], colors[i], colors[i], colors[i], colors[i], colors[i]}, 0, 4);
            IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            String format = meta.getNativeMetadataFormatName();
            // Edits the writer's default metadata as its native GIF tree and puts it back with
            // setFromTree.
            IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
            IIOMetadataNode control = node(root, "GraphicControlExtension");
            control.setAttribute("disposalMethod", "none");
            control.setAttribute("userInputFlag", "FALSE");
            control.setAttribute("transparentColorFlag", "FALSE");
            // GIF delays count hundredths of a second, so 10 and 20 give the 100 ms and 200 ms the
            // tests expect.
            control.setAttribute("delayTime", String.valueOf(10 * (i + 1)));
            control.setAttribute("transparentColorIndex", "0");
            if (i == 0) {
                // The NETSCAPE 2.0 application block carries the loop count: sub-block id 1, then
                // the count as a little-endian 16-bit number, of which only the low byte is set
                // here.
                IIOMetadataNode application = node(node(root, "ApplicationExtensions"), "ApplicationExtension");
                application.setAttribute("applicationID", "NETSCAPE");
                application.setAttribute("authenticationCode", "2.0");
                application.setUserObject(new byte[]{1, (byte) loops, 0});
                if (comment != null) node(node(root, "CommentExtensions"), "CommentExtension").setAttribute("value", comment);
            }
            meta.setFromTree(format, root);
            writer.writeToSequence(new IIOImage(image, null, meta), null);
        }
        writer.endWriteSequence();
        // Closing the image stream flushes its data into the byte array before it is read.
        out.close();
        return bytes.toByteArray();
    }

    @Test
    public void readsFramesAndMetadata() throws IOException {
        byte[] bytes = gif(3, "hi");
        GifFrameDecoder decoder = new GifFrameDecoder(new GifSource(bytes));
        assertEquals(4, decoder.getWidth());
        assertEquals(2, decoder.getHeight());
        assertEquals(2, decoder.getNumberOfFrames());
        // Delays of 100 and 200 ms add up to a 300 ms total.
        assertEquals(100, decoder.getFrameDuration(0));
        assertEquals(200, decoder.getFrameDuration(1));
        assertEquals(300, decoder.getDuration());
        assertEquals(3, decoder.getLoopCount());
        assertEquals("hi", decoder.getComment());
        assertEquals(bytes.length, decoder.getInputSourceByteCount());
        assertTrue(decoder.isAnimated());

        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        // Drawing frame 1 moves the position to that frame's start time: 100 ms, the length of
        // frame 0.
        decoder.getFrame(1, bitmap);
        assertEquals(BLUE, bitmap.getPixel(3, 1));
        assertEquals(100, decoder.getCurrentPosition());
        // getFrameCopy draws frame 0 without moving the position, which stays at 100.
        decoder.getFrameCopy(0, bitmap);
        assertEquals(RED, bitmap.getPixel(3, 1));
        assertEquals(100, decoder.getCurrentPosition());
    }

    @Test
    public void loopCountZeroIsAnimatedAndSampleSizeHalves() throws IOException {
        GifDecodeOptions options = new GifDecodeOptions();
        // A sample size of 2 halves each side, so 4x2 becomes 2x1, and the scaled pixel is still
        // red.
        options.sampleSize = 2;
        GifFrameDecoder decoder = new GifFrameDecoder(new GifSource(gif(0, null)), options);
        assertTrue(decoder.isAnimated());
        assertNull(decoder.getComment());
        assertEquals(2, decoder.getWidth());
        assertEquals(1, decoder.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        decoder.getFrame(0, bitmap);
        assertEquals(RED, bitmap.getPixel(1, 0));
    }

    @Test
    public void recycledOrSmallBitmapsAreRefused() throws IOException {
        GifFrameDecoder decoder = new GifFrameDecoder(new GifSource(gif(1, null)));
        Bitmap small = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        Bitmap recycled = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        // The 3x2 bitmap is one column short of the 4x2 GIF; the recycled one is the right size
        // but fails the recycled check.
        String[] messages = {"Bitmap ia too small, size must be greater than or equal to GIF size", "Bitmap is recycled"};
        Bitmap[] bitmaps = {small, recycled};
        for (int i = 0; i < 2; i++) {
            try {
                decoder.getFrame(0, bitmaps[i]);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals(messages[i], e.getMessage());
            }
        }
    }
}
