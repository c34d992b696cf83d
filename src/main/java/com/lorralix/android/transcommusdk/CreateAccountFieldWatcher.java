/*
 * Text watcher that calls CreateAccountActivity.updateCreateButtonState after each edit, while the
 * other two callbacks stay empty. It ignores which text changed, so one instance can serve every
 * field of the form.
 */
package com.lorralix.android.transcommusdk;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the create button after an edit of any field.
 */
final class CreateAccountFieldWatcher implements TextWatcher {

  final CreateAccountActivity activity;

  CreateAccountFieldWatcher(CreateAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable text) {
    CreateAccountActivity.updateCreateButtonState(activity);
  }
}
