/*
 * Posted by LoadApplicationWorker when fetching the application threw. It dismisses the loading
 * dialog and shows the request-failed message with a CloseAfterRequestFailed listener, so the
 * screen is aborted once the user closes the message.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

    /**
     * Handles a failed request while the application is loading.
     */
    final class LoadApplicationRequestFailed implements Runnable {

        /**
         * Package-private so that CloseAfterRequestFailed can reach the activity as
         * owner.owner.activity.
         */
        LoadApplicationWorker owner;
        
        private final ProgressDialog progressDialog;
        
        LoadApplicationRequestFailed(LoadApplicationWorker owner, ProgressDialog progressDialog) {
          this.owner = owner;
          this.progressDialog = progressDialog;          
        }
  
        @Override
        public final void run() {
          // The dialog is dismissed before the message, whose action then decides what happens
          // next.
          progressDialog.dismiss();
          DialogHelper.showMessageWithAction(owner.activity, MessageProvider.getMessages().requestFailedMessage(),
              new CloseAfterRequestFailed(this));
        }
           
      }
