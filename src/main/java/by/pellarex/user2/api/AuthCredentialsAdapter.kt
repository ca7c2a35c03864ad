/*
 * Converts the ApiCredentials hierarchy to and from JSON as a Moshi adapter that picks the
 * concrete subtype. Decoding receives the object already parsed into a map, turns it back into a
 * JSON string, and chooses a subtype adapter from the "method" field, and for "firebase" also from
 * the "social" field. Encoding turns the value into a map with its concrete class's adapter and
 * writes the entries one by one. Both directions look up adapters on a private Moshi built with no
 * added adapters, so those lookups do not reach this adapter again.
 */
package by.pellarex.user2.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

class AuthCredentialsAdapter {

    companion object {
        private const val METHOD = "method"
        private const val SOCIAL = "social"
    }

    private val defaultMoshi = Moshi.Builder().build()

    // The map is serialized back to JSON and decoded with the adapter of the type named by "method"
    @FromJson
    fun fromJson(json: Map<String, Any>): ApiCredentials? {
        return defaultMoshi.adapter<Any>(Map::class.java).toJson(json).let {

            // The cast throws if "method" is missing or not a string; an unrecognised method
            // string falls through to the base ApiCredentials adapter.
            when (json[METHOD] as String) {
                "phone" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.Phone::class.java)
                    .fromJson(it)
                "google" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.Social.Google::class.java)
                    .fromJson(it)
                "apple" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.Social.Apple::class.java)
                    .fromJson(it)
                "facebook" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.Social.Facebook::class.java)
                    .fromJson(it)
                "firebase" -> {

                    // Example: {"method":"firebase","social":"apple"} decodes as
                    // ApiFirebase.Apple; any other string here gives Anonimus, while a missing
                    // "social" makes the cast throw.
                    when (json[SOCIAL] as String) {
                        "google" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.ApiFirebase.Google::class.java)
                            .fromJson(it)
                        "apple" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.ApiFirebase.Apple::class.java)
                            .fromJson(it)
                        "facebook" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.ApiFirebase.Facebook::class.java)
                            .fromJson(it)
                        "phone" -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials.ApiFirebase.Phone::class.java)
                            .fromJson(it)
                        else -> defaultMoshi
                            .adapter<ApiCredentials>(ApiCredentials.ApiFirebase.Anonimus::class.java)
                            .fromJson(it)
                    }
                }
                else -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials::class.java).fromJson(it)
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ApiCredentials) {
        // Each branch uses the adapter for the exact runtime class, so the map holds that
        // subtype's own properties; the cast assumes every subtype serializes as a JSON object.
        val subValue = when (value) {
            is ApiCredentials.Phone -> defaultMoshi.adapter<ApiCredentials.Phone>(ApiCredentials.Phone::class.java).toJsonValue(value)
            is ApiCredentials.Social.Google -> defaultMoshi.adapter<ApiCredentials.Social.Google>(ApiCredentials.Social.Google::class.java).toJsonValue(value)
            is ApiCredentials.Social.Facebook -> defaultMoshi.adapter<ApiCredentials.Social.Facebook>(ApiCredentials.Social.Facebook::class.java).toJsonValue(value)
            is ApiCredentials.Social.Apple -> defaultMoshi.adapter<ApiCredentials.Social.Apple>(ApiCredentials.Social.Apple::class.java).toJsonValue(value)
            is ApiCredentials.ApiFirebase.Google -> defaultMoshi.adapter<ApiCredentials.ApiFirebase.Google>(ApiCredentials.ApiFirebase.Google::class.java).toJsonValue(value)
            is ApiCredentials.ApiFirebase.Facebook -> defaultMoshi.adapter<ApiCredentials.ApiFirebase.Facebook>(ApiCredentials.ApiFirebase.Facebook::class.java).toJsonValue(value)
            is ApiCredentials.ApiFirebase.Apple -> defaultMoshi.adapter<ApiCredentials.ApiFirebase.Apple>(ApiCredentials.ApiFirebase.Apple::class.java).toJsonValue(value)
            is ApiCredentials.ApiFirebase.Anonimus -> defaultMoshi.adapter<ApiCredentials.ApiFirebase.Anonimus>(ApiCredentials.ApiFirebase.Anonimus::class.java).toJsonValue(value)
            is ApiCredentials.ApiFirebase.Phone -> defaultMoshi.adapter<ApiCredentials.ApiFirebase.Phone>(ApiCredentials.ApiFirebase.Phone::class.java).toJsonValue(value)
            else -> defaultMoshi.adapter<ApiCredentials>(ApiCredentials::class.java).toJsonValue(value)
        } as Map<String, Any>

        // An adapter for Any writes each entry by its runtime type, such as nested maps, lists,
        // strings, numbers and booleans.
        val adapter = defaultMoshi.adapter<Any>(Any::class.java)

        // No discriminator key is added, so the "method" and "social" fields that fromJson needs
        // must come from the subtype's own properties.
        writer.beginObject()?.apply {
            subValue.keys.forEach {
                name(it)
                // getValue cannot miss here because it iterates over the map's own keys.
                adapter.toJson(writer, subValue.getValue(it) as java.lang.Object)
            }
            endObject()
        }
    }
}
