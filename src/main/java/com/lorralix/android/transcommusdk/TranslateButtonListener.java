/*
 * Forwards a click to TransCommuActivity.requestTranslation for the activity it was given.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The translate button.
 */
final class TranslateButtonListener implements View.OnClickListener {

  final TransCommuActivity activity;

  TranslateButtonListener(TransCommuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TransCommuActivity.requestTranslation(activity);
  }
}
