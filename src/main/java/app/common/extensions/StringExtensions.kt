package app.common.extensions

/**
 * Cuts the string to at most [maxLength] characters; shorter strings come back unchanged.
 */
fun String.truncate(maxLength: Int): String =
    if (length > maxLength) substring(0, maxLength) else this
