/*
 * Compresses and decompresses byte arrays in the zlib format with java.util.zip's Deflater and
 * Inflater, draining output in 1024-byte chunks into a growing buffer, so decompress(compress(x))
 * gives back x.
 */
package air.com.religare.iPhone.websocket;

import air.com.religare.iPhone.utils.CgUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class CompressionUtils {
    private static final String TAG = CompressionUtils.class.getName();

    public static byte[] compress(byte[] data) throws IOException {
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);

        // Calling finish before the loop marks the input as complete, which is what lets
        // finished() turn true and end the loop.
        compresser.finish();
        byte[] buffer = new byte[1024];
        while (!compresser.finished()) {
            int count = compresser.deflate(buffer); // number of compressed bytes written to buffer
            bos.write(buffer, 0, count);
        }
        // end releases the deflater's native zlib memory at once.
        compresser.end();
        bos.close();
        byte[] compressedData = bos.toByteArray();
        CgUtils.showLog("WebSocket", "Compressed " + compressedData.length);
        return compressedData;
    }

    public static byte[] decompress(byte[] contentBytes) throws IOException, DataFormatException {
        // Empty input returns null, not an empty array.
        if (contentBytes.length > 0) {
            Inflater decompresser = new Inflater();
            decompresser.setInput(contentBytes);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(contentBytes.length);
            byte[] buffer = new byte[1024];
            // A DataFormatException from corrupt data is caught and printed here, so whatever was
            // inflated before it is returned instead of the exception.
            try {
                while (!decompresser.finished()) {
                    int count = decompresser.inflate(buffer);
                    // A zero count with needsInput means the input ran out before the end of the
                    // stream, and with needsDictionary a preset dictionary is required; breaking
                    // stops the loop from spinning forever.
                    if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                        break;
                    }
                    bos.write(buffer, 0, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bos.close();
            decompresser.end();
            return bos.toByteArray();
        }
        return null;
    }
}
