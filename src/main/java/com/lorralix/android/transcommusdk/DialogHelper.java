/*
 * Builds every SDK message the same way, as an AlertDialog with the text and one OK button.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows the SDK's messages.
 */
final class DialogHelper {

  /**
   * Passes a null action, so nothing runs when this message is dismissed.
   */
  static void showMessage(Activity activity, String message) {
    showMessageWithAction(activity, message, null);
  }

  /**
   * The action runs when the user closes the message, by its button or by going back.
   */
  static void showMessageWithAction(Activity activity, String message,
      DialogInterface.OnDismissListener action) {
    // The OK button has a null listener, so its click only dismisses the dialog, and that
    // dismissal is what fires the given action.
    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(MessageProvider.getMessages().okLabel(), null)
        .setOnDismissListener(action)
        .show();
  }
}
