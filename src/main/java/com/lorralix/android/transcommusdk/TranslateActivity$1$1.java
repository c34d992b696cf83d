package com.lorralix.android.transcommusdk;

import android.app.ProgressDialog;

import java.util.Map;

/**
 * Shows the texts that were read.
 */
final class TranslateActivity$1$1 implements Runnable {

  private final TranslateActivity$1 owner;

  private final ProgressDialog progressDialog;

  private final Map<String, String> sourceTexts;

  private final Map<String, String> targetTexts;

  TranslateActivity$1$1(TranslateActivity$1 owner, ProgressDialog progressDialog,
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
