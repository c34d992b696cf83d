/*
 * Reports a failed worker request on the translation screen. It dismisses the progress dialog
 * before showing the request-failed message, so that message is not left under it.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports a failed request of either worker.
 */
final class TranslateRequestFailed implements Runnable {

  private final TranslateActivity activity;

  private final ProgressDialog progressDialog;

  TranslateRequestFailed(TranslateActivity activity, ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    DialogHelper.showMessage(activity, MessageProvider.getMessages().requestFailedMessage());
  }
}
