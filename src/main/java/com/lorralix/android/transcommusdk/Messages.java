/*
 * Supplies each user-visible string as a method returning a fixed English text, and the dialogs,
 * layouts and outcome runnables call these methods. The class and its methods are public and not
 * final, so a subclass could override a text. MessageProvider still only returns the single
 * Messages it creates itself.
 */
package com.lorralix.android.transcommusdk;

/**
 * The SDK's English texts.
 */
public class Messages {

  /**
   * The text of the single button on every DialogHelper message.
   */
  public String okLabel() { return "OK"; }

  public String loadingApplicationTitle() { return "TransCommu"; }

  public String loadingApplicationMessage() { return "Loading the application..."; }

  public String applicationLoadFailedMessage() { return "The application could not be found."; }

  public String noTranslationsAvailableMessage() { return "No translations are available for this application."; }

  /**
   * Shared by the request failures of loading the application, logging in and creating an account.
   */
  public String requestFailedMessage() { return "The request failed. Please check your connection and try again."; }

  public String sourceLanguageLabel() { return "Translate from"; }

  public String targetLanguageLabel() { return "Translate into"; }

  public String translateLabel() { return "Translate"; }

  public String closeLabel() { return "Close"; }

  public String loggedInAsLabel() { return "Logged in as"; }

  public String logOutLabel() { return "Log out"; }

  public String loginOptionalMessage() { return "Log in to have your translations credited, or skip."; }

  public String loginRequiredMessage() { return "This application needs you to log in to translate."; }

  /**
   * Meant for a stored login that the service refuses, whereas loginFailedMessage is for one typed
   * on the login screen.
   */
  public String invalidCredentialsMessage() { return "Your stored login was refused. Please log in again."; }

  public String usernameLabel() { return "Username"; }

  public String passwordLabel() { return "Password"; }

  public String logInLabel() { return "Log in"; }

  public String createAccountLabel() { return "Create account"; }

  public String skipLabel() { return "Skip"; }

  /**
   * Repeats logInLabel's text, and creatingAccountTitle likewise repeats createAccountLabel's.
   * They are separate methods so each use can change alone.
   */
  public String loggingInTitle() { return "Log in"; }

  public String loggingInMessage() { return "Logging in..."; }

  public String loginFailedMessage() { return "Login failed: wrong username or password."; }

  public String confirmPasswordLabel() { return "Confirm password"; }

  public String emailLabel() { return "E-mail"; }

  public String firstNameLabel() { return "First name"; }

  public String lastNameLabel() { return "Last name"; }

  /**
   * These rule messages only word the limits, 5 to 20 letters and digits for a username and 5 to
   * 50 characters for a password. The check itself is not in this class.
   */
  public String invalidUsernameLengthMessage() { return "The username must be 5 to 20 characters long."; }

  public String invalidUsernameCharactersMessage() { return "The username may only contain letters and digits."; }

  public String invalidPasswordLengthMessage() { return "The password must be 5 to 50 characters long."; }

  public String passwordMismatchMessage() { return "The passwords do not match."; }

  public String emailTooLongMessage() { return "The e-mail address may be at most 50 characters long."; }

  public String creatingAccountTitle() { return "Create account"; }

  public String creatingAccountMessage() { return "Creating the account..."; }

  /**
   * Shown when createAccount returns false, while accountCreationErrorMessage below is shown when
   * it throws a ParseException.
   */
  public String accountCreationFailedMessage() { return "The account could not be created: the username may be taken."; }

  public String accountCreationErrorMessage() { return "An error occurred while creating the account."; }

  public String loadingTextsTitle() { return "Translate"; }

  public String loadingTextsMessage() { return "Loading the texts..."; }

  public String sendLabel() { return "Send"; }

  public String sendingTitle() { return "Translate"; }

  public String sendingMessage() { return "Sending the translations..."; }
}
