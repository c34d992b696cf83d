package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

/**
 * Reports a failed request.
 */
final class CreateAccountActivity$3$2 implements Runnable {
	
	    private CreateAccountActivity$3 owner;
	    
	    private final ProgressDialog progressDialog;
	    
        CreateAccountActivity$3$2(CreateAccountActivity$3 owner, ProgressDialog progressDialog, Messages messages) { 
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
