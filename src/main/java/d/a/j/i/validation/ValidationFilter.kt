/*
 * Runs every validation on a string in list order and passes those that failed to onChanged; the
 * list is empty when all pass, and the validations are copied at construction.
 */
package d.a.j.i.validation

class ValidationFilter(
    validations: List<Validation>,
    val onChanged: (failures: List<Validation>) -> Unit
) {
    private val validations = ArrayList(validations)

    fun reportFailures(string: String) {
        val failures = ArrayList<Validation>()
        validations.forEach { validation ->
            if (!validation.isValid(string)) {
                failures += validation
            }
        }
        onChanged(failures)
    }
}
