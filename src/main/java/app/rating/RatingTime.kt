/*
 * Reports whether strictly more than cooldownMillis has passed since sinceDate.
 */
package app.rating

import java.util.Date

fun isCooldownElapsed(cooldownMillis : Double, sinceDate : Date) : Boolean {
    return Date().time - cooldownMillis > sinceDate.time
}
