/*
 * Mirrors each tap into the owner's checkedStates array in the Wi-Fi whitelist dialog.
 */
package ma.wanam.smartnetwork.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class WifiWhitelistChoiceListener implements DialogInterface.OnMultiChoiceClickListener {    
    final WifiWhitelistDialog owner;
    
    WifiWhitelistChoiceListener(WifiWhitelistDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        // Row indices equal checkedStates indices, so the save listener reads exactly what is set
        // here.
        owner.checkedStates[which] = isChecked;
        
        // Only row 0, the select-all row, spreads its state: every app row and its list-view tick
        // follow it, while other rows change only themselves.
        if (which == 0) {
            for (int k = 1; k < owner.checkedStates.length; k++) {
                owner.checkedStates[k] = isChecked;
                ((AlertDialog) dialogInterface).getListView().setItemChecked(k, isChecked);
            }
        }
    }
}
