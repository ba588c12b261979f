/*
 * Declares an empty class with no members, state or behavior.
 */
package viewmodel.util

class Placeholder
