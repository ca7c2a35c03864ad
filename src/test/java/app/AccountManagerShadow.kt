package app

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import java.util.concurrent.TimeUnit

/**
 * Android's AccountManager as the tests' host (robolectric.properties applies it to every test):
 * Robolectric's, except that an account added with user data whose value is null is added, as
 * Android adds it (the key reads back null), where Robolectric's shadow fails on the null; and an
 * account is renamed as Android renames it, keeping its password, tokens and user data.
 */
@Implements(AccountManager::class)
class AccountManagerShadow : ShadowAccountManager() {
    @Implementation
    override fun addAccountExplicitly(account: Account, password: String?, userdata: Bundle?): Boolean =
        super.addAccountExplicitly(account, password, userdata?.let { data ->
            Bundle(data).apply { data.keySet().filter { data.getString(it) == null }.forEach { remove(it) } }
        })

    @Suppress("UNCHECKED_CAST")
    @Implementation
    protected fun renameAccount(
        account: Account, newName: String, callback: AccountManagerCallback<Account>?, handler: Handler?,
    ): AccountManagerFuture<Account> {
        val renamed = Account(newName, account.type)
        fun field(name: String) = ShadowAccountManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
        (field("accounts") as MutableList<Account>).replaceAll { if (it == account) renamed else it }
        listOf("userData", "authTokens", "passwords").forEach { name ->
            (field(name) as MutableMap<Account, Any>).run { remove(account)?.let { put(renamed, it) } }
        }
        return object : AccountManagerFuture<Account> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun getResult() = renamed
            override fun getResult(timeout: Long, unit: TimeUnit?) = renamed
        }.also { future -> callback?.run(future) }
    }
}
