/*
 * Calls SystemProperties.getBoolean through reflection on every call.
 */
package ma.wanam.smartnetwork;

import java.lang.reflect.Method;

/**
 * Reads Android system properties. android.os.SystemProperties is hidden API, so it is reached
 * by reflection, and the default is given when it can't be.
 */
public class XSystemProp {

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            Method getBoolean = Class.forName("android.os.SystemProperties")
                    .getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) getBoolean.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
