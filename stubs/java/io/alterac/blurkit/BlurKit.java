// Stand-in for BlurKit (io.alterac.blurkit), which no registry serves. It keeps the library's
// entry points that the app calls (init, getInstance); the app blurs with RenderScript itself.
package io.alterac.blurkit;

import android.content.Context;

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
}
