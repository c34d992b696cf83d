/*
 * Calls TransCommuClient.logIn off the UI thread and posts exactly one outcome through the
 * handler: LoginAccepted on true, LoginRefused on false, LoginRequestFailed on any exception. Each
 * outcome dismisses the shared progress dialog on the UI thread.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;

/**
 * Logs in on a worker thread and posts the outcome to the UI thread.
 */
final class LoginWorker implements Runnable {

  /**
   * Package-private, like username and password, because the outcome classes read them back from
   * the worker.
   */
  final LoginActivity activity;

  private final TransCommuClient client;

  final String username;

  final String password;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  LoginWorker(LoginActivity activity, TransCommuClient client, String username,
      String password, Handler handler, ProgressDialog progressDialog) {
    this.activity = activity;
    this.client = client;
    this.username = username;
    this.password = password;
    this.handler = handler;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    try {
      if (client.logIn(username, password)) {
        handler.post(new LoginAccepted(this, progressDialog));
      } else {
        handler.post(new LoginRefused(this, progressDialog));
      }
    } catch (Exception e) {
      handler.post(new LoginRequestFailed(this, progressDialog));
    }
  }
}
