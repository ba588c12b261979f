/*
 * Declares an empty singleton object named Tags, holding no members.
 */
package app.constants

object Tags
