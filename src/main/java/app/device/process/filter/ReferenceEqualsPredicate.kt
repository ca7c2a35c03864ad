package app.device.process.filter

import java.lang.ref.WeakReference
import java.util.function.Predicate

// Matches references that were cleared or that point at the target.
class ReferenceEqualsPredicate<T>(private val target: Any?) : Predicate<WeakReference<T>> {
    /**
     * Compares with equals, not identity; a null target matches cleared references only.
     */
    override fun test(it: WeakReference<T>) = it.get() == null || it.get()?.equals(target) == true
}
