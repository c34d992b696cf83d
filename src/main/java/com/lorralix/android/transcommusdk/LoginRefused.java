/*
 * Posted by LoginWorker when logIn returns false. It dismisses the progress dialog and shows the
 * wrong-username-or-password message with no dismiss action, so the login form stays on screen.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Shown when the server rejects the login.
 */
final class LoginRefused implements Runnable {

    private LoginWorker owner;
    
    private final ProgressDialog progressDialog;
    
    LoginRefused(LoginWorker owner, ProgressDialog progressDialog) {
      this.owner = owner;
      this.progressDialog = progressDialog;
    }

     @Override
     public final void run() {
       // The dialog is dismissed before the message so it does not stay on top of it.
       progressDialog.dismiss();
       DialogHelper.showMessage(owner.activity, MessageProvider.getMessages().loginFailedMessage());
     }
     
   }
