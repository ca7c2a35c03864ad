/*
 * Maps event name strings to singleton Event objects; each object's event property holds its name.
 * getEvent finds the object by reflection over the nested classes.
 */
package by.pellarex.connection.device

import kotlin.reflect.KClass

sealed class Event(val event: String) {
    /**
     * Known events print as their class name, such as DISK_FULL, while an unknown "ev_x" prints as
     * UNKNOWN(ev_x).
     */
    override fun toString(): String {
        return when (this) {
            is UNKNOWN -> "${UNKNOWN::class.java.simpleName}($event)"
            else -> this::class.java.simpleName
        }
    }

    class UNKNOWN(event: String) : Event(event)

    object SAVED_VIDEO : Event("ev_saved_videofile")
    object SAVED_SNAPSHOT : Event("ev_saved_snapshot")
    object REMOVED_FILE : Event("ev_removed_file")
    object ACCESS_MEDIA : Event("ev_access_media")
    object DISK_FULL : Event("ev_disk_almost_full")
    object WIFI_OFF : Event("ev_wifi_off")
    object POWER_OFF : Event("ev_power_off")
    object PARAMS : Event("getParams")

    companion object {
        // Looks up the event object with the given name among the nested classes, descending into sealed
        // subhierarchies; falls back to UNKNOWN when nothing matches.
        fun getEvent(string: String, event: KClass<*> = Event::class): Event {
            var result: Event?

            result = event.nestedClasses.mapNotNull {
                if (it.isSealed) getEvent(string, it).takeIf { it != UNKNOWN(string) } else try {
                    // A nested class with no object instance, such as UNKNOWN, gives null here, so
                    // the cast throws and the catch skips that class.
                    it.objectInstance as Event
                } catch (e: Exception) {
                    null
                }
            }.find { string == it.event }

            if (result == null) result = UNKNOWN(string)

            return result
        }
    }
}
