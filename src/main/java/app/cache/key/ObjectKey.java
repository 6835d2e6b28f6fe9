package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import u3.j_2;

import y2.f_2;

/**
 * equals and hashCode both delegate to object, so they always agree with each other.
 */
public final class ObjectKey implements f_2 {
  public final Object object;

  public ObjectKey(@NonNull Object object) {
    j_2.b(object);
    this.object = object;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // The digest comes from toString, so equal objects need identical toString output to digest
    // the same.
    messageDigest.update(object.toString().getBytes(f_2.a));
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }
}
