package app.bank.nav

class BankSelectionArgs {
    /**
     * Empty companion object so extension functions can be declared on
     * BankSelectionArgs.Companion.
     */
    companion object {  }
}
