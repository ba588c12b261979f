// Stand-in for the RTC engine's watermark placement (io.agora.rtc.video.WatermarkOptions).
package io.agora.rtc.video;

/**
 * The SDK's class also has visibleInPreview, true by default.
 */
public class WatermarkOptions {

    public static class Rectangle {
        public int x;
        public int y;
        public int width;
        public int height;

        public Rectangle(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public Rectangle positionInPortraitMode = new Rectangle(0, 0, 0, 0);
    public Rectangle positionInLandscapeMode = new Rectangle(0, 0, 0, 0);
}
