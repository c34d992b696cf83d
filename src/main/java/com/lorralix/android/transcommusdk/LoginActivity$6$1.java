package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The login was accepted: stores the credentials and finishes.
 */
final class LoginActivity$6$1 implements Runnable {

  private final LoginActivity$6 owner;

  private final ProgressDialog progressDialog;

  LoginActivity$6$1(LoginActivity$6 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    LoginActivity.saveCredentialsAndFinish(owner.activity, owner.username, owner.password);
  }
}
