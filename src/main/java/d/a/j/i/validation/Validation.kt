package d.a.j.i.validation

/**
 * One rule an input string must satisfy; ValidationFilter reports the rules that fail.
 */
interface Validation {
    fun isValid(string: String): Boolean
}
