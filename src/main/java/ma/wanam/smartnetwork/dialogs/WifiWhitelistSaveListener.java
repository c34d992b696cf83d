/*
 * On OK, writes the ticked app rows of the Wi-Fi whitelist dialog as a semicolon-joined package
 * list under "enableWiFiWhiteList".
 */
package ma.wanam.smartnetwork.dialogs;

import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

class WifiWhitelistSaveListener implements DialogInterface.OnClickListener {
    final WifiWhitelistDialog owner;
    
    WifiWhitelistSaveListener(WifiWhitelistDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        StringBuilder result = new StringBuilder();
        
        // Skips row 0, the select-all row; row k corresponds to resolvedActivities entry k-1.
        for (int k = 1; k < owner.checkedStates.length; k++) {
            if (owner.checkedStates[k]) {                    
                result.append(((ResolveInfo) owner.resolvedActivities.get(k - 1)).activityInfo.packageName + ";");
            }
        }
        
        // Drops the final separator, so "x.y;p.q;" is saved as "x.y;p.q"; an empty selection is
        // saved as an empty string.
        PreferenceManager.getDefaultSharedPreferences(owner.getActivity())
            .edit()
            .putString("enableWiFiWhiteList", (result.length() > 1 ? result.toString().substring(0, result.length() - 1) : ""))
            .commit();            
    }
}
