package com.lorralix.android.transcommusdk;

import android.content.DialogInterface;

/**
 * After the application-not-found message. Closes the screen with RESULT_CANCELED.
 */
final class TransCommuActivity$3$3$1 implements DialogInterface.OnDismissListener {

  final TransCommuActivity$3$3 owner;

  TransCommuActivity$3$3$1(TransCommuActivity$3$3 owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    TransCommuActivity.abortActivity(owner.owner.activity);
  }
}
