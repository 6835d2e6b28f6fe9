/*
 * Installs one CacheHolder as the shared BaseParser instance when the class loads; each holder
 * owns a content cache and an app-launch placement, and as an Observer it only reads the current
 * session on update.
 */
package app.campaign;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class CacheHolder extends BaseParser implements Observer {

  public final ContentCache cache;

  public boolean initialized;

  public final AppLaunchPlacement listener;

  public static final int ZERO = 0x0;

  static {
    BaseParser.instance = new CacheHolder();
  }

  public CacheHolder() {
    new HashMap<>();
    this.cache = new ContentCache();
    this.listener = new AppLaunchPlacement();
  }

  @Override
  public final void update(Observable obj, Object o) {
    SessionTracker.Session session = SessionTracker.current;
  }
}
