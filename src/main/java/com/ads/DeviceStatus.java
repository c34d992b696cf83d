/*
 * Static helpers that read device state from Android system services: connectivity, Wi-Fi, screen,
 * audio mode, charging, airplane mode and a vendor system property. They also schedule one-shot
 * wake-up broadcasts. Each query gets its service from the Context it is passed on every call,
 * except the alarm manager and the system property. Those two are kept in static fields after the
 * first read and shared by all callers.
 */
package com.ads;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import ma.wanam.smartnetwork.XSystemProp;

public class DeviceStatus {  
	  public static PackageInfo packageInfo;
   private static Boolean geminiSupported = null;
   private static PowerManager powerManager = null;
   private static AlarmManager alarmManager = null;
  
   /**
    * The first call stores the AlarmManager in the static field. Later calls return that same
    * instance, whatever Context they pass.
    */
   public static AlarmManager getAlarmManager(Context context) {
      if (alarmManager == null)
         alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      return alarmManager;
   }
  
   public static PowerManager getPowerManager(Context context) {
      return powerManager == null ? (PowerManager)context.getSystemService(Context.POWER_SERVICE) : powerManager;
   }
  // Strip one pair of quotes from around a string
  public static String stripQuotes(String sIn) {
     // A single character is returned unchanged even if it is a quote. For "\"home\"" the result
     // is home. For "\"a\"b\"" the inner text still holds a quote, so the input comes back
     // unchanged.
     int length = sIn.length();
     if (length > 1)
        if (sIn.startsWith("\"") &&  sIn.endsWith("\"")) 
           if (sIn.substring(1, length-1).indexOf('"') == -1)
              return sIn.substring(1, length-1);
     return sIn;
  } 
  
  public static final List getWifiSsids(Context context) {
     
     WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
     List list = new ArrayList();
     // getConfiguredNetworks can return null, which gives an empty list. The SSID values are
     // copied as stored in each WifiConfiguration and may carry surrounding quotes, which
     // stripQuotes removes.
     List<WifiConfiguration> wifilist = wifiManager.getConfiguredNetworks();
     if (wifilist != null) {
        for (int pos = 0; pos < wifilist.size(); pos++) {
           list.add(wifilist.get(pos).SSID);  
        }
     }
 
     return list;
  }
  

   public static boolean isInAudioCall(Context context) {
     AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
     // Counts both an ongoing call and a ringing phone as being in a call.
     return audioManager.getMode() == AudioManager.MODE_IN_CALL ||
               audioManager.getMode() == AudioManager.MODE_RINGTONE;
   }
   
   @SuppressLint("NewApi")
   public static boolean isScreenOn(Context context) {
      PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
      // Above KitKat (API 20 and later) isInteractive is used, and older releases fall back to
      // isScreenOn.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
         return pm.isInteractive();
       else  
         return pm.isScreenOn();  
   }
   
   public static boolean isWifiConnected(Context context) {
     return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).
             getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
   }
   
   public static boolean isGeminiSupported() {
     // A null Boolean means the property has not been read yet. After the first read, the cached
     // value is returned even if the property changes.
     if (geminiSupported != null) // save system call
       return geminiSupported;
     geminiSupported = XSystemProp.getBoolean("ro.mediatek.gemini_support", false);
     return geminiSupported;
   }
   
   public static void scheduleBroadcast(Context context, int minutes, String action, Class broadcastClass) {
      long time = System.currentTimeMillis();
      // The delay is measured from the current wall-clock time. For example, minutes = 15 adds
      // 900000 ms to now.
      long wait =  time + minutes * 60 * 1000;
      AlarmManager alarm = DeviceStatus.getAlarmManager(context);
      Intent broadcast = new Intent(context, broadcastClass);
      broadcast.setAction(action);
      // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same
      // action and class. Only the most recent schedule for that action fires.
      PendingIntent pintent = PendingIntent.getBroadcast(context, 0, broadcast, PendingIntent.FLAG_CANCEL_CURRENT);
      // RTC_WAKEUP fires at the wall-clock time and wakes the device if it is asleep.
      alarm.set(AlarmManager.RTC_WAKEUP, wait, pintent);   
   }
   
   @SuppressLint("InlinedApi")
   public static boolean isCharging(Context context) {
     // Registering a null receiver for the sticky battery broadcast returns its last value without
     // keeping a registration.
     Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
     // A missing extra gives -1, which matches no plug type and so reads as not charging.
     int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
     boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
     boolean acCharge  = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
     // Wireless charging is only counted above Jelly Bean (API 17 and later). On older releases
     // only USB and AC count.
     return  Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ?
         (usbCharge || acCharge || chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS) :
         usbCharge || acCharge;
   }
   
   @SuppressLint({ "NewApi", "InlinedApi" })
   public static boolean isAirplaneModeOn(Context context) {
     // Before API 17 the setting is read from Settings.System, and from API 17 on from
     // Settings.Global. A missing value defaults to 0, which means off.
     return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? 
             Settings.System.getInt(context.getContentResolver(), 
                     Settings.System.AIRPLANE_MODE_ON, 0) != 0 :
             Settings.Global.getInt(context.getContentResolver(), 
                     Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
   }
   
   
   public static boolean isNetworkConnected(Context context) {
     ConnectivityManager conn = (ConnectivityManager) 
         context.getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo networkInfo = conn.getActiveNetworkInfo();
     // With no active network the result is false rather than an exception.
     return networkInfo != null ? networkInfo.isConnected() : false;
   }
   
}
