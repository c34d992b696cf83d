/*
 * Off the UI thread, sends each changed text to the activity's target translation, one sendText
 * call per map entry, then posts one outcome. It posts TextsSent when every call returned true,
 * CredentialsRefused at the first false and TranslateRequestFailed on any exception.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.android.transcommusdk.storage.UserCredentialsEntry;
import com.lorralix.java.transcommusdk.TransCommuClient;

import java.util.Map;

/**
 * Sends the changed texts on a worker thread and posts the outcome to the UI thread.
 */
final class SendTextsWorker implements Runnable {

  final TranslateActivity activity;

  private final Map<String, String> changedTexts;

  private final UserCredentialsEntry credentials;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  SendTextsWorker(TranslateActivity activity, Map<String, String> changedTexts,
      UserCredentialsEntry credentials, Handler handler, ProgressDialog progressDialog) {
    this.activity = activity;
    this.changedTexts = changedTexts;
    this.credentials = credentials;
    this.handler = handler;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    try {
      TransCommuClient client = new TransCommuClient();
      // Entries go out in the map's iteration order, and an empty map goes straight to TextsSent.
      // With three entries and a false on the second, the first is already sent and the third
      // never is.
      for (Map.Entry<String, String> text : changedTexts.entrySet()) {
        // No stored credentials send the texts anonymously.
        if (!client.sendText(activity.targetTranslationId, text.getKey(), text.getValue(),
            credentials == null ? null : credentials.getUsername(),
            credentials == null ? null : credentials.getPassword())) {
          handler.post(new CredentialsRefused(this, progressDialog));
          // Returning ends the loop, so no further text is sent and TextsSent is not posted as
          // well.
          return;
        }
      }
      handler.post(new TextsSent(this, progressDialog));
    } catch (Exception e) {
      handler.post(new TranslateRequestFailed(activity, progressDialog));
    }
  }
}
