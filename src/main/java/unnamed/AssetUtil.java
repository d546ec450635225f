/*
 * Reads a bundled asset fully into memory and returns it as UTF-8 text. On any IOException it logs
 * the error and returns null.
 */
package unnamed;

import cn.jointly.primary.exam.base.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * The asset's text as UTF-8, or null when it can't be read.
     */
    public static String readAsset(String name) {
        try {
            // A missing asset makes open throw an IOException, which leads to the null result.
            InputStream in = AppContext.context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            // Decoding once at the end keeps multi-byte characters whole, even when they straddle
            // two 4096-byte chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.error("readAsset " + name, e);
            return null;
        }
    }
}
