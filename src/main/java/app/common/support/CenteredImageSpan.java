/*
 * Draws an image span with its drawable vertically centred in the line. getSize sets the line
 * height during layout, splitting the drawable's height around a point a quarter of the font
 * height above the baseline. draw then positions the drawable within the top-to-bottom band it is
 * given.
 */
package app.common.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

// Image span drawn vertically centred within the line.
public class CenteredImageSpan extends ImageSpan {
  public CenteredImageSpan(Context context, Bitmap bitmap) {
    super(context, bitmap);
  }
  
  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable drawable = getDrawable();
    // save and restore keep the translation from affecting whatever the canvas draws next.
    canvas.save();
    // With top 0, bottom 60 and a drawable bottom of 40, transY is (60 - 0 - 40) / 2 + 0 = 10, so
    // the image sits 10 pixels down.
    int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
    canvas.translate(x, transY);
    drawable.draw(canvas);
    canvas.restore();
  }
  
  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    Drawable drawable = getDrawable();
    Rect rect = drawable.getBounds();
    if (fontMetricsInt != null) {
      Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
      int fontHeight = fmi.bottom - fmi.top;
      int drHeight = rect.bottom - rect.top;
      // A 40-pixel drawable with a 32-pixel font gives 20 - 8 = 12 below the baseline and 20 + 8 =
      // 28 above it, 40 in all.
      int distToDrawBottom = drHeight / 2 - fontHeight / 4;
      int distToDrawTop = drHeight / 2 + fontHeight / 4;
      fontMetricsInt.top = -distToDrawTop;
      fontMetricsInt.bottom = distToDrawBottom;
      fontMetricsInt.ascent = -distToDrawTop;
      fontMetricsInt.descent = distToDrawBottom;
    }
    // The width reported is the right edge of the drawable's bounds.
    return rect.right;
  }
}
