/*
 * Negative-button handler for the Wi-Fi app whitelist dialog that only dismisses it, so nothing is
 * written to preferences.
 */
package ma.wanam.smartnetwork.dialogs;

import android.content.DialogInterface;

class WifiWhitelistCancelListener implements DialogInterface.OnClickListener {
    final WifiWhitelistDialog owner;    
    
    WifiWhitelistCancelListener(WifiWhitelistDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
