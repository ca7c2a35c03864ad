/*
 * Separates phone authentication, which carries a number, from social authentication, which
 * carries no data.
 */
package by.pellarex.user2.api.request

sealed class AuthRequest {
	class Phone(val phoneNumber: String) : AuthRequest()
	object Social : AuthRequest()
}
