package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;

import java.io.IOException;
import java.text.ParseException;

/**
 * Creates the account on a worker thread and posts the outcome to the UI thread.
 */
final class CreateAccountActivity$3 implements Runnable {

  final CreateAccountActivity activity;

  private final TransCommuClient client;

  final String username;

  final String password;

  private final String email;

  private final String firstName;

  private final String lastName;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  private final Messages messages;

  CreateAccountActivity$3(CreateAccountActivity activity, TransCommuClient client,
      String username, String password, String email, String firstName, String lastName,
      Handler handler, ProgressDialog progressDialog, Messages messages) {
    this.activity = activity;
    this.client = client;
    this.username = username;
    this.password = password;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.handler = handler;
    this.progressDialog = progressDialog;
    this.messages = messages;
  }

  @Override
  public final void run() {
    try {
      if (client.createAccount(username, password, email, firstName, lastName)) {
        handler.post(new CreateAccountActivity$3$1(this, progressDialog));
      } else {
        handler.post(new CreateAccountActivity$3$3(this, progressDialog, messages));
      }
    } catch (IOException e) {
      handler.post(new CreateAccountActivity$3$2(this, progressDialog, messages));
    } catch (ParseException e) {
      handler.post(new CreateAccountActivity$3$4(this, progressDialog, messages));
    }
  }
}
