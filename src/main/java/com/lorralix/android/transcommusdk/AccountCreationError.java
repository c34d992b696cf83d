/*
 * Posted by CreateAccountWorker to the UI thread when createAccount throws a ParseException. It
 * dismisses the progress dialog and shows the error text with no dismiss action, so nothing
 * further runs when the message closes.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports an error during account creation.
 */
final class AccountCreationError implements Runnable {
        
	    private CreateAccountWorker owner;
	    
	    private final ProgressDialog progressDialog;
	    
	    /**
	     * The worker's own Messages, passed through rather than fetched from MessageProvider.
	     */
	    private final Messages messages;
	    
        AccountCreationError(CreateAccountWorker owner, ProgressDialog progressDialog, Messages messages) {
          this.owner = owner;
          this.progressDialog = progressDialog;          
          this.messages = messages;
        }
  
        @Override
        public final void run() {
          // The progress dialog is dismissed first so the error message is not left hidden behind
          // it.
          progressDialog.dismiss();
          DialogHelper.showMessage(owner.activity, messages.accountCreationErrorMessage());
        }
           
      }
