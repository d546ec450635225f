/*
 * Keeps a GIF's bytes as given, without copying them. Each getInfoHandle call opens a new
 * GifInfoHandle over the same array.
 */
package unnamed;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

/**
 * A GIF given as its bytes.
 */
public class GifSource {

    public final byte[] bytes;

    public GifSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public GifInfoHandle getInfoHandle() throws IOException {
        return new GifInfoHandle(bytes);
    }
}
