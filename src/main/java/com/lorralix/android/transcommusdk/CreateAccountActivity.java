/*
 * Account-creation screen whose layout is built in code, with its views looked up by numeric ids.
 * Edits to any field re-evaluate whether the create button is enabled. A click runs a chain of
 * client-side checks and shows the first failure in a dialog. Otherwise it opens a progress dialog
 * and starts a CreateAccountWorker thread with a Handler created on the UI thread.
 * saveCredentialsAndFinish stores the new credentials and closes the screen with RESULT_OK.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lorralix.android.transcommusdk.storage.TransCommuStorage;
import com.lorralix.java.transcommusdk.TransCommuClient;

import java.util.regex.Pattern;

public final class CreateAccountActivity extends Activity {
  
  EditText usernameField;
  EditText passwordField;
  EditText confirmPasswordField;
  EditText emailField;
  EditText firstNameField;
  EditText lastNameField;
  Button createButton;
  
  /**
   * One watcher instance is shared by all six fields, as attached in onCreate.
   */
  private TextWatcher textWatcher = new CreateAccountFieldWatcher(this);

  // The create button is only enabled when every field is filled in and the e-mail looks valid
  static void updateCreateButtonState(CreateAccountActivity activity) {
     String username = activity.usernameField.getText().toString();
     String password = activity.passwordField.getText().toString();
     String confirmPassword = activity.confirmPasswordField.getText().toString();
     String email = activity.emailField.getText().toString();
     String firstName = activity.firstNameField.getText().toString();
     String lastName = activity.lastNameField.getText().toString();
     boolean enabled = Pattern.matches("^[a-zA-Z0-9._%-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$", email) &&
             !username.equals("") &&
             !password.equals("") &&
             !confirmPassword.equals("") &&
             !email.equals("") &&
             !firstName.equals("") &&
             !lastName.equals("");
     activity.createButton.setEnabled(enabled);
  }

  static void saveCredentialsAndFinish(CreateAccountActivity activity, String username, String password) {
     new TransCommuStorage(activity).setUserCredentials(username, password);
     // LoginActivity starts this screen for a result and finishes itself with RESULT_OK when it
     // gets RESULT_OK back.
     activity.setResult(RESULT_OK);
     activity.finish();
  }

  static void submit(CreateAccountActivity activity) {
     Messages messages = MessageProvider.getMessages();
     String username = activity.usernameField.getText().toString();
     int usernameLength = username.length();
     String message;
     // The checks run in a fixed order: username length 5 to 20, username letters and digits only,
     // password length 5 to 50, confirmation equals password, and e-mail at most 50 characters.
     // The first failing check picks the message. For example, "bob" reports the length error, and
     // "bob_smith" (length 9) reports invalid characters.
     if (usernameLength >= 5 && usernameLength <= 20) {
        if (!Pattern.matches("^[a-zA-Z0-9]+$", username)) {
           message = messages.invalidUsernameCharactersMessage();
        } else {
           String password = activity.passwordField.getText().toString();
           int passwordLength = password.length();
           if (passwordLength >= 5 && passwordLength <= 50) {
              if (!activity.confirmPasswordField.getText().toString().equals(password)) {
                 message = messages.passwordMismatchMessage();
              } else if (activity.emailField.getText().toString().length() > 50) {
                 message = messages.emailTooLongMessage();
              } else {
                 // A null message means every check passed and the account request may be sent.
                 message = null;
              }
           } else {
              message = messages.invalidPasswordLengthMessage();
           }
        }
     } else {
        message = messages.invalidUsernameLengthMessage();
     }

     if (message != null) {
        DialogHelper.showMessage(activity, message);
     } else {
        TransCommuClient client = new TransCommuClient();
        // The progress dialog is shown on the UI thread before the worker starts. It is handed to
        // the worker together with the messages.
        ProgressDialog progressDialog =
            ProgressDialog.show(activity, messages.creatingAccountTitle(), messages.creatingAccountMessage());
        // The Handler binds to the looper of the calling UI thread, so the worker can post results
        // back to it.
        Handler handler = new Handler();
        String newUsername = activity.usernameField.getText().toString();
        String password = activity.passwordField.getText().toString();
        String email = activity.emailField.getText().toString();
        String firstName = activity.firstNameField.getText().toString();
        String lastName = activity.lastNameField.getText().toString();
        new Thread(new CreateAccountWorker(activity, client, newUsername, password, email,
            firstName, lastName, handler, progressDialog, messages)).start();
     }
  }

 @Override
 protected final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     
     // The layout is generated in code. The ids used below must match the ones it assigns to each
     // view.
     setContentView(new CreateAccountLayout(this).createView());
     
     usernameField = findViewById(3);
     passwordField = findViewById(5);
     confirmPasswordField= findViewById(7);
     emailField = findViewById(9);
     firstNameField = findViewById(11);
     lastNameField = findViewById(13);
     createButton = findViewById(14);
     
     usernameField.addTextChangedListener(textWatcher);
     passwordField.addTextChangedListener(textWatcher);
     confirmPasswordField.addTextChangedListener(textWatcher);
     emailField.addTextChangedListener(textWatcher);
     firstNameField.addTextChangedListener(textWatcher);
     lastNameField.addTextChangedListener(textWatcher);
    
     // The listener receives the activity so it can reach the fields and call submit.
     createButton.setOnClickListener(new CreateButtonListener(this));
 
  }

}
