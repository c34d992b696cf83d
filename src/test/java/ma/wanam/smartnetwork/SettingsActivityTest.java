/*
 * Drives SettingsActivity under Robolectric. Each test builds the activity, clicks entries of its
 * preference screen by position to open their dialogs, ticks items, presses OK or Cancel and then
 * reads the default SharedPreferences. Position 0 is the AP whitelist, stored under ssid_whitelist
 * as comma-separated SSIDs; positions 1 and 2 are app whitelists, stored as semicolon-separated
 * package names. Saved preferences, Wi-Fi configurations and launcher apps are seeded before
 * start() so the built activity sees them. The open and press helpers drain the main looper so
 * dialogs and saves have happened before anything is checked.
 */
package ma.wanam.smartnetwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;

import ma.wanam.smartnetwork.dialogs.APWhitelistPreference;
import ma.wanam.smartnetwork.dialogs.MobileWhitelistDialog;
import ma.wanam.smartnetwork.dialogs.WifiWhitelistDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * Robolectric gives each test a fresh application, so preferences and networks added in one test
   * don't leak into the next.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

  private static SettingsActivity start() {
    // setup() takes the activity through create, start and resume, so the preference screen exists
    // when the tests use it.
    return Robolectric.buildActivity(SettingsActivity.class).setup().get();
  }

  /** Clicks the settings entry at the position and gives the dialog that it opens. */
  private static AlertDialog open(SettingsActivity activity, int position) {
    // With a null parent no list header offset applies, so the position indexes the screen's
    // preferences directly.
    activity.getPreferenceScreen().onItemClick(null, null, position, 0);
    // Clicking only queues the dialog work on the main looper; idling runs it so the newest dialog
    // is the one just opened.
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // The button's click handler may post its save, so the looper is drained again before
    // preferences are read.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showsTheApWhitelistAndOpensBothAppWhitelists() {
    SettingsActivity activity = start();
    assertEquals("Wi-Fi AP whitelist", activity.getPreferenceScreen().getPreference(0).getTitle());
    // The app whitelists open as dialog fragments tagged with their class name, which is how the
    // two assertions find them.
    open(activity, 1);
    assertTrue(activity.getFragmentManager()
        .findFragmentByTag(MobileWhitelistDialog.class.getName()) instanceof MobileWhitelistDialog);
    open(activity, 2);
    assertTrue(activity.getFragmentManager()
        .findFragmentByTag(WifiWhitelistDialog.class.getName()) instanceof WifiWhitelistDialog);
  }

  @Test
  public void apWhitelistOffersSavedAndConfiguredSsidsOnceAndStoresTheChoiceOnOk() {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // WifiManager keeps SSIDs in quotes; the expected entries show the quotes stripped.
    for (String ssid : new String[] {"\"home\"", "\"office\""}) {
      WifiConfiguration configuration = new WifiConfiguration();
      configuration.SSID = ssid;
      wifiManager.addNetwork(configuration);
    }
    // "cafe" is only saved and "home" is both saved and configured, so the entries must merge the
    // two sources without repeating a name.
    preferences.edit().putString("ssid_whitelist", "cafe,home").commit();
    SettingsActivity activity = start();
    // Saved cafe and home plus configured office give three entries, home only once.
    assertArrayEquals(new CharSequence[] {"cafe", "home", "office"},
        ((APWhitelistPreference) activity.getPreferenceScreen().getPreference(0)).getEntries());

    AlertDialog dialog = open(activity, 0);
    shadowOf(dialog).clickOnItem(2);
    // Cancel discards the tick on office, leaving the stored string exactly as seeded.
    press(dialog, AlertDialog.BUTTON_NEGATIVE);
    assertEquals("cafe,home", preferences.getString("ssid_whitelist", null));

    dialog = open(activity, 0);
    shadowOf(dialog).clickOnItem(0);
    shadowOf(dialog).clickOnItem(2);
    press(dialog, AlertDialog.BUTTON_POSITIVE);
    // Compared as sets because the order of the stored names isn't part of what is checked.
    HashSet<String> chosen = new HashSet<String>(Arrays.asList("cafe", "office"));
    assertEquals(chosen,
        new HashSet<String>(Arrays.asList(preferences.getString("ssid_whitelist", null).split(","))));
    // A newly started activity reads the stored string back as its selected values.
    assertEquals(chosen, ((APWhitelistPreference) start().getPreferenceScreen().getPreference(0)).getValues());
    // A preference built from the context alone still finds all three SSIDs, so it gathers them
    // itself from preferences and WifiManager.
    assertEquals(3, new APWhitelistPreference(context).getEntryValues().length);
  }

  @Test
  public void mobileWhitelistStoresCheckedPackages() {
    checkAppWhitelist(1, "enableMobileWhiteList");
  }

  @Test
  public void wifiWhitelistStoresCheckedPackages() {
    checkAppWhitelist(2, "enableWiFiWhiteList");
  }

  /**
   * Shared by both app whitelists, which differ only in screen position and preference key.
   */
  private void checkAppWhitelist(int position, String key) {
    // Zed is added before Alpha, so the order check below shows the list is sorted by label, not
    // by insertion.
    addLauncherApp("z.pkg", "Zed");
    addLauncherApp("a.pkg", "Alpha");
    // z.pkg is stored beforehand so that it starts ticked.
    preferences.edit().putString(key, "z.pkg").commit();
    SettingsActivity activity = start();

    AlertDialog dialog = open(activity, position);
    CharSequence[] items = shadowOf(dialog).getItems();
    // Item 0 toggles every app at once; the apps follow it.
    assertEquals("Select all/none", items[0]);
    assertTrue(Arrays.asList(items).indexOf("Alpha") < Arrays.asList(items).indexOf("Zed"));
    shadowOf(dialog).clickOnItem(Arrays.asList(items).indexOf("Alpha"));
    press(dialog, AlertDialog.BUTTON_NEGATIVE);
    assertEquals("z.pkg", preferences.getString(key, null));

    dialog = open(activity, position);
    // Reuses indexes from the first dialog, which holds only if the reopened dialog lists the same
    // items in the same order.
    shadowOf(dialog).clickOnItem(Arrays.asList(items).indexOf("Alpha"));
    press(dialog, AlertDialog.BUTTON_POSITIVE);
    // Alpha is now ticked along with the pre-stored Zed, giving both packages joined by a
    // semicolon, a.pkg first.
    assertEquals("a.pkg;z.pkg", preferences.getString(key, null));

    dialog = open(activity, position);
    shadowOf(dialog).clickOnItem(0);
    // Two presses of the toggle end with nothing ticked, which is saved as an empty string rather
    // than removing the key.
    shadowOf(dialog).clickOnItem(0);
    press(dialog, AlertDialog.BUTTON_POSITIVE);
    assertEquals("", preferences.getString(key, null));
  }

  private void addLauncherApp(String packageName, String label) {
    ResolveInfo resolveInfo = new ResolveInfo();
    // nonLocalizedLabel gives the label without needing string resources, and it is what the
    // dialog shows.
    resolveInfo.nonLocalizedLabel = label;
    resolveInfo.activityInfo = new ActivityInfo();
    resolveInfo.activityInfo.packageName = packageName;
    resolveInfo.activityInfo.name = packageName + ".Main";
    resolveInfo.activityInfo.applicationInfo = new ApplicationInfo();
    resolveInfo.activityInfo.applicationInfo.packageName = packageName;
    // Registers the app for the MAIN and LAUNCHER intent with Robolectric's package manager, so a
    // query for launcher activities returns it.
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
  }
}
