package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

    /**
     * Handles an application that could not be loaded.
     */
    final class TransCommuActivity$3$3 implements Runnable {
        
          TransCommuActivity$3 owner;
          
          private final ProgressDialog progressDialog;
          
          TransCommuActivity$3$3(TransCommuActivity$3 owner, ProgressDialog progressDialog) {
            this.owner = owner;
            this.progressDialog = progressDialog;          
          }
    
          @Override
          public final void run() {
            // The loading dialog is dismissed before the message, whose action then decides what
            // happens next.
            progressDialog.dismiss();
            DialogHelper.showMessageWithAction(owner.activity, MessageProvider.getMessages().applicationLoadFailedMessage(),
                new TransCommuActivity$3$3$1(this));
          }
             
        }
