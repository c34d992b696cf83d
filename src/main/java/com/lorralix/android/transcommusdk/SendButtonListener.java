/*
 * Click listener that forwards the send click to TranslateActivity.send for the held activity,
 * ignoring the view.
 */
package com.lorralix.android.transcommusdk;

import android.view.View;

/**
 * The send button.
 */
final class SendButtonListener implements View.OnClickListener {

  final TranslateActivity activity;

  SendButtonListener(TranslateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TranslateActivity.send(activity);
  }
}
