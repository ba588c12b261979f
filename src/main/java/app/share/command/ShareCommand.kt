/*
 * A single share action, which each implementation performs when execute is called.
 */
package app.share.command

interface ShareCommand {

  fun execute()
}
