package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;

/**
 * Logs in on a worker thread and posts the outcome to the UI thread.
 */
final class LoginActivity$6 implements Runnable {

  final LoginActivity activity;

  private final TransCommuClient client;

  final String username;

  final String password;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  LoginActivity$6(LoginActivity activity, TransCommuClient client, String username,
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
        handler.post(new LoginActivity$6$1(this, progressDialog));
      } else {
        handler.post(new LoginActivity$6$3(this, progressDialog));
      }
    } catch (Exception e) {
      handler.post(new LoginActivity$6$2(this, progressDialog));
    }
  }
}
