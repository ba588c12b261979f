/*
 * Empty class; its companion lets extension functions attach to the type.
 */
package app.bank.nav

class BankDeleteArgs {
    companion object {  }
}
