/*
 * Runs on the UI thread when LoadApplicationWorker got a null application for its code. It
 * dismisses the loading dialog and shows the not-found message with a CloseAfterLoadFailed
 * listener, so closing the message in any way aborts TransCommuActivity.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

    /**
     * Handles an application that could not be loaded.
     */
    final class ApplicationLoadFailed implements Runnable {
        
          /**
           * Package-private so that CloseAfterLoadFailed can reach the activity as
           * owner.owner.activity.
           */
          LoadApplicationWorker owner;
          
          private final ProgressDialog progressDialog;
          
          ApplicationLoadFailed(LoadApplicationWorker owner, ProgressDialog progressDialog) {
            this.owner = owner;
            this.progressDialog = progressDialog;          
          }
    
          @Override
          public final void run() {
            // The loading dialog is dismissed before the message, whose action then decides what
            // happens next.
            progressDialog.dismiss();
            DialogHelper.showMessageWithAction(owner.activity, MessageProvider.getMessages().applicationLoadFailedMessage(),
                new CloseAfterLoadFailed(this));
          }
             
        }
