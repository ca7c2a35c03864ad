/*
 * After a Firebase profile update succeeds, passes the same user back to the controller's auth
 * instance through updateCurrentUser.
 */
package app.avatar

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseUser

class ProfileUploadListener(
    private val user: FirebaseUser,
    private val controller: ProfileController,
) : OnSuccessListener<Void>
{
    override fun onSuccess(result: Void?) {
        controller.firebaseInstance.updateCurrentUser(user)
    }
}
