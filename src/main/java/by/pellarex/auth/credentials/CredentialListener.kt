package by.pellarex.auth.credentials

/**
 * What a CredentialController reports: a CredentialResult (a token of the method), the AuthMethod
 * itself (the method was removed) or a Throwable (it failed).
 */
typealias CredentialListener = (Any) -> Unit
