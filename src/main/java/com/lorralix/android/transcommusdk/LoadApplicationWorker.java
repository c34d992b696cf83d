/*
 * Fetches the application for applicationCode with a new TransCommuClient off the UI thread, then
 * posts one outcome through the handler. It posts ApplicationLoaded for a result,
 * ApplicationLoadFailed for null and LoadApplicationRequestFailed for any exception. The activity
 * field is package-private because those outcomes and their dismiss listeners reach the activity
 * through this worker.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;
import com.lorralix.java.transcommusdk.models.Application;

/**
 * Loads the application on a worker thread and posts the outcome to the UI thread.
 */
final class LoadApplicationWorker implements Runnable {

  final TransCommuActivity activity;

  private final String applicationCode;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  LoadApplicationWorker(TransCommuActivity activity, String applicationCode, Handler handler,
      ProgressDialog progressDialog) {
    this.activity = activity;
    this.applicationCode = applicationCode;
    this.handler = handler;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    try {
      Application application = new TransCommuClient().getApplication(applicationCode);
      if (application == null) {
        handler.post(new ApplicationLoadFailed(this, progressDialog));
      } else {
        handler.post(new ApplicationLoaded(this, progressDialog, application));
      }
    } catch (Exception e) {
      handler.post(new LoadApplicationRequestFailed(this, progressDialog));
    }
  }
}
