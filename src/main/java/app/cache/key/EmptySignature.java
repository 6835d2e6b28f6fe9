package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * Single shared instance. updateDiskCacheKey writes no bytes, so it leaves any digest unchanged.
 */
public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
