/*
 * Value holder for an error's title and subtitle plus optional ctaTitle, cta and illustrationKey.
 */
package app.error.model

data class ParsedError(
  val title: String,
  val subtitle: String,
  val ctaTitle: String?,
  val cta: String?,
  val illustrationKey: String?
)
