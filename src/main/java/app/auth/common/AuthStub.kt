/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package app.auth.common

public class AuthStub
