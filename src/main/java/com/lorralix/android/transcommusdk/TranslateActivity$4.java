package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports a failed request of either worker.
 */
final class TranslateActivity$4 implements Runnable {

  private final TranslateActivity activity;

  private final ProgressDialog progressDialog;

  TranslateActivity$4(TranslateActivity activity, ProgressDialog progressDialog) {
    this.activity = activity;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    DialogHelper.showMessage(activity, MessageProvider.getMessages().requestFailedMessage());
  }
}
