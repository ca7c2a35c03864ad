/*
 * Wraps an IndexedHandler and a fixed index as a no-argument Kotlin function; invoke calls run
 * with that index and returns its Unit result.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0<Unit> {
  public final int index;
  public final IndexedHandler handler;

  public IndexedAction(IndexedHandler handler, int index) {
    this.handler = handler;
    this.index = index;
  }

  @Override
  public Unit invoke() {
    return handler.run(index);
  }

  public interface IndexedHandler {
    Unit run(int index);
  }
}
