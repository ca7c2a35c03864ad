/*
 * Supplies a fragment's arguments bundle to NavArgsLazy, and throws IllegalStateException when the
 * fragment has none.
 */
package by.pellarex.streamvision.ui.device.connect

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
