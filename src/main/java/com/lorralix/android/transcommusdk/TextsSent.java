/*
 * Runs on the UI thread after every changed text was sent. It dismisses the sending dialog, sets
 * RESULT_OK and finishes the translate screen.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The texts were sent: the screen finishes.
 */
final class TextsSent implements Runnable {

  private final SendTextsWorker owner;

  private final ProgressDialog progressDialog;

  TextsSent(SendTextsWorker owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    // The result is set before finish so that the caller receives RESULT_OK.
    owner.activity.setResult(Activity.RESULT_OK);
    owner.activity.finish();
  }
}
