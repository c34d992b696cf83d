/*
 * Runs on the UI thread with the maps that ReadTextsWorker fetched. It dismisses the loading
 * dialog and passes the source and target texts, in that order, to TranslateActivity.showTexts for
 * the worker's activity.
 */
package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

import java.util.Map;

/**
 * Shows the texts that were read.
 */
final class TextsRead implements Runnable {

  /**
   * Kept only so that the activity can be reached as owner.activity.
   */
  private final ReadTextsWorker owner;

  private final ProgressDialog progressDialog;

  private final Map<String, String> sourceTexts;

  private final Map<String, String> targetTexts;

  TextsRead(ReadTextsWorker owner, ProgressDialog progressDialog,
      Map<String, String> sourceTexts, Map<String, String> targetTexts) {
    this.owner = owner;
    this.progressDialog = progressDialog;
    this.sourceTexts = sourceTexts;
    this.targetTexts = targetTexts;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    TranslateActivity.showTexts(owner.activity, sourceTexts, targetTexts);
  }
}
