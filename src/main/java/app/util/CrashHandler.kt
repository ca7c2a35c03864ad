package app.util

import app.log.Logger

/**
 * Installed by every activity as the default handler of uncaught exceptions: it logs the crash and
 * hands it on to the handler that was the default before (the platform's, or Crashlytics' when that
 * is set up), so the process still ends as usual. A CrashHandler replacing another one hands on to
 * the same earlier handler, so repeated installs do not chain.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler().let { if (it is CrashHandler) it.previousHandler else it }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.tag("CrashHandler")
        Logger.e(throwable, "Uncaught exception in thread ${thread.name}")
        previousHandler?.uncaughtException(thread, throwable)
    }
}
