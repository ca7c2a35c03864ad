/*
 * Extension functions that push values into Android views: HTML text with link handling, debounced
 * clicks, gallery toolbar titles and menus, a filter overlay fragment, the filter radio group,
 * category arrows and dividers, device banners and memory text. The filter overlay is found
 * through the fragment manager by the tag "filter". toggleFilterOverlay adds it or hides it, and
 * hideFilterOverlay also clears the arrow's selected state. The toolbar and category functions
 * decide what to change from the view's own current state (menu items, tag, rotation), so calling
 * them again with the same values leaves the view unchanged.
 */
@file:JvmName("BindingsKt")

package app.ui.bind

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import app.avatar.CloudMemoryStats
import app.ui.devicedetail.ConnectionStatus
import app.gallery.page.BaseGalleryViewModel
import app.ui.util.HtmlUtils
import app.ui.util.bindUrlClicks
import app.ui.util.currentLocale
import app.ui.util.getMemoryUsageString
import app.ui.util.handleUrlClicks
import app.network.html.ListTagHandler
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.setDebouncedClickListenerWithInterval
import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileType
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment
import by.pellarex.streamvision.widget.SettingsFieldWidget
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout
import com.yukon.streamvision2.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.nightwhistler.htmlspanner.HtmlSpanner

fun TextView.setHtmlText(
    html: String?,
    useSpanHandler: Boolean,
    openInSystem: Boolean,
    onUrlClick: ((String) -> Unit)?
) {
    html?.let {
        // A null html leaves the current text in place, but the link steps below still run on it.
        text = Html.fromHtml(it, 63)
    }
    if (useSpanHandler) movementMethod = LinkMovementMethod.getInstance()
    if (onUrlClick != null) bindUrlClicks(onUrlClick)
    if (onUrlClick != null) {
        handleUrlClicks(onUrlClick, openInSystem)
    } else if (!openInSystem) {
        // Runs only without a callback. With openInSystem true and no callback, the spans from
        // fromHtml are kept unchanged.
        text = HtmlUtils.replaceUrlSpans(text)
    }
}

fun View.setDebouncedClickListener(block: () -> Unit, debounceState: Int?) {
    // A null debounceState falls back to a 300 ms interval; 500 becomes 500L.
    setDebouncedClickListenerWithInterval(debounceState?.toLong() ?: 300L) { block() }
}

fun PinEntryEditText.setDigitBackground(defaultPinDrawable: Drawable, errorPinDrawable: Drawable, isError: Boolean) {
    if (isError) {
        setPinBackground(errorPinDrawable)
    } else {
        setPinBackground(defaultPinDrawable)
    }
}

fun TextView.setDetailedNewsDate(date: Date?) {
    date ?: return

    val grayColor = ContextCompat.getColor(context, R.color.colorTextLight)
    val orangeColor = ContextCompat.getColor(context, R.color.colorDelete)
    val locale = context.currentLocale()
    val dateString = SimpleDateFormat("d MMMM yyyy", locale).format(date)
    // The pattern "d MMMM yyyy" is split on spaces, so index 0 is the day, 1 the month name and 2
    // the year.
    val subStrings = dateString.split(' ')
    val sb = SpannableStringBuilder()

    sb.append(SpannableString(subStrings[0]).apply {
        setSpan(ForegroundColorSpan(grayColor), 0, subStrings[0].length, 0)
    })

    sb.append(' ')

    // The month is shown with a capital first letter and the rest in lower case. The span length
    // stays equal to the original month length because only the case changes.
    sb.append(SpannableString(
        subStrings[1].substring(0, 1).toUpperCase(Locale.getDefault()) + subStrings[1].substring(1).toLowerCase()
    ).apply {
        setSpan(ForegroundColorSpan(orangeColor), 0, subStrings[1].length, 0)
    })

    sb.append(' ')

    sb.append(SpannableString(subStrings[2]).apply {
        setSpan(ForegroundColorSpan(grayColor), 0, subStrings[2].length, 0)
    })

    // SPANNABLE keeps the colour spans attached to the text.
    setText(sb, TextView.BufferType.SPANNABLE)
}

fun Toolbar.setupGalleryToolbar(selectionMode: Boolean, repoType: FileRepository.TYPE, selectionCount: Int) {
    var newTitle: String? = null
    var newMenuId: Int? = null
    var navigationIcon: Drawable? = null

    if (selectionMode) {
        findViewById<View?>(R.id.title_spinner)?.visibility = View.GONE
        setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.ic_settings_close))

        // The presence of the delete item marks the selection menu as already shown, so the menu
        // is only swapped when entering selection mode.
        if (menu.findItem(R.id.delete) == null) {
            // The PHONE repository gets the upload menu; every other type gets the download menu.
            newMenuId = when (repoType) {
                FileRepository.TYPE.PHONE -> R.menu.menu_gallery_upload
                else -> R.menu.menu_gallery_download
            }
        }

        subtitle = null

        // Zero selected shows a prompt. Otherwise the plural is used, e.g. 3 gives the quantity
        // string formatted with 3.
        newTitle = if (selectionCount == 0) context.getString(R.string.devices_gallery_choose_files) else
            resources.getQuantityString(R.plurals.gallery_selected_files, selectionCount, selectionCount)
    } else {
        findViewById<View?>(R.id.title_spinner)?.visibility = View.VISIBLE

        // Only DEVICE gets an up arrow. For other types the icon stays null, which removes any
        // icon left over from selection mode.
        if (repoType == FileRepository.TYPE.DEVICE) navigationIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_navigate_up)

        setNavigationIcon(navigationIcon)
        // A delete item means the selection menu is still shown, so the normal toolbar menu is
        // restored.
        if(menu.findItem(R.id.delete) != null) newMenuId = R.menu.menu_gallery_toolbar

        newTitle = ""

        subtitle = ""
    }
    if (newMenuId != null) {
        // inflateMenu adds to the existing items, so the menu is cleared first.
        menu.clear()
        inflateMenu(newMenuId)
    }
    title = newTitle
}

fun Toolbar.setFileDateCreated(date: Date?) {
    // A null date clears the subtitle.
    subtitle = date?.let {
        val locale: Locale = context.currentLocale()
        SimpleDateFormat("dd.MM.yyyy", locale).format(date)
    }
}

fun View.setOnToolbarTitleClickListener(arrowImage: ImageView) {
    // The fragment and manager are resolved once at bind time, so the view must already sit inside
    // a fragment's hierarchy, or findFragment throws.
    val fragmentActivity = findFragment<Fragment>().requireActivity()
    val fragmentManager = fragmentActivity.supportFragmentManager
    this.setDebouncedClickListenerSimple {
        fragmentManager.toggleFilterOverlay(arrowImage)
    }
}

fun FragmentManager.toggleFilterOverlay(fileTypeArrow: ImageView?) {
    when (val fragmentByTag = findFragmentByTag("filter")) {

        is FilterOverlayFragment -> fragmentByTag.hideFilterOverlay(fileTypeArrow)

        else -> {
            val fragment = FilterOverlayFragment()
            // The overlay is added over the activity's content root. commit is asynchronous, so
            // the tag lookup finds it only after the transaction has run.
            beginTransaction().add(android.R.id.content, fragment, "filter").commit()
            fileTypeArrow?.isSelected = true
        }
    }
}

fun FilterOverlayFragment.hideFilterOverlay(fileTypeArrow: ImageView?) {
    // The arrow is reset here because hidePanel is not given the arrow.
    hidePanel()
    fileTypeArrow?.isSelected = false
}

fun View.bindBackgroundClickAction(action: (Fragment) -> Unit) {
    this.setDebouncedClickListenerSimple {
        action(this.findFragment())
        // findFragment returns the nearest fragment, so this cast only succeeds when the clicked
        // view belongs to the overlay fragment itself.
        this.findFragment<FilterOverlayFragment>().hidePanel()
    }
}

fun RadioGroup.bindFilterSelectAction(
    action: (Int, BaseGalleryViewModel) -> Unit, viewModel: BaseGalleryViewModel?
) {
    // The listener is attached before check is called, so a change made by check below also calls
    // action.
    viewModel?.let { setOnCheckedChangeListener { _, id -> action(id, it) } }

    // A null view model or file type falls back to UNKNOWN, which selects the all-types button.
    check(
        when (viewModel?.uiState?.value?.fileType ?: FileType.UNKNOWN) {
            FileType.VIDEO -> R.id.videoFilter
            FileType.PHOTO -> R.id.photoFilter
            else -> R.id.allTypeFilter
        }
    )
}

fun TextView.setHtmlTextForNews(text: String?) {
    text?.let {
        val handler = HtmlSpanner()
        // Extra whitespace is kept. Images are not rendered because the img handler is removed,
        // and list items are rendered by ListTagHandler.
        handler.setStripExtraWhiteSpace(false)
        handler.unregisterHandler("img")
        handler.registerHandler("li", ListTagHandler())
        val spannable = handler.fromHtml(HtmlUtils.normalizeHtml(it))
        movementMethod = LinkMovementMethod.getInstance()
        this.text = HtmlUtils.replaceUrlSpans(spannable)
    }
}

fun SettingsFieldWidget.setNewIcon(iconImage: String?) {
    setIconImage(iconImage)
}

fun SettingsFieldWidget.setNewTitle(title: String?) {
    // A null title becomes an empty string, while a null subtitle below is passed through as null.
    this.title = title ?: ""
}

fun SettingsFieldWidget.setNewSubtitle(subtitle: String?) {
    this.subtitle = subtitle
}

fun SettingsFieldWidget.setArrowVisible(isVisible: Boolean) {
   this.arrowVisible = isVisible
}

// Методы расширения
fun SubtitleCollapsingToolbarLayout.setSubtitleTextFromDeviceSubtitle(connectionStatus: ConnectionStatus?) {
    // The text appearances change only for a non-null status. A null status sets an empty subtitle
    // and keeps the previous appearances.
    this.subtitle = connectionStatus?.let {
        this.setCollapsedSubtitleTextAppearance(it.collapsedStyle)
        this.setExpandedSubtitleTextAppearance(it.expandedStyle)

        val textRes = when(it) {
            is ConnectionStatus.Connected ->
                context.getString(it.titleRes)
            is ConnectionStatus.LastConnection ->
                context.getString(it.titleRes, it.lastConnectionDateString)
        }
        textRes
    }  ?: ""
}

fun View.setCategoryDividerVisible(isCategoryDividerVisible: Int?, isCategoryOpen: View?) {
    val dividerId = isCategoryDividerVisible ?: return
    // The divider is hidden when its id equals the integer tag of the open view. For example, id 2
    // and tag "2" gives GONE. A missing or non-numeric tag gives null, so the divider stays
    // visible.
    val asCategory = isCategoryOpen?.tag?.toString()?.toIntOrNull()

    visibility = if (dividerId != asCategory) View.VISIBLE else View.GONE
}

fun ImageView.setCategoryType(isCategoryOpen: Int?) {
    // The arrow should point up when its tag matches the open category. A null tag together with a
    // null category also counts as a match.
    val atCategory = tag?.toString()?.toIntOrNull() == isCategoryOpen
    val asActive = rotation != 0f

    // The arrow animates only when the wanted state and the current rotation disagree. For
    // example, tag "1", open 1 and rotation 0 rotate it to 180.
    if (atCategory != asActive) {
        if (atCategory) animate().rotation(180f).start()
        if (asActive) animate().rotation(0f).start()
    }
}

fun View.setDeviceSupportedBanner(deviceView: DeviceView?) {
    // A null device, info or supported value hides this banner, and the same holds for the
    // not-supported banner below.
    if (deviceView?.info?.supported == true) visibility = View.VISIBLE else visibility = View.GONE
}

fun View.setDeviceNotSupportedBanner(deviceView: DeviceView?) {
    if (deviceView?.info?.supported?.not() == true) visibility = View.VISIBLE else visibility = View.GONE
}

fun TextView.setMemoryStats(memoryState: CloudMemoryStats?) {
    // Null stats clear the text.
    text = memoryState?.let {
        getMemoryUsageString(context, it.usedBytes, it.totalBytes)
    } ?: ""
}
