// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.net.Uri

/**
 * New display name and photo for FirebaseUser.updateProfile.
 */
class UserProfileChangeRequest private constructor(
    val displayName: String?,
    val photoUri: Uri?
) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun setPhotoUri(photoUri: Uri?): Builder = apply { this.photoUri = photoUri }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName, photoUri)
    }
}
