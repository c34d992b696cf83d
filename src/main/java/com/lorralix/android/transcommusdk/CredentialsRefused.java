/*
 * Posted by SendTextsWorker when a sendText call returns false. It dismisses the sending dialog
 * and opens the login screen through TranslateActivity.openLogin instead of finishing the
 * translate screen.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The service refused the credentials: opens the login screen.
 */
final class CredentialsRefused implements Runnable {

  private final SendTextsWorker owner;

  private final ProgressDialog progressDialog;

  CredentialsRefused(SendTextsWorker owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    TranslateActivity.openLogin(owner.activity);
  }
}
