package com.lorralix.android.transcommusdk;

import android.content.DialogInterface;

/**
 * After the request-failed message. Closes the screen with RESULT_CANCELED.
 */
final class TransCommuActivity$3$2$1 implements DialogInterface.OnDismissListener {

  final TransCommuActivity$3$2 owner;

  TransCommuActivity$3$2$1(TransCommuActivity$3$2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    TransCommuActivity.abortActivity(owner.owner.activity);
  }
}
