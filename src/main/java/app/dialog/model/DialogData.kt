/*
 * Immutable dialog content in which either button label may be null.
 */
package app.dialog.model

data class DialogData(
    val title: String,
    val message: String,
    val postiveButtonText: String?,
    val negativeButtonText: String?
)
