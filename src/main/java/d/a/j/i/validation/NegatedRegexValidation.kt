/*
 * Accepts exactly the strings that the inherited whole-string regex check rejects.
 */
package d.a.j.i.validation

class NegatedRegexValidation(
    pattern: String,
    label: String? = null
) : RegexValidation(pattern, label) {

    override fun isValid(string: String) =
        !super.isValid(string)
}
