package unnamed;

/**
 * Decoding options: flags (1: opaque) and the sample size that divides the GIF's size.
 */
public class GifDecodeOptions {
    public int flags;
    public int sampleSize = 1;
}
