/*
 * Turns the canvas's ARGB ints into a zlib stream and back. compress writes each int as four
 * big-endian bytes, alpha first, and deflates them at best compression; decompress inflates into a
 * buffer sized for the expected pixel count and rebuilds the ints.
 */
package me.darth.darthchameleon.paint;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** zlib (de)compression of the canvas ARGB <-> big-endian byte array. */
public final class PaintSnapshot {
    private PaintSnapshot() {
    }

    public static byte[] compress(int[] pixels) {
        byte[] raw = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int j = i * 4;
            raw[j] = (byte) (p >>> 24);
            raw[j + 1] = (byte) (p >>> 16);
            raw[j + 2] = (byte) (p >>> 8);
            raw[j + 3] = (byte) p;
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        // The starting capacity is a quarter of the raw size, and the stream grows past it as
        // needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length / 4);
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        // end frees the deflater's native zlib memory.
        deflater.end();
        return out.toByteArray();
    }

    public static int[] decompress(byte[] compressed, int pixelCount) {
        byte[] raw = new byte[pixelCount * 4];
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        try {
            int offset = 0;
            // Stops once the buffer is full, the stream ends or inflate returns 0 because it needs
            // more input; a short stream leaves the trailing bytes zero, which decode as
            // transparent pixels, and data past the buffer is ignored.
            while (offset < raw.length && !inflater.finished()) {
                int n = inflater.inflate(raw, offset, raw.length - offset);
                if (n == 0) {
                    break;
                }
                offset += n;
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("corrupt paint snapshot", e);
        } finally {
            inflater.end();
        }
        int[] pixels = new int[pixelCount];
        for (int i = 0; i < pixelCount; i++) {
            int j = i * 4;
            pixels[i] = ((raw[j] & 0xFF) << 24)
                    | ((raw[j + 1] & 0xFF) << 16)
                    | ((raw[j + 2] & 0xFF) << 8)
                    | (raw[j + 3] & 0xFF);
        }
        return pixels;
    }
}
