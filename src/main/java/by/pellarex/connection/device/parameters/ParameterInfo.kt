/*
 * Pairs a Parameter either with a validator stating which values it accepts and whether it is
 * writable, or with a concrete value. Equality and hashing of both kinds go through the parameter
 * alone. As a result, two entries for the same key match even with different values or validators.
 * Either kind can also be compared directly to a Parameter or a key string.
 */
package by.pellarex.connection.device.parameters

import android.os.Parcel
import android.os.Parcelable

sealed class ParameterInfo {

    abstract val parameter: Parameter

    override fun equals(other: Any?): Boolean = when (other) {
        is ParameterInfo -> parameter == other.parameter
        is Parameter -> parameter == other
        is String -> parameter.equals(other)
        else -> super.equals(other)
    }

    override fun hashCode(): Int = parameter.hashCode()

    data class ValidatedParam(
        override val parameter: Parameter,
        private val _validator: Validator
    ) : ParameterInfo(), Parcelable {

        // Built on first access: for DISTANCE the stored validator is swapped for a
        // ValuedValidator over the distance values, keeping only its writability as "rw" or "ro";
        // other parameters use the stored validator unchanged.
        val validator by lazy {
            if (parameter is Parameter.DISTANCE) {
                Validator.ValuedValidator(parameter.values, if (_validator.canWrite()) "rw" else "ro")
            } else _validator
        }

        fun canWrite() = validator.canWrite()

        override fun describeContents(): Int = 0

        // The stored validator, not the derived one, is written, so any DISTANCE substitution is
        // redone lazily after unparceling.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(parameter, flags)
            parcel.writeParcelable(_validator, flags)
        }

        // Delegating to the base stops the data-class generated equality from also comparing the
        // validator.
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()

        override fun toString(): String = "$parameter$validator"

        fun validate(value: Any): Boolean = validator.validate(value)

        companion object CREATOR : Parcelable.Creator<ValidatedParam> {
            override fun createFromParcel(parcel: Parcel): ValidatedParam = ValidatedParam(
                parcel.readParcelable(ValidatedParam::class.java.classLoader)!!,
                parcel.readParcelable(ValidatedParam::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<out ValidatedParam?> = arrayOfNulls(size)
        }
    }

    /**
     * value travels through Parcel.writeValue and readValue, so it must be a type Parcel supports;
     * reading it back as null throws because of the !!.
     */
    data class ValuedParam(override val parameter: Parameter, val value: Any) :
        ParameterInfo(), Parcelable {

        companion object CREATOR : Parcelable.Creator<ValuedParam> {
            override fun createFromParcel(parcel: Parcel): ValuedParam = ValuedParam(
                parcel.readParcelable(ValuedParam::class.java.classLoader)!!,
                parcel.readValue(Any::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<out ValuedParam?> = arrayOfNulls(size)
            const val UNDEFINED = Int.MIN_VALUE
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(parameter, flags)
            parcel.writeValue(value)
        }

        /**
         * Key-only equality from the base replaces the generated one, so values are ignored when
         * comparing.
         */
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()

        /**
         * Prints for example BATTERY(85).
         */
        override fun toString(): String = "$parameter($value)"
    }

}
