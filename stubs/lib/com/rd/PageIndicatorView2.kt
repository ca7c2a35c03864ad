// Stand-in for pageindicatorview (com.romandanylyk:pageindicatorview, not served by the registry): only the members this app calls.
package com.rd

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator's place in the onboarding layout. The app never gives it a pager or a page
 * count, so there are no dots to draw.
 */
class PageIndicatorView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
