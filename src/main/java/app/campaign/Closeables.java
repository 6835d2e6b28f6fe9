/*
 * Closes a resource without letting an IOException escape, logging it as a warning instead.
 */
package app.campaign;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Closeables {

  public static final Logger LOGGER = Logger.getLogger(Closeables.class.getName());

  public static void closeQuietly(@Nullable Closeable closeable) {
    // Null is ignored, and only IOException is caught, so a runtime exception from close still
    // reaches the caller.
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        try {
          if (false) {
            throw (IOException) null;
          }
          LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        } catch (IOException impossible) {
          // should not be possible
          LOGGER.log(Level.SEVERE, "IOException should not have been thrown.", impossible);
        }
      }
    }
  }
}
