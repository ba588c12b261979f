package app.exception

/**
 * Thrown when no color token was given; the message names the source.
 */
class ColorTokenException(private val source: String) : Exception() {
    override val message: String
        get() = "Color Token was not provided for $source"
}
