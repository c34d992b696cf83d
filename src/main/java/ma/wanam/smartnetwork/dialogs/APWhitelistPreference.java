/*
 * Builds the choices for a multi-select Wi-Fi SSID list when the preference is constructed, and
 * writes the user's picks back when its dialog closes with OK. The constructor merges the saved
 * comma-joined list with the SSIDs reported by DeviceStatus. Each SSID is used as both label and
 * value. onDialogClosed joins the selection into that same stored format, so both methods must
 * agree on the key and the separator.
 */
package ma.wanam.smartnetwork.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.MultiSelectListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.ads.DeviceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ma.wanam.smartnetwork.R;

/**
 * Multi-select list of Wi-Fi SSIDs. The choices are the saved whitelist plus the SSIDs from
 * DeviceStatus.getWifiSsids. The selection is stored as one comma-joined string under
 * "ssid_whitelist".
 */
public class APWhitelistPreference extends MultiSelectListPreference {
    /**
     * Static, so it holds the SharedPreferences fetched by whichever instance was constructed
     * last; onDialogClosed writes through it.
     */
    private static SharedPreferences preferences = null;
    
    public APWhitelistPreference(Context context) {
        this(context, null);
    }    

    public APWhitelistPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(R.string.wifi_ap_whitelist);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        
        // Populate list of available AP from settings/preference
        List<String> finalList = new ArrayList<String>();
        List<String> wifiSsids = DeviceStatus.getWifiSsids(context);
        // An unset value splits into one empty string, which the check below skips, so a first run
        // starts with no saved entries.
        String [] oldList = preferences.getString("ssid_whitelist", "")
            .split(",");
    
        // take old values from settings & clean it
        for (int i = 0; i < oldList.length; i++) {
            // Saved entries come first, in stored order, after stripQuotes and trimming.
            if (!oldList[i].equals("") && oldList[i]!= null) {
                finalList.add(DeviceStatus.stripQuotes(oldList[i]).trim());
            }
        }
        
        // Device SSIDs are added after the saved ones only when their cleaned form is not listed
        // yet, so an SSID that is both saved and visible appears once, in its saved position.
        if (wifiSsids != null) {
            for (int i = 0; i < wifiSsids.size(); i++) {
                if (wifiSsids.get(i) != null) {
                    String current = DeviceStatus.stripQuotes(wifiSsids.get(i).trim()); 
                    if (!wifiSsids.get(i).equals("") && !finalList.contains(current) ) {
                        finalList.add(current);
                    }
                }
            }
        }
        
        // populate MultiSelectListPreference
        CharSequence [] cis = new CharSequence[finalList.size()];   
        CharSequence [] civ = new CharSequence[finalList.size()];                  
        // Entries and values are the same strings, so the selected value set holds SSIDs directly.
        for (int i = 0; i < finalList.size(); i++) {
            cis[i] = finalList.get(i);
            civ[i] = finalList.get(i);
        }
        
        setEntries(cis);
        setEntryValues(civ);
    }
    
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Calling super first lets the base class apply the new selection, so getValues below
        // returns the choice just made.
        super.onDialogClosed(positiveResult);               
        CharSequence [] entryValues = getEntryValues();
        Set<String> result = getValues();
        
        // Cancel leaves the stored string untouched.
        if (positiveResult && entryValues != null) {
            StringBuffer val = new StringBuffer();
            
            // The set's iteration order decides the stored order; for example, {A, B} gives "A,B,"
            // before the trim below.
            for (String ssid : result) {  
                val.append(ssid).append(",");                                
            }
          
            String temp = val.toString();
            // The guard keeps an empty selection away from substring with a negative end, so an
            // empty selection is saved as an empty string.
            if (temp.length() > 0) {
                // remove trailing ","
                temp = temp.substring(0, temp.length()- ",".length());
            } 

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ssid_whitelist", temp);
            // commit writes synchronously before the method returns.
            editor.commit(); 
        }
    }
}
