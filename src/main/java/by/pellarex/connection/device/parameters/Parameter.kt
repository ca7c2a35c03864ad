/*
 * Names the device parameters as singleton objects keyed by their protocol strings and maps an
 * incoming string to one of them. Lookup walks the nested classes by reflection and matches keys
 * case-insensitively through equals. When nothing matches, it falls back to UNKNOWN carrying the
 * raw string. A match has its commandKey overwritten with the exact input string. That write lands
 * on the shared singleton, so later reads of commandKey show the last lookup. Parceling keeps only
 * the key and the command key.
 */
package by.pellarex.connection.device.parameters

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.log.Logger
import java.util.Locale
import kotlin.reflect.KClass

@SuppressLint("ParcelCreator")
open class Parameter constructor(val key: String, private var _commandKey: String? = null) :
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only key and the raw _commandKey are written; subclass identity and DISTANCE values are not,
     * so Creator rebuilds a base Parameter that still compares equal by key.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(_commandKey)
    }

    class Creator : Parcelable.Creator<Parameter> {
        override fun createFromParcel(parcel: Parcel): Parameter =
            Parameter(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<out Parameter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parameter> = Creator()

        // Finds the nested parameter object whose key matches the string, descending into sealed nested classes.
        fun getParameter(string: String, param: KClass<*> = Parameter::class): Parameter {
            val results = mutableListOf<Parameter>()
            val nestedClasses = param.nestedClasses
            // Nested classes whose objectInstance is null or not a Parameter, such as Creator, the
            // companion, DISTANCE and UNKNOWN, yield null and are skipped by return@forEach.
            nestedClasses.forEach {
                results.add(
                    if (it.isSealed) {
                        getParameter(string, it).takeIf { it != UNKNOWN(string) }
                    } else {
                        // For the input "Distance", every non-sealed nested class yields a fresh
                        // DISTANCE with no values instead of its singleton, so that lookup returns
                        // a DISTANCE whose command key stays "SelectedDistance".
                        try {
                            (if (string == "Distance") DISTANCE(listOf()) else it.objectInstance as? Parameter)
                        } catch (e: Exception) {
                            // A reflection failure is logged and that class is skipped rather than
                            // aborting the whole lookup.
                            Logger.tag("Parameter")
                            Logger.d(e, "Error parse parameter: $string")
                            null
                        }
                    } ?: return@forEach
                )
            }
            // Example: "battery" matches BATTERY because equals lowercases both sides, and
            // BATTERY.commandKey becomes "battery"; "Foo" matches nothing and yields
            // UNKNOWN("Foo").
            return results.firstOrNull { it.equals(string) }
                ?.apply { commandKey = string }
                ?: UNKNOWN(string)
        }
    }

    /**
     * Lowercasing uses the default locale, so matching follows the device locale; a String
     * argument is compared against key, never commandKey.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is Parameter -> key.lowercase(Locale.getDefault()) == other.key.lowercase(Locale.getDefault())
            is String -> key.lowercase(Locale.getDefault()) == other.lowercase(Locale.getDefault())
            else -> super.equals(other)
        }

    /**
     * Hashes the lowercased key so Parameters equal under equals share a hash.
     */
    override fun hashCode(): Int {
        return key.lowercase(Locale.getDefault()).hashCode()
    }

    override fun toString(): String =
        (if (this is UNKNOWN) "${UNKNOWN::class.java.simpleName}($key)" else javaClass.simpleName)

    /**
     * Falls back to key until a command key is set; DISTANCE starts with "SelectedDistance".
     */
    open var commandKey
        get() = _commandKey ?: key
        set(value) {
            _commandKey = value
        }

    object BATTERY : Parameter("Battery")
    object EXT_DC : Parameter("ExtDC")
    object REC_STATUS : Parameter("RecStatus")
    object REC_MODE : Parameter("RecMode")
    object REC_TIME : Parameter("RecTime")
    object MODE_SHUTTER : Parameter("ModeShutter")
    object VIEW_MODE : Parameter("ModeView")
    object IR : Parameter("IR")
    object PIP : Parameter("PiP")
    object ZOOM : Parameter("Zoom")
    object SUMLIGHT : Parameter("Sumlight")
    object SHARPNESS : Parameter("Sharpness")
    object MODE : Parameter("Mode")
    object ANGLE_ROLL : Parameter("AngleRoll")
    object ANGLE_PITCH : Parameter("AnglePitch")
    object GUN_ANGLE : Parameter("GunAngle")
    /**
     * The only parameter carrying data; its setter ignores writes so commandKey stays
     * "SelectedDistance", and toString prints for example DISTANCE[10, 20].
     */
    class DISTANCE(val values: List<Int>) : Parameter("Distance", "SelectedDistance") {
        override var commandKey: String
            get() = super.commandKey
            set(value) {
            }

        override fun toString(): String = "${javaClass.simpleName}$values"
    }

    object BRIGHTNESS : Parameter("Brightness")
    object CONTRAST : Parameter("Contrast")
    object PALETTE : Parameter("Palette")
    object DATE_TIME : Parameter("datetime")
    object TIME_FORMAT : Parameter("TimeFormat")
    object LANGUAGE : Parameter("Language")
    object RETICLE_TYPE : Parameter("ReticleType")
    object RETICLE_COLOR : Parameter("ReticleColor")
    object RETICLE_BRIGHTNESS : Parameter("ReticleBrightness")
    object IR_STATUS : Parameter("IRStatus")
    object ACCESS_LEVEL : Parameter("AccessLevel")
    object AUTO_OFF : Parameter("AutoOff")
    object UNITS : Parameter("Units")
    object PROFILE : Parameter("Profile")

    /**
     * Wraps any string the lookup could not match; toString gives for example UNKNOWN(Foo).
     */
    class UNKNOWN(param: String) : Parameter(param)
}
