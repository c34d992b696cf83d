/*
 * Builds the create-account form in code: six label-and-field pairs, then a disabled create
 * button, all wrapped in a scroll view.
 */
package com.lorralix.android.transcommusdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The create-account screen's views: a label at each even id and its field at the odd id after
 * it, as CreateAccountActivity looks them up.
 */
final class CreateAccountLayout extends FormLayout {

  CreateAccountLayout(Context context) {
    super(context);
  }

  View createView() {
    Context context = getContext();
    Messages messages = MessageProvider.getMessages();
    String[] labels = {messages.usernameLabel(), messages.passwordLabel(),
        messages.confirmPasswordLabel(), messages.emailLabel(), messages.firstNameLabel(),
        messages.lastNameLabel()};
    for (int i = 0; i < labels.length; i++) {
      // Ids come from the index: pair i gets label 2i+2 and field 2i+3. That makes username 2/3,
      // password 4/5, confirmation 6/7, e-mail 8/9, first name 10/11 and last name 12/13.
      add(this, 2 * i + 2, new TextView(context), labels[i]);
      EditText field = add(this, 2 * i + 3, new EditText(context), null);
      // Indexes 1 and 2 are the password and its confirmation, the only fields that hide their
      // typing.
      if (i == 1 || i == 2) {
        field.setInputType(PASSWORD);
      }
    }
    // Disabled until every field is filled in and the e-mail looks valid.
    add(this, 14, new Button(context), messages.createAccountLabel()).setEnabled(false);
    return scrollable();
  }
}
