package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The texts were sent: the screen finishes.
 */
final class TranslateActivity$3$1 implements Runnable {

  private final TranslateActivity$3 owner;

  private final ProgressDialog progressDialog;

  TranslateActivity$3$1(TranslateActivity$3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void run() {
    progressDialog.dismiss();
    owner.activity.setResult(Activity.RESULT_OK);
    owner.activity.finish();
  }
}
