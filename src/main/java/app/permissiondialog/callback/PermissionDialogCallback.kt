/*
 * Receives the permission dialog's two button clicks: dismiss and call to action.
 */
package app.permissiondialog.callback

interface PermissionDialogCallback {
    fun onDismissClicked()
    fun onCtaClicked()
}
