/*
 * Posted by CreateAccountWorker when createAccount throws an IOException. It dismisses the
 * progress dialog and shows the request-failed text from the worker's Messages, with no dismiss
 * action, so nothing else runs after the message closes.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports a failed request.
 */
final class CreateAccountRequestFailed implements Runnable {
	
	    private CreateAccountWorker owner;
	    
	    private final ProgressDialog progressDialog;
	    
        CreateAccountRequestFailed(CreateAccountWorker owner, ProgressDialog progressDialog, Messages messages) { 
          this.owner = owner;
          this.progressDialog =  progressDialog;
          this.messages = messages;
        }
        
  	    private final Messages messages;
	    
        @Override
        public final void run() {
          // The dialog is dismissed first so it does not stay over the failure message.
          progressDialog.dismiss();
          DialogHelper.showMessage(owner.activity, messages.requestFailedMessage());
        }
    }
