package app.ui.util

sealed class Outcome {

    /**
     * [Outcome] with an optional [error].
     */
    data class ErrorOutcome(val error: Throwable? = null) : Outcome() {
        /**
         * Prints NONE instead of the generated ErrorOutcome name.
         */
        override fun toString(): String = "NONE(error=$error)"
    }
}
