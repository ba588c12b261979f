/*
 * Two callbacks, one for a primary action and one for a dismissal.
 */
package app.share.listener

interface ShareCallbacks {

  fun onPrimaryAction()

  fun onDismiss()
}
