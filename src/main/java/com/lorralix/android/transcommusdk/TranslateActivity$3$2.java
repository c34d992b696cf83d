package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The service refused the credentials: opens the login screen.
 */
final class TranslateActivity$3$2 implements Runnable {

  private final TranslateActivity$3 owner;

  private final ProgressDialog progressDialog;

  TranslateActivity$3$2(TranslateActivity$3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    TranslateActivity.openLogin(owner.activity);
  }
}
