/*
 * Login screen whose behaviour depends on an int reason extra. The reason selects the message
 * shown and whether the skip button is enabled. Logging in shows a progress dialog and runs a
 * LoginWorker thread with a UI-thread Handler. Creating an account opens CreateAccountActivity for
 * a result. The screen finishes with RESULT_OK after login or successful account creation, or with
 * RESULT_SKIP when skipped.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorralix.android.transcommusdk.storage.TransCommuStorage;
import com.lorralix.java.transcommusdk.TransCommuClient;

public final class LoginActivity extends Activity {

  /**
   * The value should be one of the three reason constants below. When the extra is absent, the
   * optional reason is used.
   */
  public static final String LOGIN_REASON_EXTRA = "LoginReason";
  
  public static final int REQUIRED_LOGIN_REASON = 1;
  
  public static final int OPTIONAL_LOGIN_REASON = 2;
  
  public static final int INVALID_CREDENTIALS_LOGIN_REASON = 3;
  
  /**
   * RESULT_FIRST_USER differs from RESULT_OK and RESULT_CANCELED. TransCommuActivity treats it
   * like RESULT_OK and goes on to translation.
   */
  public static final int RESULT_SKIP = RESULT_FIRST_USER;
  
  private TextView messageView;

  EditText usernameField;

  EditText passwordField;
  
  Button loginButton;
  
  private Button createAccountButton;
  
  private Button skipButton;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new LoginLayout(this).createView());
    
      messageView = findViewById(1);
      usernameField = findViewById(3);
      passwordField = findViewById(5);
      loginButton = findViewById(6);
      createAccountButton = findViewById(7);
      skipButton = findViewById(8);
      
      int loginReason = getIntent().getIntExtra(LOGIN_REASON_EXTRA, OPTIONAL_LOGIN_REASON);
      
      // Skipping is only possible for the optional reason. Required, invalid-credentials and any
      // unknown value disable it.
      skipButton.setEnabled(loginReason == OPTIONAL_LOGIN_REASON);
      
      Messages messages = MessageProvider.getMessages();
      // The optional message is the default. An unknown reason value therefore shows this message
      // while still having skip disabled.
      String message = messages.loginOptionalMessage();
      if (loginReason == REQUIRED_LOGIN_REASON) {
         message = messages.loginRequiredMessage();
      } else if (loginReason == INVALID_CREDENTIALS_LOGIN_REASON) {
         message = messages.invalidCredentialsMessage();
      }
      
      messageView.setText(message);
      
      // Username and password use separate watcher classes, unlike the single shared watcher on
      // the create-account screen.
      usernameField.addTextChangedListener(new LoginFieldWatcher(this));
      
      passwordField.addTextChangedListener(new LoginPasswordWatcher(this));
      
      loginButton.setOnClickListener(new LoginButtonListener(this)); 
    
    createAccountButton.setOnClickListener(new OpenCreateAccountListener(this));
    
    skipButton.setOnClickListener(new SkipButtonListener(this));
    
  }

  static void updateLoginButtonState(LoginActivity activity) {
    String username = activity.usernameField.getText().toString();
    String password = activity.passwordField.getText().toString();
    // Login is enabled only when both fields are non-empty. No length or character rules are
    // checked here.
    boolean enabled = !username.equals("") && !password.equals("");
    activity.loginButton.setEnabled(enabled);
  }

  static void saveCredentialsAndFinish(LoginActivity activity, String username, String password) {
    new TransCommuStorage(activity).setUserCredentials(username, password);
    activity.finishWithOk();
  }

  static void logIn(LoginActivity activity) {
    String username = activity.usernameField.getText().toString();
    String password = activity.passwordField.getText().toString();
    TransCommuClient client = new TransCommuClient();
    Messages messages = MessageProvider.getMessages();
    ProgressDialog progressDialog =
        ProgressDialog.show(activity, messages.loggingInTitle(), messages.loggingInMessage());
    Handler handler = new Handler();
    // The Handler is created on the UI thread, so the worker can post the outcome and dismiss the
    // dialog there.
    new Thread(new LoginWorker(activity, client, username, password, handler, progressDialog)).start();
  }

  static void openCreateAccount(LoginActivity activity) {
    Intent intent = new Intent(activity, CreateAccountActivity.class);        
    // Request code 0 is not checked in onActivityResult, which acts on the result code alone.
    activity.startActivityForResult(intent, 0);
  }

  static void skip(LoginActivity activity) {
    activity.setResult(RESULT_SKIP);
    activity.finish();
  }

  final void finishWithOk() {
     setResult(RESULT_OK);
     finish();
  }
  
  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Any other result, such as backing out of account creation, leaves the login screen open.
    if (resultCode == RESULT_OK) {
      finishWithOk();
    } 
  }              
   
}
