package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Shown when the login request itself fails.
 */
final class LoginActivity$6$2 implements Runnable {
    private LoginActivity$6 owner;
    
    private final ProgressDialog progressDialog;
    
    LoginActivity$6$2(LoginActivity$6 owner, ProgressDialog progressDialog) { 
      this.owner = owner;
      this.progressDialog =  progressDialog;
    }
    @Override
    public final void run() {
        // The dialog is dismissed before the message so it does not stay on top of it.
        progressDialog.dismiss();
        DialogHelper.showMessage(owner.activity, MessageProvider.getMessages().requestFailedMessage());
      }
  }
