/*
 * Declares a public class with no body, members or constructor parameters.
 */
package app.home.di.module

public class EventDetailsModule
