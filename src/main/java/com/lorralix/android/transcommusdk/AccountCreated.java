/*
 * Runs on the UI thread after CreateAccountWorker's createAccount call returned true. It closes
 * the progress dialog, then hands the worker's username and password to
 * CreateAccountActivity.saveCredentialsAndFinish.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The account was created: stores the credentials and finishes.
 */
final class AccountCreated implements Runnable {

  private final CreateAccountWorker owner;

  private final ProgressDialog progressDialog;

  AccountCreated(CreateAccountWorker owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    CreateAccountActivity.saveCredentialsAndFinish(owner.activity, owner.username, owner.password);
  }
}
