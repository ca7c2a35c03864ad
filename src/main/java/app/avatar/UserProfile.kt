/*
 * Observable user profile for data binding: each setter stores the value and calls notifyChange,
 * so bound views refresh. Constructor values bypass the setters, so a city passed together with a
 * country is kept.
 */
package app.avatar

import androidx.databinding.BaseObservable
import by.pellarex.user2.db.City
import by.pellarex.user2.db.Country

class UserProfile(
    val id: String,
    name: String? = null,
    email: String? = null,
    phone: String? = null,
    country: Country? = null,
    city: City? = null,
    role: CloudMemoryStats? = null
) : BaseObservable() {
    var name: String? = name
        set(value) {
            field = value
            notifyChange()
        }

    var email: String? = email
        set(value) {
            field = value
            notifyChange()
        }

    var phone: String? = phone
        set(value) {
            field = value
            notifyChange()
        }

    var city: City? = city
        set(value) {
            field = value
            notifyChange()
        }

    var role: CloudMemoryStats? = role
        set(value) {
            field = value
            notifyChange()
        }

    var country: Country? = country
        set(value) {
            field = value
            // A new country invalidates the selected city
            city = null
            // Assigning city runs its own setter, so a country change notifies twice: once for the
            // city and once here.
            notifyChange()
        }
}
