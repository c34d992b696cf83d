/*
 * Exercises the TransCommu screens end to end against the stub service. Helpers start activities
 * with a single extra, wait for workers through TestSupport, click views by their numeric ids and
 * read the latest alert dialog. withServiceAt temporarily points transcommu.url elsewhere, for
 * example at a closed port, to test failed requests. The stub data supplies the applications
 * "demo", "members", "nothing" and "empty" and the translations 1, 2, 4 and 5 used below.
 */
package com.lorralix.android.transcommusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorralix.android.transcommusdk.storage.TransCommuStorage;
import com.lorralix.java.transcommusdk.TransCommuClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TransCommuScreensTest {

  private static final String URL = "transcommu.url";

  /**
   * Activities built by Robolectric share this application's SharedPreferences, so storage sees
   * what the screens store.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private final TransCommuStorage storage = new TransCommuStorage(context);

  private final Messages messages = MessageProvider.getMessages();

  @BeforeClass
  public static void startStubService() throws Exception {
    TestSupport.startStubService();
  }

  /**
   * Integer values go in as int extras, anything else as a String; ("none", "") serves as an extra
   * that no screen reads.
   */
  private <T extends Activity> T start(Class<T> type, String extra, Object value) {
    Intent intent = new Intent(context, type);
    if (value instanceof Integer) {
      intent.putExtra(extra, (Integer) value);
    } else {
      intent.putExtra(extra, (String) value);
    }
    // setup runs create, start and resume, so a screen's loading worker is already running when
    // this returns.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private TransCommuActivity setUp(String code) throws InterruptedException {
    TransCommuActivity activity = start(TransCommuActivity.class, TransCommuActivity.APPLICATION_CODE_EXTRA, code);
    TestSupport.awaitWorker();
    return activity;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling the main looper runs work the click posted, such as opening dialogs or activities.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks the button that starts a worker and waits for its outcome. */
  private static void clickAndAwait(Activity activity, int id) throws InterruptedException {
    click(activity, id);
    TestSupport.awaitWorker();
  }

  private static String message() {
    // Fails with a NullPointerException if no alert dialog has been shown.
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  private static void assertFinished(Activity activity, int resultCode) {
    assertTrue(activity.isFinishing());
    assertEquals(resultCode, shadowOf(activity).getResultCode());
  }

  private static ShadowActivity.IntentForResult next(Activity activity, Class<?> type) {
    // Also asserts that the next activity started for a result is of the expected class.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(type.getName(), started.intent.getComponent().getClassName());
    return started;
  }

  private interface Step {
    void run() throws Exception;
  }

  /** Runs the step with the client pointed at the URL, where SERVICE stands for the stand-in's. */
  private static void withServiceAt(String url, Step step) throws Exception {
    String serviceUrl = System.getProperty(URL);
    System.setProperty(URL, url.replace("SERVICE", serviceUrl));
    try {
      step.run();
    } finally {
      // Restored even when the step fails, so later tests use the stub service again.
      System.setProperty(URL, serviceUrl);
    }
  }

  @Test
  public void setupFillsTheLanguageListsOfTheApplication() throws Exception {
    TransCommuActivity activity = setUp("demo");
    assertEquals("English", activity.sourceSpinner.getAdapter().getItem(0));
    assertEquals("Deutsch", activity.targetSpinner.getAdapter().getItem(1));
    // Setting up without the application-code extra throws MissingApplicationCodeException.
    assertThrows(MissingApplicationCodeException.class,
        () -> Robolectric.buildActivity(TransCommuActivity.class).setup());
  }

  @Test
  public void setupShowsAMessageThenCancelsOnFailure() throws Exception {
    // Port 1 has no listener, so the request fails; "nothing" is an unknown code and "empty" has
    // no translations, and each case gives its own message.
    withServiceAt("http://localhost:1", () -> assertCancelsAfter("demo", messages.requestFailedMessage()));
    assertCancelsAfter("nothing", messages.applicationLoadFailedMessage());
    assertCancelsAfter("empty", messages.noTranslationsAvailableMessage());
  }

  private void assertCancelsAfter(String code, String expectedMessage) throws Exception {
    TransCommuActivity activity = setUp(code);
    assertEquals(expectedMessage, message());
    // Confirming the message finishes the screen as cancelled.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFinished(activity, Activity.RESULT_CANCELED);
  }

  @Test
  public void translateAsksForLoginWithoutCredentialsThenOpensTheTranslationScreen() throws Exception {
    // Button 5 requests a translation; without stored credentials "members" requires login, while
    // "demo" only offers it.
    TransCommuActivity activity = setUp("members");
    click(activity, 5);
    ShadowActivity.IntentForResult login = next(activity, LoginActivity.class);
    assertEquals(LoginActivity.REQUIRED_LOGIN_REASON, login.intent.getIntExtra(LoginActivity.LOGIN_REASON_EXTRA, 0));
    // Feeding RESULT_OK back from login opens the translation screen with ids 4 and 5 and the
    // application code.
    shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
    Intent translate = next(activity, TranslateActivity.class).intent;
    assertEquals(4, translate.getIntExtra("SourceTranslationId", 0));
    assertEquals(5, translate.getIntExtra("TargetTranslationId", 0));
    assertEquals("members", translate.getStringExtra("ApplicationCode"));

    activity = setUp("demo");
    click(activity, 5);
    login = next(activity, LoginActivity.class);
    assertEquals(LoginActivity.OPTIONAL_LOGIN_REASON, login.intent.getIntExtra(LoginActivity.LOGIN_REASON_EXTRA, 0));
    // RESULT_SKIP from the optional login also leads on to translation.
    shadowOf(activity).receiveResult(login.intent, LoginActivity.RESULT_SKIP, null);
    next(activity, TranslateActivity.class);

    // With stored credentials the login screen is skipped.
    storage.setUserCredentials("someone", "secret");
    activity = setUp("demo");
    click(activity, 5);
    next(activity, TranslateActivity.class);
  }

  @Test
  public void userPanelShowsTheStoredUserUntilLogOutAndCloseCancels() throws Exception {
    storage.setUserCredentials("paneluser", "secret");
    TransCommuActivity activity = setUp("demo");
    // View 6 is the user panel, 7 its label, 8 closes and 9 logs out.
    assertEquals(View.VISIBLE, activity.findViewById(6).getVisibility());
    assertEquals(messages.loggedInAsLabel() + " paneluser", text(activity, 7));
    click(activity, 9);
    assertEquals(View.GONE, activity.findViewById(6).getVisibility());
    assertNull(storage.getUserCredentials());
    click(activity, 8);
    assertFinished(activity, Activity.RESULT_CANCELED);
  }

  @Test
  public void loginStoresAcceptedCredentialsAndReportsRefusedOnes() throws Exception {
    // The account is created directly through the client, and its result is ignored.
    new TransCommuClient().createAccount("loginuser", "secret", "l@example.org", "Log", "In");
    LoginActivity activity = start(LoginActivity.class, LoginActivity.LOGIN_REASON_EXTRA, LoginActivity.REQUIRED_LOGIN_REASON);
    assertEquals(messages.loginRequiredMessage(), text(activity, 1));
    // View 8 is the skip button, disabled when login is required.
    assertFalse(activity.findViewById(8).isEnabled());
    type(activity, 3, "loginuser");
    // The login button stays disabled until both the user name (3) and the password (5) hold text.
    assertFalse(activity.loginButton.isEnabled());
    type(activity, 5, "wrong");
    assertTrue(activity.loginButton.isEnabled());
    clickAndAwait(activity, 6);
    // A wrong password reaches the service and is refused, which gives the login-failed message.
    assertEquals(messages.loginFailedMessage(), message());
    withServiceAt("http://localhost:1", () -> {
      clickAndAwait(activity, 6);
      assertEquals(messages.requestFailedMessage(), message());
    });
    type(activity, 5, "secret");
    clickAndAwait(activity, 6);
    // Accepted credentials finish the screen with RESULT_OK and are stored.
    assertFinished(activity, Activity.RESULT_OK);
    assertEquals("secret", storage.getUserCredentials().getPassword());
  }

  @Test
  public void loginMayBeSkippedOnlyWhenOptional() {
    LoginActivity activity = start(LoginActivity.class, LoginActivity.LOGIN_REASON_EXTRA, LoginActivity.INVALID_CREDENTIALS_LOGIN_REASON);
    assertEquals(messages.invalidCredentialsMessage(), text(activity, 1));
    assertFalse(activity.findViewById(8).isEnabled());
    // A login reason the screen does not know counts as optional, so skip (8) is enabled and
    // finishes with RESULT_SKIP.
    activity = start(LoginActivity.class, "none", "");
    assertEquals(messages.loginOptionalMessage(), text(activity, 1));
    click(activity, 8);
    assertFinished(activity, LoginActivity.RESULT_SKIP);
  }

  private CreateAccountActivity fill(String username, String password, String confirmation, String email) {
    CreateAccountActivity activity = start(CreateAccountActivity.class, "none", "");
    String[] values = {username, password, confirmation, email, "First", "Last"};
    for (int i = 0; i < values.length; i++) {
      // The six fields have the ids 3, 5, 7, 9, 11 and 13, i.e. 2*i+3.
      type(activity, 2 * i + 3, values[i]);
    }
    return activity;
  }

  @Test
  public void createAccountChecksTheFieldsInTheirOrder() {
    String longEmail = "abcdefghijklmnopqrstuvwxyzabcdefghijklmnop@example.org";
    // With this email the create button (14) stays disabled, while with longEmail each case below
    // is enabled and reports its error only on click.
    assertFalse(fill("abc", "pw", "x", "not-an-email").createButton.isEnabled());
    // Each case fixes the fault of the previous one, so the messages prove the check order: user
    // name length, user name characters, password length, confirmation, email length.
    String[][] cases = {
        {"abc", "pw", "x", messages.invalidUsernameLengthMessage()},
        {"ab!cd", "pw", "x", messages.invalidUsernameCharactersMessage()},
        {"abcde", "pw", "x", messages.invalidPasswordLengthMessage()},
        {"abcde", "secret", "x", messages.passwordMismatchMessage()},
        {"abcde", "secret", "secret", messages.emailTooLongMessage()}};
    for (String[] fields : cases) {
      CreateAccountActivity activity = fill(fields[0], fields[1], fields[2], longEmail);
      assertTrue(activity.createButton.isEnabled());
      click(activity, 14);
      assertEquals(fields[3], message());
    }
  }

  @Test
  public void createdAccountFinishesBothScreensAndFailuresAreReported() throws Exception {
    LoginActivity login = start(LoginActivity.class, "none", "");
    // View 7 on the login screen opens account creation for a result.
    click(login, 7);
    ShadowActivity.IntentForResult create = next(login, CreateAccountActivity.class);
    // The form is filled in a separately started screen; the started intent is only used to feed
    // the result back to login.
    CreateAccountActivity activity = fill("newuser", "secret", "secret", "new@example.org");
    clickAndAwait(activity, 14);
    assertFinished(activity, Activity.RESULT_OK);
    assertEquals("newuser", storage.getUserCredentials().getUsername());
    // A created account passed back to login finishes login with RESULT_OK too.
    shadowOf(login).receiveResult(create.intent, Activity.RESULT_OK, null);
    assertFinished(login, Activity.RESULT_OK);

    CreateAccountActivity again = fill("newuser", "secret", "secret", "new@example.org");
    // The same user name a second time is refused by the service.
    clickAndAwait(again, 14);
    assertEquals(messages.accountCreationFailedMessage(), message());
    // A reply from the wrong path gives the account-creation error instead of the refusal message.
    withServiceAt("SERVICE/nothing", () -> {
      clickAndAwait(again, 14);
      assertEquals(messages.accountCreationErrorMessage(), message());
    });
    withServiceAt("http://localhost:1", () -> {
      clickAndAwait(again, 14);
      assertEquals(messages.requestFailedMessage(), message());
    });
  }

  private TranslateActivity translate(int sourceTranslationId, int targetTranslationId) throws Exception {
    Intent intent = new Intent(context, TranslateActivity.class)
        .putExtra("SourceTranslationId", sourceTranslationId)
        .putExtra("TargetTranslationId", targetTranslationId);
    TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
    TestSupport.awaitWorker();
    return activity;
  }

  @Test
  public void translationScreenSendsTheChangedTexts() throws Exception {
    TranslateActivity activity = translate(1, 2);
    // Row child 0 is the source text, so index 1 is "farewell" with source "Goodbye" in
    // translation 1.
    ViewGroup row = (ViewGroup) activity.targetFields[1].getParent();
    assertEquals("Goodbye", ((TextView) row.getChildAt(0)).getText().toString());
    assertEquals("Bonjour", activity.targetFields[0].getText().toString());
    // Only this field differs from its loaded text, so only "farewell" is sent.
    activity.targetFields[1].setText("Au revoir");
    clickAndAwait(activity, 2);
    assertFinished(activity, Activity.RESULT_OK);
    // A new client reads the text back from the service to confirm that it was stored.
    assertEquals("Au revoir", new TransCommuClient().getTexts(2).get("farewell"));
  }

  @Test
  public void refusedCredentialsOpenTheLoginScreen() throws Exception {
    // Stored credentials that the service refuses make the send reopen login with the
    // invalid-credentials reason.
    storage.setUserCredentials("nobody", "wrong");
    TranslateActivity activity = translate(4, 5);
    activity.targetFields[0].setText("Bienvenidos");
    clickAndAwait(activity, 2);
    Intent login = next(activity, LoginActivity.class).intent;
    assertEquals(LoginActivity.INVALID_CREDENTIALS_LOGIN_REASON, login.getIntExtra(LoginActivity.LOGIN_REASON_EXTRA, 0));
    withServiceAt("http://localhost:1", () -> {
      // The same screen sends again against a closed port, which gives the request-failed message.
      clickAndAwait(activity, 2);
      assertEquals(messages.requestFailedMessage(), message());
    });
  }
}
