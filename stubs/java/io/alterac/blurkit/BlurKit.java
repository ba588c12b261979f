// Stand-in for BlurKit (io.alterac.blurkit), which no registry serves. It keeps the library's
// entry points that the app calls (init, getInstance, blur) and blurs on the CPU instead of with
// RenderScript, so it also runs on a JVM host.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurKit {

    private static BlurKit instance;

    private BlurKit() {
    }

    public static void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = new BlurKit();
    }

    public static BlurKit getInstance() {
        if (instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }
        return instance;
    }

    /**
     * Blurs the mutable bitmap in place with a box blur of the given radius (1 to 25), run once
     * horizontally and once vertically, and returns it.
     */
    public Bitmap blur(Bitmap src, int radius) {
        int r = Math.max(1, Math.min(radius, 25));
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        boxBlur(pixels, buffer, width, height, r, true);
        boxBlur(buffer, pixels, width, height, r, false);
        src.setPixels(pixels, 0, width, 0, 0, width, height);
        return src;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
            }
        }
    }
}
