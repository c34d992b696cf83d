/*
 * Negative-button handler for the mobile app whitelist dialog that only dismisses it, so the saved
 * list stays as it was.
 */
package ma.wanam.smartnetwork.dialogs;

import android.content.DialogInterface;

class MobileWhitelistCancelListener implements DialogInterface.OnClickListener {
    final MobileWhitelistDialog owner;
    
    MobileWhitelistCancelListener(MobileWhitelistDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
