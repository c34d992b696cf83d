/*
 * Off the UI thread, fetches the source and target texts with one new TransCommuClient and posts
 * them together in a TextsRead. If either fetch throws, it posts TranslateRequestFailed instead.
 * The activity is package-private because TextsRead reads it back.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lorralix.java.transcommusdk.TransCommuClient;

/**
 * Reads the source and target texts on a worker thread and posts them to the UI thread.
 */
final class ReadTextsWorker implements Runnable {

  final TranslateActivity activity;

  private final int sourceTranslationId;

  private final int targetTranslationId;

  private final Handler handler;

  private final ProgressDialog progressDialog;

  ReadTextsWorker(TranslateActivity activity, int sourceTranslationId,
      int targetTranslationId, Handler handler, ProgressDialog progressDialog) {
    this.activity = activity;
    this.sourceTranslationId = sourceTranslationId;
    this.targetTranslationId = targetTranslationId;
    this.handler = handler;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    try {
      TransCommuClient client = new TransCommuClient();
      // Both getTexts calls finish before TextsRead is built, source first. If the second throws,
      // the first result is dropped and only the failure is posted.
      handler.post(new TextsRead(this, progressDialog,
          client.getTexts(sourceTranslationId), client.getTexts(targetTranslationId)));
    } catch (Exception e) {
      handler.post(new TranslateRequestFailed(activity, progressDialog));
    }
  }
}
