/*
 * Top-level helpers for the UI layer: formatting durations, elapsed times, byte sizes and memory
 * strings; opening other apps, the store page and a share chooser; showing and hiding the soft
 * keyboard; and attaching debounced click listeners. The DeviceSession helpers read a device's
 * declared parameters from info and its current values from params. The connectToDevice binders
 * use those values to set a widget's starting state, then attach a listener that sends each user
 * change through setParameter with a new ParameterCallback. The functions keep no state of their
 * own; the JvmName annotation fixes the Java class name that callers see.
 */
@file:JvmName("AppUtilsKt")

package app.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.ui.bind.ScreenUtils
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator
import by.pellarex.devices.db.DeviceModel
import by.pellarex.streamvision.ui.base.DebouncedHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.yukon.streamvision2.R
import java.io.File
import java.net.URLConnection
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Searches the parameter list declared in info, not the current values held in params.
 */
fun DeviceSession.isParameterSupported(parameter: Parameter): Boolean =
    info.value.Parameters.any { it == parameter }

/**
 * Only an exact PERMISSION_GRANTED result counts; a denied or unknown permission name gives false.
 */
fun Context.isPermissionGranted(permissionName: String) =
    ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED

/**
 * Gives each view added to this layout its full size: an activity whose root layout hosts a
 * NavHostFragment, whose view this layout would otherwise give a wrap_content height.
 */
fun LinearLayout.fillWithAddedViews() = setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
    // Replaces whatever layout params the child arrived with, so each added child fills the layout
    // in both directions.
    override fun onChildViewAdded(parent: View, child: View) {
        child.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onChildViewRemoved(parent: View, child: View) = Unit
})

/**
 * Runs over indices 0 through childCount inclusive; getChildAt returns null for an index with no
 * child, and mapNotNull drops that case as well as any child the transform maps to null.
 */
inline fun <R: Any, C : ViewGroup> C.mapAllChildren(transform: (View) -> R?) =
    (0..this.childCount).mapNotNull { getChildAt(it)?.let(transform) }

/**
 * Splits milliseconds into whole hours, minutes within the hour and seconds within the minute:
 * 3,725,000 ms prints 1:02:05 and 125,000 ms prints 02:05. A callback gets the parts in seconds,
 * minutes, hours order, and its result replaces the default format.
 */
fun Long.formatDuration(formatCallback: ((Long, Long, Long)->String)? = null): String {
    val millis = this
    val hours = millis / (1000 * 60 * 60)
    val mins = (millis / (1000 * 60)) % 60
    val secs = (millis / 1000) % 60
    return if (formatCallback != null) formatCallback(secs, mins, hours) else if (hours == 0L)
        String.format("%02d:%02d", mins, secs)
    else String.format("%d:%02d:%02d", hours, mins, secs)
}

fun Context.openApp(packageName: String) {
    try {
        // If starting the launch intent throws, the store page for the same package is opened
        // instead.
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    } catch (e: Exception) {
        openMarket(packageName)
    }
}

fun Context.openMarket(packageName: String) {
    try {
        // The market: scheme is tried first; if starting it throws, the same details page is
        // opened as a web URL, and a failure there is not caught.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun View.setDebouncedClickListener(delay: Long, action: () -> Unit) {
    // The delay becomes DebouncedClickListener's first constructor argument, as in
    // setDebouncedClickListenerWithInterval; the overloads without it use the listener's default.
    setOnClickListener(DebouncedClickListener(delay, action))
}

fun View.setDebouncedClickListener(handler: DebouncedHandler, action: () -> Unit) {
    // No listener object is built here; each click goes to the given handler's debounce, so
    // several views can share one handler.
    setOnClickListener { handler.debounce(action) }
}

fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(action = action))
}

fun View.setDebouncedClickListenerSimple(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(action = action))
}

fun View.setDebouncedClickListenerWithInterval(interval: Long, action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(interval, action))
}

fun setDebouncedClickListeners(vararg views: View, action: () -> Unit) {
    // Each view gets its own DebouncedClickListener, all wrapping the same action.
    views.forEach { it.setOnClickListener(DebouncedClickListener(action = action)) }
}

fun Context.shareFile(file: File, chooserText: String = getString(R.string.media_viewer_share_file_chooser)) {
    val intent = Intent(Intent.ACTION_SEND)
    // The MIME type is guessed from the file extension and may be null for an unknown one.
    intent.type = URLConnection.guessContentTypeFromName(file.name)
    // From API 24 a content URI from the FileProvider is shared, and its authority must match a
    // provider declared in the manifest; older versions share a file URI.
    intent.putExtra(Intent.EXTRA_STREAM,
        if (Build.VERSION.SDK_INT >= 24)
            FileProvider.getUriForFile(this, "by.pellarex.streamvision.provider", file)
        else Uri.fromFile(file))
    // Lets the app chosen in the chooser read the shared content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, chooserText))
}

fun Context.showKeyboard(view: View) {
    // The keyboard is requested only if the view took focus, and posting defers the request to the
    // view's message queue.
    if (view.requestFocus()) {
        view.post {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun Context.showKeyboardWithDelay(view: View, delay: Long) {
    if (view.requestFocus()) {
        // Same as showKeyboard, but the request runs after delay milliseconds.
        view.postDelayed({ val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }, delay)
    }
}

fun Info.toDeviceModel() = DeviceModel(
    serial = serialNumber,
    sku = sku,
    softwareVersion = softwareVersion,
    hardwareVersion = hardwareVersion,
    apiVersion = APIVersion,
    magnification = magnification)

/**
 * @param elapsedTime time in milliseconds
 * @return  Formatted String for elapsed time, formats:
 *          date:hoursminutes:seconds (from one day on)
 *          hours:minutes:seconds
 *          minutes:seconds
 */
fun formatElapsedTime(elapsedTime: Long): String {
    // Holds milliseconds; each unit is subtracted in turn, so 3,725,000 ms yields days 0, hours 1,
    // minutes 2, seconds 5.
    var secondsLeft = elapsedTime
    val days = TimeUnit.DAYS.convert(secondsLeft, TimeUnit.MILLISECONDS)
    secondsLeft -= TimeUnit.DAYS.toMillis(days)
    val hours = TimeUnit.HOURS.convert(secondsLeft, TimeUnit.MILLISECONDS)
    secondsLeft -= TimeUnit.HOURS.toMillis(hours)
    val minutes = TimeUnit.MINUTES.convert(secondsLeft, TimeUnit.MILLISECONDS)
    secondsLeft -= TimeUnit.MINUTES.toMillis(minutes)
    val seconds = TimeUnit.SECONDS.convert(secondsLeft, TimeUnit.MILLISECONDS)
    val calendar = GregorianCalendar()
    // A zero-offset zone keeps the device's time zone from shifting the fields when they are
    // formatted.
    calendar.timeZone = SimpleTimeZone(0, "null")
    calendar[GregorianCalendar.DAY_OF_MONTH] = days.toInt()
    calendar[GregorianCalendar.HOUR_OF_DAY] = hours.toInt()
    calendar[GregorianCalendar.MINUTE] = minutes.toInt()
    calendar[GregorianCalendar.SECOND] = seconds.toInt()
    // The format is chosen by the largest non-zero unit; 3,725,000 ms gives 01:02:05 because %TH
    // pads to two digits. Minute-only and second-only values share the minutes:seconds pattern.
    return if (days > 0) String.format("%1\$TD:%1\$TH%1\$TM:%1\$TS", calendar)
    else if (hours > 0) String.format("%1\$TH:%1\$TM:%1\$TS", calendar)
    else if (minutes > 0) String.format("%1\$TM:%1\$TS", calendar)
    else String.format("%1\$TM:%1\$TS", calendar)
}

fun DeviceSession.updateActualParameter(param: Parameter, newValue : Any) {
    // Does nothing when params has no entry for the parameter; otherwise it adds a ValuedParam
    // pairing that entry's parameter with newValue.
    getActualParameter(param)?.let { params.add(ParameterInfo.ValuedParam(it.parameter, newValue)) }
}

/**
 * Binary units: 1,610,612,736 bytes gives 1.5 and 1,572,864 bytes gives 1.5 from toMegabytes.
 */
fun Long.toGigabytes() = this.toDouble() / 1024 / 1024 / 1024
fun Long.toMegabytes() = this.toDouble() / 1024 / 1024

@get:SuppressLint("RestrictedApi")
val NotificationCompat.Builder.clearActions: NotificationCompat.Builder
    get() {
        // Reading this property clears the builder's actions in place and returns the same builder
        // for chaining; mActions is library-restricted, hence the suppression.
        this.mActions.clear()
        return this
    }

fun SwitchCompat.connectToBoolean(prefsKey: String, onChange: (Boolean) -> Unit) {
    // The switch is set from the stored value, false when absent, before the listener is attached,
    // so this first assignment neither writes preferences nor calls onChange.
    isChecked = context.getBooleanFromPrefs(prefsKey, false)
    this.setOnCheckedChangeListener { _, isChecked ->
        context.putBooleanToPrefs(prefsKey, isChecked)
        onChange(isChecked) }
}

fun <P> RadioGroup.connectToDevice(deviceProcess: DeviceSession,
                                   parameter: Parameter,
                                   mapIdsToParams: List<Pair<Int, P>>,
                                   paramDispatcher: ((callback: ParameterCallback) -> Unit)?) {
    // Checks the button mapped to the device's current value; with no matching pair it passes -1,
    // which clears the selection. Nothing is checked when there is no current value, and nothing
    // is sent because the listener is attached afterwards.
    deviceProcess.getActualSetting<P>(parameter)?.let { currentValue -> check(mapIdsToParams.find { it.second == currentValue }?.first ?: -1) }
    // Ids with no pair are ignored. Otherwise the mapped value is sent, and paramDispatcher
    // receives the new callback before setParameter is called.
    this.setOnCheckedChangeListener { _, checkedId ->
        mapIdsToParams.find { it.first == checkedId }?.let {
            deviceProcess.setParameter(parameter, it.second, ParameterCallback(parameter).apply {
                paramDispatcher?.invoke(this)
            })
        }
    }
}

fun <P> SwitchCompat.connectToDevice(deviceProcess: DeviceSession,
                                     parameter: Parameter,
                                     enabledValue: P,
                                     disabledValue: P,
                                     parameterDispatcher: ((callback: ParameterCallback) -> Unit)? = null,
                                     handler: ((isChecked: Boolean) -> Unit)? = null) {
    // A missing value, or one unequal to enabledValue, leaves the switch off; the listener is
    // attached after this, so the device is not written.
    this.isChecked = deviceProcess.getActualSetting<P>(parameter) == enabledValue
    // Each toggle sends enabledValue or disabledValue. The dispatcher sees the callback before
    // setParameter is called, and handler runs after it.
    this.setOnCheckedChangeListener { _, isChecked ->
        deviceProcess.setParameter(parameter, if (isChecked) enabledValue else disabledValue, ParameterCallback(parameter).apply {
            parameterDispatcher?.invoke(this)
        })
        handler?.invoke(isChecked)
    }

}



/**
 * Null both when params has no value yet and when the parameter has no entry.
 */
fun DeviceSession.getActualParameter(parameter: Parameter) = params.value?.let { parameters ->
    parameters.find { it == parameter }
}

/**
 * T is erased, so the as? T cast cannot detect a wrong type here; a mismatch fails only where the
 * caller uses the result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> DeviceSession.getActualSetting(parameter: Parameter) = params.value?.let { parameters ->
    parameters.find { it == parameter }?.value
} as? T

/**
 * A stored locale preference wins over the system default and is passed whole to the Locale
 * constructor.
 */
fun Context.currentLocale() = getStringFromPrefs("locale")?.let { Locale(it) } ?: Locale.getDefault()

fun Activity.getDisplayWidth(): Int {
    val size = Point()
    windowManager.defaultDisplay.getSize(size)
    return size.x
}

/**
 * True only when the ACCESS_LEVEL entry's value is exactly 1; a missing entry gives false.
 */
val Set<ParameterInfo.ValuedParam>.guestModeEnabled
    get() = find { it == Parameter.ACCESS_LEVEL }?.value == 1

fun Set<ParameterInfo.ValuedParam>.isGuestModeEnabled() = guestModeEnabled

/**
 * Everything after the first underscore is dropped, so zh_Hans_CN becomes zh and pt_PT becomes pt.
 */
fun getSupportedLocales() = "bg,zh_Hans_CN,hr,cs,da,nl,en,et,fi,fr,de,el,hu,it,ja,ko,lv,lt,nb,pl,pt_PT,ro,ru,sr,sl,es_ES,sv".split(
    ",").map { it.substringBefore("_") }.map { Locale.forLanguageTag(it) }

fun Activity.getScreenOrientation() = windowManager.defaultDisplay.getScreenOrientation()

/**
 * Uses the display's current pixel size, so the result follows rotation: 1080 by 1920 is portrait,
 * and equal sides give ORIENTATION_SQUARE.
 */
fun Display.getScreenOrientation(): Int {
    val size = Point()
    getSize(size)
    val width = size.x
    val height = size.y
    return when {
        width == height -> Configuration.ORIENTATION_SQUARE
        width < height -> Configuration.ORIENTATION_PORTRAIT
        else -> Configuration.ORIENTATION_LANDSCAPE
    }
}

/**
 * The unit follows the used amount alone, and the total is always rounded to whole gigabytes:
 * 1,572,864 bytes used of 34,359,738,368 gives the MB string with 1.5 and 32. The tests are
 * strict, so exactly 1 GB falls into the MB branch.
 */
fun Context.getStringOfUsedAndTotalMemory(used: Long, totalBytes: Long): String {
    val totalInGb = totalBytes.toGigabytes().roundToInt()
    return when {
        used.toGigabytes() > 1.0 ->
            getString(R.string.gallery_cloud_memory_used, used.toGigabytes().toFloat(), totalInGb)
        used.toMegabytes() > 1.0 ->
            getString(R.string.gallery_cloud_memory_used_MB, used.toMegabytes().toFloat(), totalInGb)
        else ->
            getString(R.string.gallery_cloud_memory_used_KB, (used / 1024.0), totalInGb)
    }
}

fun getMemoryUsageString(context: Context, used: Long, totalBytes: Long) =
    context.getStringOfUsedAndTotalMemory(used, totalBytes)

fun DeviceSession.getValidatedParam(parameter: Parameter) =
    info.value.Parameters.find { it == parameter }

@Suppress("UNCHECKED_CAST")
fun <V: Validator> DeviceSession.getValidator(parameter: Parameter): V? {

    return info.value.Parameters.find { it == parameter }?.validator as? V
}

fun LiveData<CurrentUser>.hasFreeCloudSpace(requiredSpaceBytes: Long): Boolean {
    // With no user, role or value the free space counts as 0, and the strict comparison means
    // space equal to the requirement is not enough.
    val freeSpace = this.value?.value?.role?.freeSpace ?: 0L
    return freeSpace > requiredSpaceBytes
}

fun Context.hideKeyboard(focusedView: View?) {
    // A null view does nothing; the hide is posted to the view's queue and uses its window token.
    focusedView?.let {
        focusedView.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(focusedView.windowToken, 0) } }
}

fun Context.copyToClipboard(text: String) {
    val clipboard: ClipboardManager? = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    // "text copy" is the clip label; if the clipboard service is missing, the clipboard is left
    // unchanged.
    val clip = ClipData.newPlainText("text copy", text)
    clipboard?.setPrimaryClip(clip)
}

/**
 * True only when FirebaseApp.getInstance() returns without throwing; any exception gives false.
 */
fun isWebViewAvailable() = try {FirebaseApp.getInstance(); true } catch (e: Exception) { false }

/**
 * Uses the system density rather than a context's and returns a Float: 16 at density 2.0 gives
 * 32.0.
 */
fun Int.dp() = this * Resources.getSystem().displayMetrics.density

/**
 * Like [dp], at the density of [context] when one is given, rounded to whole pixels.
 */
fun Int.dpToPx(context: Context? = null) = ScreenUtils.dpToPx(this, context)

/**
 * The KB figure uses integer division, so 1,536 bytes shows 1 KB; MB and GB show two decimals in
 * the default locale, so 1,572,864 bytes gives 1.50 MB.
 */
fun formatFileSize(size: Long): String {
    return when {
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> "${size / 1024} KB"
        size < 1024 * 1024 * 1024 -> "%.2f %s".format(size / (1024f * 1024f), "MB")
        else -> "%.2f %s".format(size / (1024f * 1024f * 1024f), "GB")
    }
}

fun Fragment.isGooglePlayServicesAvailable(callback: () -> Unit) {
    val context = context
    // A fragment without a context is treated like missing services: the warning dialog is shown
    // instead of running callback.
    if (context != null && isPlayServicesAvailable(context)) callback.invoke() else showGooglePlayServiceWarningDialog()
}

fun Fragment.runWhenPlayServicesAvailable(callback: () -> Unit) = isGooglePlayServicesAvailable(callback)

fun isPlayServicesAvailable(context: Context): Boolean {
    // Only ConnectionResult.SUCCESS counts; any other result, such as a required update, means
    // unavailable.
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
