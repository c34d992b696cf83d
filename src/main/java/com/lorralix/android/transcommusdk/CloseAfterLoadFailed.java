/*
 * Dismiss listener for the not-found message. However that message closes, it calls
 * TransCommuActivity.abortActivity on the activity reached through ApplicationLoadFailed's owning
 * worker.
 */
package com.lorralix.android.transcommusdk;

import android.content.DialogInterface;

/**
 * After the application-not-found message. Closes the screen with RESULT_CANCELED.
 */
final class CloseAfterLoadFailed implements DialogInterface.OnDismissListener {

  final ApplicationLoadFailed owner;

  CloseAfterLoadFailed(ApplicationLoadFailed owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    TransCommuActivity.abortActivity(owner.owner.activity);
  }
}
