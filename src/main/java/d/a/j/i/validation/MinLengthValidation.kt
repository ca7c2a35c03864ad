/*
 * Accepts a string whose length, in UTF-16 chars, is at least minLength.
 */
package d.a.j.i.validation

class MinLengthValidation(
    val minLength: Int,
    label: String? = null
) : Validation {

    override fun isValid(string: String) =
        string.length >= minLength
}
