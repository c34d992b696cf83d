/*
 * Shows every launcher activity as a checkable list and ticks those whose package appears in the
 * stored "enableMobileWhiteList" string. onCreate fills labels and checkedStates, and
 * onCreateDialog hands them to the builder, so onCreate must run first. The choice listener edits
 * checkedStates in place. The save listener turns the checked rows back into a semicolon-joined
 * package list.
 */
package ma.wanam.smartnetwork.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ma.wanam.smartnetwork.R;

public class MobileWhitelistDialog extends DialogFragment{
    /**
     * Sorted by display label; dialog row i+1 is entry i, and the save listener depends on that
     * mapping.
     */
    List resolvedActivities;
    private CharSequence[] labels;
    private PackageManager packageManager;
    
    /**
     * Index 0 is the select-all row; indices from 1 onward line up with resolvedActivities.
     */
    boolean[] checkedStates;
    private AlertDialog dialog;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = new Intent(Intent.ACTION_MAIN);        
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        packageManager = getActivity().getPackageManager();

        resolvedActivities = packageManager.queryIntentActivities(intent, 0);
        Collections.sort(resolvedActivities, new ResolveInfo.DisplayNameComparator(packageManager));
        
        // One extra slot for the select-all row; with no launcher apps, the arrays hold only that
        // row.
        labels = new CharSequence[resolvedActivities.size() + 1];
        checkedStates = new boolean[resolvedActivities.size() + 1];
        
        labels[0] = getActivity().getString(R.string.select_all_none);
        // Starts true and is cleared by the first app that is not on the list, so it shows ticked
        // only when every app is whitelisted or there are none.
        checkedStates[0] = true;
        
        // An unset preference splits to one empty string, which matches no package, so no app
        // starts ticked.
        String [] temp = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("enableMobileWhiteList", "")
                .split(";");
        
        List<String> whitelist = new ArrayList<String>(temp.length);
        whitelist.addAll(Arrays.asList(temp));
        
        for(int i = 0; i< resolvedActivities.size(); i++) {
            labels[i + 1] = ((ResolveInfo) resolvedActivities.get(i)).loadLabel(packageManager);
            // A package with several launcher activities gets one row per activity, and all of
            // those rows take the same state.
            if (whitelist.contains(((ResolveInfo) resolvedActivities.get(i)).activityInfo.packageName)){
                checkedStates[i + 1] = true;
            }           
            else {
                checkedStates[i + 1] = false;
                checkedStates[0] = false;
            }           
        }
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        MobileWhitelistChoiceListener choiceListener = new MobileWhitelistChoiceListener(this); 
        
        dialog = builder
            .setMultiChoiceItems(labels, checkedStates, choiceListener)
            .setCancelable(true)
            .setTitle(R.string.white_list_applications)
            .setPositiveButton(android.R.string.ok, new MobileWhitelistSaveListener(this))
            .setNegativeButton(android.R.string.cancel, new MobileWhitelistCancelListener(this)).create();
        
        return dialog;
    }
}
