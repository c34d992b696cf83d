/*
 * Runs TransCommuClient against a service that TestSupport.startStubService starts once for the
 * whole class. The tests check application lookup, account creation and login, reading and sending
 * texts, and which exception each kind of failure raises. The client's address comes from the
 * system property transcommu.url. The last test points that property elsewhere, builds fresh
 * clients and always restores it. Accounts made in one test stay on the service for later tests,
 * so each test uses its own user names.
 */
package com.lorralix.java.transcommusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorralix.android.transcommusdk.TestSupport;
import com.lorralix.java.transcommusdk.models.Application;

import java.io.IOException;
import java.text.ParseException;

import org.junit.BeforeClass;
import org.junit.Test;

public class TransCommuClientTest {

  /**
   * JUnit 4 builds a new instance for every test method, so each test gets its own client even
   * though the service's state carries over.
   */
  private final TransCommuClient client = new TransCommuClient();

  @BeforeClass
  public static void startStubService() throws Exception {
    // Runs once before any test; a second createAccount with a name already used would return
    // false, as the second call in createsAccountsAndLogsIn shows.
    TestSupport.startStubService();
  }

  @Test
  public void loadsAnApplicationAndMissesAnUnknownCode() throws Exception {
    Application application = client.getApplication("demo");
    assertEquals("demo", application.getCode());
    assertTrue(application.isAllowingAnonymousTranslations());
    assertEquals("English", application.getSourceTranslations()[0].getLocalLanguageName());
    assertEquals(3, application.getTargetTranslations()[1].getTranslationId());
    assertFalse(client.getApplication("members").isAllowingAnonymousTranslations());
    // An unknown code gives null rather than an exception.
    assertNull(client.getApplication("nothing"));
  }

  @Test
  public void createsAccountsAndLogsIn() throws Exception {
    assertTrue(client.createAccount("clienttest", "secret", "c@example.org", "Cli", "Ent"));
    // Reusing the name with another password is refused, and the next login still succeeds with
    // the first password, so the first account is kept.
    assertFalse(client.createAccount("clienttest", "other", "d@example.org", "Cli", "Ent"));
    assertTrue(client.logIn("clienttest", "secret"));
    assertFalse(client.logIn("clienttest", "wrong"));
  }

  @Test
  public void readsAndSendsTextsWithCredentialsWhereNeeded() throws Exception {
    assertEquals("Hello", client.getTexts(1).get("greeting"));
    // Null user name and password send anonymously, which translation 3 accepts but translation 5
    // refuses.
    assertTrue(client.sendText(3, "farewell", "Tschüss", null, null));
    assertEquals("Tschüss", client.getTexts(3).get("farewell"));
    assertFalse(client.sendText(5, "welcome", "Bienvenido", null, null));
    // The result is ignored; the sends that follow show whether the account works.
    client.createAccount("sender", "secret", "s@example.org", "Sen", "Der");
    assertFalse(client.sendText(5, "welcome", "Bienvenido", "sender", "wrong"));
    assertTrue(client.sendText(5, "welcome", "Bienvenido", "sender", "secret"));
    assertEquals("Bienvenido", client.getTexts(5).get("welcome"));
  }

  @Test
  public void tellsAnUnreachableServiceFromAnUnreadableReply() throws Exception {
    // Saved so that both finally blocks can put it back, even when fail() throws its
    // AssertionError, which neither catch handles.
    String url = System.getProperty("transcommu.url");
    try {
      // Nothing is expected to listen on port 1 of localhost, so the connection fails with an
      // IOException.
      System.setProperty("transcommu.url", "http://localhost:1");
      new TransCommuClient().logIn("a", "b");
      fail();
    } catch (IOException expected) {
    } finally {
      System.setProperty("transcommu.url", url);
    }
    try {
      // Here the connection works but the client raises ParseException, a checked exception apart
      // from IOException, so the two failures stay distinguishable.
      System.setProperty("transcommu.url", url + "/nothing");
      new TransCommuClient().logIn("a", "b");
      fail();
    } catch (ParseException expected) {
    } finally {
      System.setProperty("transcommu.url", url);
    }
  }
}
