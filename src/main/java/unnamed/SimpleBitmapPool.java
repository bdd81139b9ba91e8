/*
 * Pools nothing: each get allocates a new Bitmap and each put recycles the given one, so the trim
 * and clear calls have nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapPool {
  @Override
  public final void trimMemory(int level) {}

  @Override
  public final void clearMemory() {}

  @Override
  public final Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void put(Bitmap bitmap) {
    // The bitmap's pixels are freed, so the caller must not draw it again.
    bitmap.recycle();
  }

  @Override
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }
}
