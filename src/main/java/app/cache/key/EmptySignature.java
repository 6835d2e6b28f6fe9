package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import y2.f_2;

/**
 * Single shared instance. b writes no bytes, so it leaves any digest unchanged.
 */
public final class EmptySignature implements f_2 {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
