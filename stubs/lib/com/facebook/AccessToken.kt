// Stand-in for the Facebook login SDK (com.facebook.android:facebook-core/-login; served, but it can not run here: see the README): only the members this app calls.
package com.facebook

/**
 * A Facebook access token that the login gave: the token string. Here the string is what the
 * login page answered with (see LoginManager).
 */
class AccessToken(val token: String)
