package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Shown when the server rejects the login.
 */
final class LoginActivity$6$3 implements Runnable {

    private LoginActivity$6 owner;
    
    private final ProgressDialog progressDialog;
    
    LoginActivity$6$3(LoginActivity$6 owner, ProgressDialog progressDialog) {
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
