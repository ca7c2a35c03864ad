/*
 * Creates MessagePresenter instances by reflection from a Kotlin class reference. createInstance
 * takes the first constructor the KClass reports, calls it with no arguments and returns the
 * result. A null at any step ends in an IllegalStateException.
 */
package app.log;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;

public final class ComponentFactory {

    public final MessagePresenter createInstance(KClass<? extends MessagePresenter> type) {
        KFunction constructor;
        if (type != null) {
            Collection constructors = type.getConstructors();
            if (constructors != null) {
                // first throws NoSuchElementException on an empty collection, so that case never
                // reaches the IllegalStateException below.
                constructor = (KFunction) CollectionsKt.first(constructors);
                if (constructor != null) {
                    MessagePresenter invoker = (MessagePresenter) constructor.call();
                    if (invoker != null) {
                        return invoker;
                    }
                }
            }
        }
        // The message uses the class of SnackbarManager.Companion and the MessagePresenter name;
        // it does not name the requested type.
        throw new IllegalStateException(SnackbarManager.Companion.getClass() + " used unknown " +
                MessagePresenter.class.getSimpleName() + " type");
    }
}
