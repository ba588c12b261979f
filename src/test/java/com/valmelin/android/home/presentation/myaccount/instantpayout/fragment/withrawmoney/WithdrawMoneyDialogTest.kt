/*
 * Drives the withdraw dialog on the payout dashboard through each of its steps, and checks both
 * what the screens show and what the backend stores. Each test opens the dashboard, waits until
 * its balance and history have loaded, and presses the primary button. From there it follows the
 * dialog's nested navigation host: the current step is the primary navigation fragment of the host
 * inside the dialog tagged "WithdrawalDialog". The helpers wait for a step of the expected type to
 * be shown before touching its views. Tests that change backend data (remove the bank, lower the
 * balance, queue a failure) do so before the dialog opens.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.withrawmoney

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bank.nav.PayoutWithdrawDialogFragment
import app.common.formatCurrency
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.TestKit.click
import com.valmelin.android.TestKit.clickText
import com.valmelin.android.home.presentation.myaccount.AccountSteps.holder
import com.valmelin.android.home.presentation.myaccount.AccountSteps.openDashboard
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import payout.adapter.PayoutHistoryAdapter

/** The signed-in performer (Rina): the stand-in keeps her bank, balance and payouts under her phone. */
private const val RINA = "6281234567890"

@RunWith(AppTestRunner::class)
class WithdrawMoneyDialogTest {

    /**
     * Set by openWithdrawDialog. Any test that reads it before that call fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity
    private lateinit var dashboard: PayoutDashboardFragment

    /** The dashboard, its balance loaded, then Withdraw: the dialog on its bank selection. */
    private fun openWithdrawDialog(): BankSelectionFragment {
        // openDashboard returns a pair, which is destructured straight into both fields so that
        // the helpers below can reach the activity and the dashboard.
        openDashboard().let { (h, d) -> home = h; dashboard = d }
        // The dashboard must show a title and at least one history row before Withdraw is pressed.
        // Otherwise the dialog could open before the balance is known, and the 750000 amount
        // checked later would not yet be loaded.
        awaitUntil { dashboard.binding.titleText.text.isNotEmpty() && dashboard.historyAdapter.itemCount > 0 }
        click(dashboard.binding.primaryButton)
        return awaitStep()
    }

    /**
     * The cast is to a nullable type, so this returns null once the dialog is dismissed; tests
     * wait on that null as the sign that the dialog closed. A fragment of another type under the
     * tag throws ClassCastException.
     */
    private fun dialog() = dashboard.childFragmentManager.findFragmentByTag("WithdrawalDialog") as PayoutWithdrawDialogFragment?

    private fun step() = dialog()?.childFragmentManager?.findFragmentById(R.id.fragment_container_view)
        ?.let { (it as NavHostFragment).childFragmentManager.primaryNavigationFragment }

    /**
     * T is reified so that the is-check works at runtime. The wait needs the step to be both of
     * type T and shown, so a fragment that is attached but not yet visible is not returned. step()
     * is read again for the return value.
     */
    private inline fun <reified T : Fragment> awaitStep(): T {
        awaitUntil { step() is T && step()!!.view?.isShown == true }
        return step() as T
    }

    /** The step's card has settled with the step whole on screen, showing [texts]. */
    private fun Fragment.awaitWhole(vararg texts: String) {
        // The step counts as settled once its globally visible rectangle is as tall as the view
        // itself, meaning no part is clipped off screen. The assertion message prints every text
        // on screen, to help diagnose a failure.
        awaitAdvancing { requireView().let { v -> Rect().also { v.getGlobalVisibleRect(it) }.height() == v.height } }
        assertTrue(home.texts().toString(), home.texts().containsAll(texts.toList()))
    }

    /**
     * Both helpers call requireView, so they throw if the step's view is gone. A missing id fails
     * once .text is read on the null result.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Returns null when no account is stored under the phone. Otherwise it returns the provider
     * code and account number, which tests compare as a Pair.
     */
    private fun storedBank() = TestKit.backend.read { bankAccounts[RINA]?.let { it.bankProviderCode to it.bankAccountNumber } }

    @Test
    fun bankSelectionShowsTheStoredBankAndTheMinimum() {
        val selection = openWithdrawDialog()
        awaitUntil { selection.view(R.id.label_bank_account).isShown }
        assertEquals("1234567890 - Bank Central Asia", selection.text(R.id.label_bank_account))
        assertFalse(selection.view(R.id.label_add).isShown)
        assertTrue(selection.view(R.id.btn_withdraw).isEnabled)
        // The remote config is read with a default of 0.0. Asserting 50000 first ensures the label
        // check below is not passing on that default.
        val minimum = TestKit.app.remoteConfig().getDouble("minimum_withdrawal", 0.0)
        assertEquals(50000.0, minimum, 0.0)
        assertEquals("Minimum withdrawal ${formatCurrency(minimum)}", selection.text(R.id.minimum_withdrawal))
        // The paid amount shows the whole available balance, formatted the same way the app
        // formats it.
        assertEquals(formatCurrency(750000.0), selection.text(R.id.paid_amount))
    }

    /** From the selection without a bank: Add, then the form. */
    private fun addBank(bankName: String, accountNumber: String) {
        // This is only valid while no bank is stored: label_add is shown only in that state, as
        // the checks at the end of the remove test show.
        val selection = awaitStep<BankSelectionFragment>()
        awaitUntil { selection.view(R.id.label_add).isShown }
        click(selection.view(R.id.btn_add_bank_account))
        addBankFromForm(bankName, accountNumber)
    }

    /** From the add-bank form: the bank list, a bank, then the account number and Verify. */
    private fun addBankFromForm(bankName: String, accountNumber: String) {
        // Tapping the first input of the add form opens the bank list as a step of its own.
        click(awaitStep<AddBankFragment>().view(R.id.first_input))
        val list = awaitStep<BankListFragment>().requireView().findViewById<RecyclerView>(R.id.rv_bank_list)
        // Waits for the three banks in the test data, so that clickText can find the row it needs.
        awaitUntil { list.isShown && (list.adapter?.itemCount ?: 0) == 3 }
        clickText(list, bankName)
        // Picking a bank navigates back to the form, with the chosen name now filled into the
        // first input.
        val form = awaitStep<AddBankFragment>()
        assertEquals(bankName, form.text(R.id.first_input))
        // The text is set directly rather than typed, so no keyboard events are involved.
        form.requireView().findViewById<EditText>(R.id.bank_number).setText(accountNumber)
        click(form.view(R.id.submit_button))
    }

    @Test
    fun addBankVerifiesTheAccountNumber() {
        // Deleting the stored account before the dialog opens makes the selection show Add instead
        // of a bank.
        TestKit.backend.read { bankAccounts.remove(RINA) }
        openWithdrawDialog()
        addBank("Bank Negara Indonesia", "0987654321")
        val verified = awaitStep<BankVerificationFragment>()
        assertEquals("Bank Negara Indonesia", verified.text(R.id.bank_name))
        assertEquals("0987654321", verified.text(R.id.account_number))
        // The account name is checked through the field's hint, not its text.
        assertEquals("RINA MAHARANI", verified.requireView().findViewById<TextView>(R.id.account_name).hint.toString())
        // Verifying the account stores it under the bank's provider code, so the step has also
        // persisted the account.
        assertEquals("BNI" to "0987654321", storedBank())
        // Back on the selection, the verified bank is the selected one.
        click(verified.view(R.id.first_button))
        val selection = awaitStep<BankSelectionFragment>()
        awaitUntil { selection.view(R.id.label_bank_account).isShown }
        // The row lists the account number first, then the bank's name, the same pattern as in the
        // first test.
        assertEquals("0987654321 - Bank Negara Indonesia", selection.text(R.id.label_bank_account))
    }

    @Test
    fun addBankWithoutAccountNameOrUnknownShowsTheErrorScreen() {
        TestKit.backend.read { bankAccounts.remove(RINA) }
        openWithdrawDialog()
        // The bank knows the number but gives no holder name.
        addBank("Bank Mandiri", "0000000000")
        awaitStep<ErrorStateFragment>()
        // The same error step covers the case of a missing holder name.
        assertTrue(home.texts().contains("Verification failed"))
        // Try again leads back to the form; a number the bank does not know is refused by the server.
        clickText(home.window.decorView, "Try again")
        awaitStep<AddBankFragment>()
        // The flow is already on the form after Try again, so the Add step is skipped.
        addBankFromForm("Bank Central Asia", "5555")
        awaitStep<ErrorStateFragment>()
        // Neither failed attempt stored an account.
        assertNull(storedBank())
    }

    @Test
    fun removeBankAsksThenLeavesNoBankSelected() {
        val selection = openWithdrawDialog()
        awaitUntil { selection.view(R.id.remove_bank).isShown }
        click(selection.view(R.id.remove_bank))
        // Cancel keeps the bank.
        val ask = awaitStep<BankDeleteConfirmationFragment>().apply { awaitWhole("Remove bank account?", "Cancel", "Remove") }
        click(ask.view(R.id.cancel_button))
        val kept = awaitStep<BankSelectionFragment>()
        awaitUntil { kept.view(R.id.remove_bank).isShown }
        // Cancel leaves the backend unchanged.
        assertEquals("BCA" to "1234567890", storedBank())

        click(kept.view(R.id.remove_bank))
        click(awaitStep<BankDeleteConfirmationFragment>().view(R.id.confirm_button))
        val after = awaitStep<BankSelectionFragment>()
        // The test waits for the backend deletion before checking the screen, which updates after
        // it.
        awaitUntil { storedBank() == null }
        awaitUntil { after.view(R.id.label_add).isShown }
        assertFalse(after.view(R.id.label_bank_account).isShown)
        // With no bank selected, the Withdraw button is disabled.
        assertFalse(after.view(R.id.btn_withdraw).isEnabled)
    }

    @Test
    fun withdrawRequestsThePayoutAndTheHistoryShowsIt() {
        val selection = openWithdrawDialog()
        awaitUntil { selection.view(R.id.btn_withdraw).isEnabled }
        click(selection.view(R.id.btn_withdraw))
        val confirm = awaitStep<WithdrawConfirmationFragment>()
        confirm.awaitWhole("Withdraw your balance?", "Cancel", "Withdraw")
        assertEquals(formatCurrency(750000.0), confirm.text(R.id.paid_amount))
        click(confirm.view(R.id.action_button))
        awaitStep<WithdrawInProgressStateFragment>()
        assertTrue(home.texts().contains("Withdrawal in progress"))
        // A successful request takes the full 750000 balance, leaving 0 available.
        assertEquals(0L, TestKit.backend.read { balance(RINA).available })

        clickText(home.window.decorView, "Done")
        awaitUntil { dialog() == null }
        // The history grows from the three stored payouts to four, and the newest is at position 0
        // with the next number, #PO-0004.
        awaitUntil { dashboard.historyAdapter.itemCount == 4 }
        val newest = holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 0).binding
        awaitUntil { newest.payoutName.text.toString() == "#PO-0004" }
        assertTrue(newest.payoutDate.text.startsWith("Requested: "))
    }

    /**
     * Shared by the two failure tests. It stops after the confirmation, leaving each test to wait
     * for its own result step.
     */
    private fun confirmWithdraw() {
        val selection = openWithdrawDialog()
        awaitUntil { selection.view(R.id.btn_withdraw).isEnabled }
        click(selection.view(R.id.btn_withdraw))
        click(awaitStep<WithdrawConfirmationFragment>().view(R.id.action_button))
    }

    @Test
    fun withdrawBelowTheMinimumShowsTheNoBalanceScreen() {
        // 20000 is below the 50000 minimum asserted in the first test.
        TestKit.backend.read { balance(RINA).available = 20000 }
        confirmWithdraw()
        awaitStep<WithdrawNoBalanceStateFragment>()
        assertTrue(home.texts().contains("Your balance is below the minimum withdrawal."))
        clickText(home.window.decorView, "Okay")
        awaitUntil { dialog() == null }
        // Still the three stored payouts, so no payout was created.
        assertEquals(3, TestKit.backend.read { payouts.count { it.owner == RINA } })
    }

    @Test
    fun withdrawFailureShowsTheErrorScreen() {
        // Makes the next payout request fail with a 500 response.
        TestKit.backend.failNext("POST", "/payouts/request", 500)
        confirmWithdraw()
        awaitStep<WithdrawErrorStateFragment>()
        assertTrue(home.texts().contains("Withdrawal failed"))
        assertEquals(3, TestKit.backend.read { payouts.count { it.owner == RINA } })
        // A failed request leaves the balance untouched, compared with 0 after the successful one.
        assertEquals(750000L, TestKit.backend.read { balance(RINA).available })
    }
}
