package app

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * Android's AccountManager as the tests' host (robolectric.properties applies it to every test):
 * Robolectric's, except that an account added with user data whose value is null is added, as
 * Android adds it (the key reads back null), where Robolectric's shadow fails on the null.
 */
@Implements(AccountManager::class)
class AccountManagerShadow : ShadowAccountManager() {
    @Implementation
    override fun addAccountExplicitly(account: Account, password: String?, userdata: Bundle?): Boolean =
        super.addAccountExplicitly(account, password, userdata?.let { data ->
            Bundle(data).apply { data.keySet().filter { data.getString(it) == null }.forEach { remove(it) } }
        })
}
