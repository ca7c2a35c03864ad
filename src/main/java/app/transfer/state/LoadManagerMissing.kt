package app.transfer.state

/**
 * Function object that always throws NullPointerException; getAppropriateLoadManager uses it as
 * the fallback when no manager is registered.
 */
internal object LoadManagerMissing : () -> Nothing {
	override fun invoke(): Nothing {
		throw NullPointerException("LoadManager was not found.")
	}
}
