/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.auth.register

class AuthFlowCompanion {
    companion object
}
