/*
 * Parcelable rules that check a proposed device parameter value and say whether the parameter may
 * be written, each variant with its own check and string form.
 */
package by.pellarex.connection.device.parameters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

interface Validator: Parcelable {

    fun validate(value: Any): Boolean

    /**
     * Only the list and step variants look for a "w" anywhere in mode; date-time is always
     * writable and any other implementation never is.
     */
    fun canWrite(): Boolean = when(this) {
        is ValuedValidator -> mode.contains("w")
        is StepedValidator -> mode.contains("w")
        is DateTimeValidator -> true
        else -> false
    }

    @Parcelize
    data class ValuedValidator(
        val values: List<Int>,
        val mode: String
    ): Validator {

        override fun validate(value: Any): Boolean = values.contains(value)

        override fun toString(): String = "(values=$values, mode=$mode)"
    }

    @Parcelize
    data class StepedValidator(
        val max: Int,
        val min: Int,
        val step: Int,
        val mode: String
    ) : Validator {

        override fun validate(value: Any): Boolean {
            return if (value is Int) {
                // Rejects values outside min..max or off the step grid counted from min: with min
                // 10, max 50 and step 5, 25 passes and 27 fails; step must be nonzero.
                !(min > value || max < value || ((value - min) % step !=0))
            } else {
                false
            }
        }

        override fun toString(): String = "(max=$max, min=$min, step=$step, mode=$mode)"
    }

    @Parcelize
    data class DateTimeValidator(
        val format: String,
    ) : Validator {

        override fun validate(value: Any): Boolean {
            // Any non-blank string passes; format is not consulted.
            return !(value !is String || value.isBlank())
        }

        override fun toString(): String = "(format=$format)"
    }
}
