package d.a.j.i.validation

/**
 * Valid when the string holds something other than whitespace.
 */
class NotEmptyValidation(
    label: String? = null
) : Validation {

    override fun isValid(string: String) =
        string.isNotBlank()
}
