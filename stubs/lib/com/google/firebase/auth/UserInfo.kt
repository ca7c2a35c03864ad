// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.net.Uri

/**
 * One sign-in method of a user (a "provider"): its id ("phone", "firebase", ...) and what it
 * knows about the user.
 */
interface UserInfo {
    val uid: String
    val providerId: String
    val displayName: String?
    val phoneNumber: String?
    val email: String?
    val photoUrl: Uri?
}
