/*
 * Posted by LoginWorker when logIn throws any exception. It dismisses the progress dialog and
 * shows the request-failed message with no dismiss action, so nothing else runs after the message
 * closes.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Shown when the login request itself fails.
 */
final class LoginRequestFailed implements Runnable {
    private LoginWorker owner;
    
    private final ProgressDialog progressDialog;
    
    LoginRequestFailed(LoginWorker owner, ProgressDialog progressDialog) { 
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
