// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper), which no registry serves.
// A small working replacement with only the members the app calls: it shows an image, keeps a fixed crop aspect
// ratio (the largest centred area of that ratio), loads a picked Uri off the main thread and delivers the cropped
// bitmap to a listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

  /** Receives the result of {@link #getCroppedImageAsync()}. */
  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /** The outcome of a crop: the cropped bitmap (null when there was nothing to crop). */
  public static class CropResult {
    private final Bitmap bitmap;

    CropResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }
  }

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Bitmap sourceBitmap;
  private int aspectRatioX = 1;
  private int aspectRatioY = 1;
  private boolean fixAspectRatio;
  private OnCropImageCompleteListener cropImageCompleteListener;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER_CROP);
  }

  /** Fixes the crop area to aspectRatioX:aspectRatioY. */
  public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
    if (aspectRatioX <= 0 || aspectRatioY <= 0) {
      throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
    }
    this.aspectRatioX = aspectRatioX;
    this.aspectRatioY = aspectRatioY;
    this.fixAspectRatio = true;
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    this.cropImageCompleteListener = listener;
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    sourceBitmap = bitmap;
    super.setImageBitmap(bitmap);
  }

  /** Decodes the image at uri on a background thread, then shows it. */
  public void setImageUriAsync(final Uri uri) {
    if (uri == null) {
      return;
    }
    final Context context = getContext().getApplicationContext();
    new Thread(() -> {
      Bitmap decoded = null;
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        decoded = in == null ? null : BitmapFactory.decodeStream(in);
      } catch (Exception ignored) {
        // An unreadable image leaves the current one in place.
      }
      final Bitmap result = decoded;
      if (result != null) {
        mainHandler.post(() -> setImageBitmap(result));
      }
    }, "CropImageView-load").start();
  }

  /** Crops the shown image on a background thread and reports the result to the listener. */
  public void getCroppedImageAsync() {
    final Bitmap source = sourceBitmap;
    new Thread(() -> {
      final CropResult result = new CropResult(source == null ? null : crop(source));
      mainHandler.post(() -> {
        if (cropImageCompleteListener != null) {
          cropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
        }
      });
    }, "CropImageView-crop").start();
  }

  private Bitmap crop(Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();
    if (!fixAspectRatio) {
      return Bitmap.createBitmap(source, 0, 0, width, height);
    }
    // The largest centred rectangle with the fixed aspect ratio.
    int cropWidth = width;
    int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
    if (cropHeight > height) {
      cropHeight = height;
      cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
    }
    int left = (width - cropWidth) / 2;
    int top = (height - cropHeight) / 2;
    return Bitmap.createBitmap(source, left, top, Math.max(1, cropWidth), Math.max(1, cropHeight));
  }
}
