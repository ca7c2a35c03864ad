// Stand-in for firebase-analytics-ktx (com.google.firebase:firebase-analytics-ktx, not served by the registry): only the members this app calls.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/**
 * The served FirebaseAnalytics of the default Firebase app's context.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app.applicationContext)
