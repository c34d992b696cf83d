/*
 * Builds the login form in code inside a scroll view. Id 1 is a text view left empty, 2 and 3 are
 * the username label and field, and 4 and 5 are the password label and field. Ids 6, 7 and 8 are
 * the log-in, create-account and skip buttons.
 */
package com.lorralix.android.transcommusdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The login screen's views, with the ids that LoginActivity looks up.
 */
final class LoginLayout extends FormLayout {

  LoginLayout(Context context) {
    super(context);
  }

  View createView() {
    Context context = getContext();
    Messages messages = MessageProvider.getMessages();
    add(this, 1, new TextView(context), null);
    add(this, 2, new TextView(context), messages.usernameLabel());
    add(this, 3, new EditText(context), null);
    add(this, 4, new TextView(context), messages.passwordLabel());
    // The password field is the only one that hides its typing.
    add(this, 5, new EditText(context), null).setInputType(PASSWORD);
    // Disabled until both fields are filled in.
    add(this, 6, new Button(context), messages.logInLabel()).setEnabled(false);
    add(this, 7, new Button(context), messages.createAccountLabel());
    add(this, 8, new Button(context), messages.skipLabel());
    return scrollable();
  }
}
