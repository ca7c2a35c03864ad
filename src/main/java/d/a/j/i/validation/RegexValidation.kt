/*
 * Accepts a string only when the whole string matches the pattern, not just part of it.
 */
package d.a.j.i.validation

open class RegexValidation(
    pattern: String,
    label: String? = null
) : Validation {

    protected val regex = Regex(pattern)

    override fun isValid(string: String) =
        regex.matches(string)
}
