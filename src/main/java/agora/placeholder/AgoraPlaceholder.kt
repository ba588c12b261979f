/*
 * Declares an empty class with no members.
 */
package agora.placeholder

class AgoraPlaceholder
