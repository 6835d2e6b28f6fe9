/*
 * Wraps a list so that writes never reach it: reads go to current, which starts as the original,
 * and the first add, remove or set copies it into a private ArrayList that takes that change and
 * every later one.
 */
package app.campaign;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList<T> extends AbstractList<T> implements RandomAccess, Serializable {

  public final List<T> original;
  public List<T> current;

  public CopyOnWriteList(List<T> original) {
    this.original = original;
    this.current = original;
  }

  @Override
  public final void add(int i, T t) {
    // The identity check means only the first write copies; for example, wrapping [a, b] and
    // calling add(0, x) gives [x, a, b] here while the original stays [a, b].
    if (current == original) {
      current = new ArrayList<T>(original);
    }
    current.add(i, t);
  }

  @Override
  public final T remove(int i) {
    if (current == original) {
      current = new ArrayList<T>(original);
    }
    return current.remove(i);
  }

  @Override
  public final T set(int i, T t) {
    if (current == original) {
      current = new ArrayList<T>(original);
    }
    return current.set(i, t);
  }

  @Override
  public final T get(int i) {
    return current.get(i);
  }

  @Override
  public final int size() {
    return current.size();
  }
}
