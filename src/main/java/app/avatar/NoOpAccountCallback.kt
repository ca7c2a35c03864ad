/*
 * Supplies an account callback that ignores its result, used for fire-and-forget account renames.
 */
package app.avatar

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture

object NoOpAccountCallback : AccountManagerCallback<Account> {
    override fun run(future: AccountManagerFuture<Account>?) = Unit
}
