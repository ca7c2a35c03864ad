/*
 * Contract for an item that can update itself. It exposes a tag, a value of type U, a state of
 * type S and a file, can be reset, and loads or updates with Kotlin callbacks that receive a
 * Throwable. UpdateDefaults fills in update's optional callbacks.
 */
package app.update;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface Updatable<U, S extends Updatable.UpdateState> {

    String getTag();

    U getValue();

    S getState();

    void reset();

    File getFile();

    void loadFile(File file, Function1<? super Throwable, Unit> onLoad);

    void update(Function0<Unit> onSearch, Function1<? super Throwable, Unit> onFound);

    final class UpdateDefaults {

        /**
         * Bit 1 nulls the first callback and bit 2 the second, so mask 3 calls update(null, null);
         * a non-null opts throws before either check.
         */
        public static void update(Updatable updatable, Function0 onSearch, Function1 onLoad, int defaultMask, Object opts) {
            if (opts != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            }
            if ((defaultMask & 1) != 0) {
                onSearch = null;
            }
            if ((defaultMask & 2) != 0) {
                onLoad = null;
            }
            updatable.update(onSearch, onLoad);
        }
    }

    interface UpdateState {
    }
}
