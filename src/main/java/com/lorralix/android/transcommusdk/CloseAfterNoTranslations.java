/*
 * Dismiss listener for the no-translations message that aborts the given TransCommuActivity once
 * the message closes, by its button or by going back.
 */
package com.lorralix.android.transcommusdk;

import android.content.DialogInterface;

/**
 * After the no-translations message. Closes the screen with RESULT_CANCELED.
 */
final class CloseAfterNoTranslations implements DialogInterface.OnDismissListener {

  final TransCommuActivity activity;

  CloseAfterNoTranslations(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    TransCommuActivity.abortActivity(activity);
  }
}
