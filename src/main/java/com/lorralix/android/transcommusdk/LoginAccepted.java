/*
 * Posted by LoginWorker when logIn returned true. It dismisses the progress dialog and passes the
 * worker's username and password to LoginActivity.saveCredentialsAndFinish.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The login was accepted: stores the credentials and finishes.
 */
final class LoginAccepted implements Runnable {

  private final LoginWorker owner;

  private final ProgressDialog progressDialog;

  LoginAccepted(LoginWorker owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    LoginActivity.saveCredentialsAndFinish(owner.activity, owner.username, owner.password);
  }
}
