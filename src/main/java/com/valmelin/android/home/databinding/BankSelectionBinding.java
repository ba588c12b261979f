/*
 * Groups the views of the withdraw dialog's bank selection step behind final fields: amount
 * labels, the bank row with its icons and remove text, the add-bank row and the withdraw button.
 * The class has no inflate or bind of its own. The constructor only stores views that were found
 * elsewhere, and nothing here checks them for null.
 */
package com.valmelin.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Binding for the bank selection step of the withdraw dialog (layout
 * layout_withraw_money_bank_selection_fragment). BankSelectionFragment looks the views up itself
 * and passes them in the order of their ids.
 */
public final class BankSelectionBinding implements ViewBinding {
  /**
   * The layout's outermost ConstraintLayout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankContainer;

  /**
   * Typed as a ConstraintLayout despite its btn prefix, so callers handle it as a view group
   * rather than as a Button.
   */
  @NonNull
  public final ConstraintLayout btnAddBankAccount;

  /**
   * The only AlohaButton in the binding.
   */
  @NonNull
  public final AlohaButton btnWithdraw;

  @NonNull
  public final AlohaIconView icAdd;

  @NonNull
  public final AlohaIconView icCheck;

  @NonNull
  public final AlohaIconView icWallet;

  @NonNull
  public final AlohaTextView labelAdd;

  @NonNull
  public final AlohaTextView labelBankAccount;

  @NonNull
  public final AlohaTextView labelChoose;

  @NonNull
  public final AlohaTextView labelPaidAmount;

  @NonNull
  public final AlohaTextView minimumWithdrawal;

  @NonNull
  public final AlohaTextView paidAmount;

  @NonNull
  public final AlohaTextView removeBank;

  @NonNull
  public final AlohaTextView title;

  @NonNull
  public final AlohaTextView withdrawalDelayLabel;

  /**
   * Stores each argument in the field at the same position. Nine AlohaTextView parameters run in a
   * row, so swapping two of them still compiles and only shows up at runtime as wrong text in the
   * wrong view.
   */
  public BankSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankContainer, @NonNull ConstraintLayout btnAddBankAccount,
      @NonNull AlohaButton btnWithdraw, @NonNull AlohaIconView icAdd,
      @NonNull AlohaIconView icCheck, @NonNull AlohaIconView icWallet,
      @NonNull AlohaTextView labelAdd, @NonNull AlohaTextView labelBankAccount,
      @NonNull AlohaTextView labelChoose, @NonNull AlohaTextView labelPaidAmount,
      @NonNull AlohaTextView minimumWithdrawal, @NonNull AlohaTextView paidAmount,
      @NonNull AlohaTextView removeBank, @NonNull AlohaTextView title,
      @NonNull AlohaTextView withdrawalDelayLabel) {
    this.rootView = rootView;
    this.bankContainer = bankContainer;
    this.btnAddBankAccount = btnAddBankAccount;
    this.btnWithdraw = btnWithdraw;
    this.icAdd = icAdd;
    this.icCheck = icCheck;
    this.icWallet = icWallet;
    this.labelAdd = labelAdd;
    this.labelBankAccount = labelBankAccount;
    this.labelChoose = labelChoose;
    this.labelPaidAmount = labelPaidAmount;
    this.minimumWithdrawal = minimumWithdrawal;
    this.paidAmount = paidAmount;
    this.removeBank = removeBank;
    this.title = title;
    this.withdrawalDelayLabel = withdrawalDelayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
