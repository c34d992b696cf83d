/*
 * Posted by CreateAccountWorker to the UI thread when createAccount returns false. It dismisses
 * the progress dialog and shows the creation-failed text through DialogHelper.showMessage. No
 * dismiss action is attached, so nothing further runs when the message is closed.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports that account creation failed.
 */
final class AccountCreationFailed implements Runnable {
        
	    private CreateAccountWorker owner;
	    
	    private final ProgressDialog progressDialog;
	    
	    private final Messages messages;
	    
        AccountCreationFailed(CreateAccountWorker owner, ProgressDialog progressDialog, Messages messages) {
          this.owner = owner;
          this.progressDialog = progressDialog;          
          this.messages = messages;
        }
  
        @Override
        public final void run() {
          // The progress dialog is dismissed first so the failure message is not left hidden
          // behind it.
          progressDialog.dismiss();
          DialogHelper.showMessage(owner.activity, messages.accountCreationFailedMessage());
        }
           
      }
