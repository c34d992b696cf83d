/*
 * Runs off the UI thread to call TransCommuClient.createAccount with the form values, then posts
 * one Runnable through the handler. It posts AccountCreated on true, AccountCreationFailed on
 * false, CreateAccountRequestFailed on IOException and AccountCreationError on ParseException.
 * Each of these dismisses the shared progress dialog. The activity, username and password stay
 * package-private because the outcome classes read them back from the worker.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;

import java.io.IOException;
import java.text.ParseException;

/**
 * Creates the account on a worker thread and posts the outcome to the UI thread.
 */
final class CreateAccountWorker implements Runnable {

  final CreateAccountActivity activity;

  private final TransCommuClient client;

  final String username;

  final String password;

  private final String email;

  private final String firstName;

  private final String lastName;

  /**
   * Must belong to the UI thread, because every Runnable posted through it dismisses a dialog or
   * shows one.
   */
  private final Handler handler;

  private final ProgressDialog progressDialog;

  private final Messages messages;

  CreateAccountWorker(CreateAccountActivity activity, TransCommuClient client,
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
        handler.post(new AccountCreated(this, progressDialog));
      } else {
        handler.post(new AccountCreationFailed(this, progressDialog, messages));
      }
    } catch (IOException e) {
      handler.post(new CreateAccountRequestFailed(this, progressDialog, messages));
    } catch (ParseException e) {
      handler.post(new AccountCreationError(this, progressDialog, messages));
    }
  }
}
