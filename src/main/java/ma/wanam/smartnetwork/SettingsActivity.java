/*
 * Loads the settings preferences from R.xml.settings. A click on a preference that names a
 * fragment shows that fragment as a dialog; any other click falls back to the default handling.
 */
package ma.wanam.smartnetwork;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

/**
 * Launcher settings screen: the Wi-Fi AP whitelist, and the entries that open the app whitelist
 * dialogs named by their android:fragment.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference.getFragment() == null)
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        ((DialogFragment) Fragment.instantiate(this, preference.getFragment()))
                .show(getFragmentManager(), preference.getFragment());
        // True marks the click as handled, so the default handling does not run.
        return true;
    }
}
