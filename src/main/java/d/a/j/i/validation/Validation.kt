package d.a.j.i.validation

/**
 * One rule a text input must pass.
 */
interface Validation {
    fun isValid(string: String): Boolean
}
