/*
 * Dismiss listener for the request-failed message shown while loading. On any dismissal it aborts
 * the TransCommuActivity reached through LoadApplicationRequestFailed and its owning worker.
 */
package com.lorralix.android.transcommusdk;

import android.content.DialogInterface;

/**
 * After the request-failed message. Closes the screen with RESULT_CANCELED.
 */
final class CloseAfterRequestFailed implements DialogInterface.OnDismissListener {

  final LoadApplicationRequestFailed owner;

  CloseAfterRequestFailed(LoadApplicationRequestFailed owner) {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    TransCommuActivity.abortActivity(owner.owner.activity);
  }
}
