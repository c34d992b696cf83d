package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * The account was created: stores the credentials and finishes.
 */
final class CreateAccountActivity$3$1 implements Runnable {

  private final CreateAccountActivity$3 owner;

  private final ProgressDialog progressDialog;

  CreateAccountActivity$3$1(CreateAccountActivity$3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    CreateAccountActivity.saveCredentialsAndFinish(owner.activity, owner.username, owner.password);
  }
}
