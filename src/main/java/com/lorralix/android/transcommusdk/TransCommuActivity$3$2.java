package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

    /**
     * Handles a failed request while the application is loading.
     */
    final class TransCommuActivity$3$2 implements Runnable {

        TransCommuActivity$3 owner;
        
        private final ProgressDialog progressDialog;
        
        TransCommuActivity$3$2(TransCommuActivity$3 owner, ProgressDialog progressDialog) {
          this.owner = owner;
          this.progressDialog = progressDialog;          
        }
  
        @Override
        public final void run() {
          // The dialog is dismissed before the message, whose action then decides what happens
          // next.
          progressDialog.dismiss();
          DialogHelper.showMessageWithAction(owner.activity, MessageProvider.getMessages().requestFailedMessage(),
              new TransCommuActivity$3$2$1(this));
        }
           
      }
