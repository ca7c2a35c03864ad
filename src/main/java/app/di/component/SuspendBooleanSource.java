/*
 * Suspending Boolean check in Continuation form, returning the Boolean or a suspension marker.
 */
package app.di.component;

import kotlin.coroutines.Continuation;

public interface SuspendBooleanSource {
  Object check(Continuation<? super Boolean> $completion);
}
