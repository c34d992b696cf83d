/*
 * Checks DeviceStatus helpers against Robolectric shadows of the system services. Each test sets a
 * service's state through its shadow and asserts what DeviceStatus reads from it. Covered are
 * calls, the screen, networks, airplane mode, charging, saved Wi-Fi names, quote stripping, a
 * property that is read once, and alarm scheduling.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Arrays;
import java.util.Collections;

import ma.wanam.smartnetwork.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

  /**
   * Every test works on the same application context that DeviceStatus queries.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void readsCallScreenNetworkAndAirplaneState() {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Ringing counts as being in a call, just as an ongoing call does; only normal mode counts as
    // no call.
    audioManager.setMode(AudioManager.MODE_RINGTONE);
    assertTrue(DeviceStatus.isInAudioCall(context));
    audioManager.setMode(AudioManager.MODE_IN_CALL);
    assertTrue(DeviceStatus.isInAudioCall(context));
    audioManager.setMode(AudioManager.MODE_NORMAL);
    assertFalse(DeviceStatus.isInAudioCall(context));

    shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
    assertFalse(DeviceStatus.isScreenOn(context));

    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    // Wi-Fi is read from the per-type network info, separately from the active network set below.
    shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    assertTrue(DeviceStatus.isWifiConnected(context));
    shadowOf(connectivityManager).setActiveNetworkInfo(wifi);
    assertTrue(DeviceStatus.isNetworkConnected(context));
    // No active network means not connected.
    shadowOf(connectivityManager).setActiveNetworkInfo(null);
    assertFalse(DeviceStatus.isNetworkConnected(context));

    // Airplane mode is off by default and is read from Settings.Global.
    assertFalse(DeviceStatus.isAirplaneModeOn(context));
    Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    assertTrue(DeviceStatus.isAirplaneModeOn(context));
  }

  @Test
  public void chargingCountsUsbAcAndWirelessPlugsOnly() {
    for (int plug : new int[] {BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_AC,
        BatteryManager.BATTERY_PLUGGED_WIRELESS}) {
      // Sticky broadcasts stand for the battery state, which isCharging reads as the latest one.
      context.sendStickyBroadcast(
          new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plug));
      assertTrue(DeviceStatus.isCharging(context));
    }
    // An intent without EXTRA_PLUGGED means not charging.
    context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
    assertFalse(DeviceStatus.isCharging(context));
  }

  @Test
  public void listsSavedSsidsAndStripsOnlyOneEnclosingPairOfQuotes() {
    // No saved networks give an empty list, not null.
    assertEquals(Collections.emptyList(), DeviceStatus.getWifiSsids(context));
    WifiConfiguration configuration = new WifiConfiguration();
    configuration.SSID = "\"home\"";
    ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).addNetwork(configuration);
    // getWifiSsids returns the saved SSID with its quotes still on.
    assertEquals(Arrays.asList("\"home\""), DeviceStatus.getWifiSsids(context));

    assertEquals("home", DeviceStatus.stripQuotes("\"home\""));
    // Only the outer pair is removed, and inner quotes stay.
    assertEquals("\"a\"b\"", DeviceStatus.stripQuotes("\"a\"b\""));
    // A single quote is left as it is, because both ends must be separate quote characters.
    assertEquals("\"", DeviceStatus.stripQuotes("\""));
    // A quote at one end only is also kept.
    assertEquals("home\"", DeviceStatus.stripQuotes("home\""));
  }

  @Test
  public void geminiSupportIsReadOnceFromTheSystemProperty() {
    ShadowSystemProperties.override("ro.mediatek.gemini_support", "true");
    assertTrue(DeviceStatus.isGeminiSupported());
    ShadowSystemProperties.override("ro.mediatek.gemini_support", "false");
    // The result stays true after the property becomes "false", so the first read is cached for
    // the rest of the process.
    assertTrue(DeviceStatus.isGeminiSupported());
  }

  @Test
  public void scheduleBroadcastSetsOneWakeUpAlarmMinutesAhead() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    long before = System.currentTimeMillis();
    DeviceStatus.scheduleBroadcast(context, 15, "check", SettingsActivity.class);
    DeviceStatus.scheduleBroadcast(context, 5, "check", SettingsActivity.class);
    // The second call replaces the first alarm for the same action, so only one alarm remains.
    assertEquals(1, alarms.getScheduledAlarms().size());
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    // The trigger time follows the last call's 5 minutes, measured from the current time: between
    // before+300000 ms and now+300000 ms.
    assertTrue(alarm.getTriggerAtMs() >= before + 5 * 60 * 1000
        && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 5 * 60 * 1000);
  }
}
