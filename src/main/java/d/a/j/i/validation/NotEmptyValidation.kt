package d.a.j.i.validation

class NotEmptyValidation : Validation {

    /**
     * A string of only whitespace counts as empty.
     */
    override fun isValid(string: String) =
        string.isNotBlank()
}
