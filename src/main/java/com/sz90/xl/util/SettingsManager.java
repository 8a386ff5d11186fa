package com.sz90.xl.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.sz90.xl.bean.DeviceInfoBean;

import java.util.Locale;

/**
 * Holds app settings in the "AppSettings" SharedPreferences file. Every setter but setToken and
 * removeDefaultDevice uses apply(), so the value is visible to getters at once but written to disk
 * in the background; those two commit() at once, so a session ended just before the process exits
 * stays ended.
 */
public class SettingsManager {

    public static final String PREF_KEY_FIRST_REGION_SELECTION = "first_region_selection_done";
    private static final String PREFS_NAME = "AppSettings";
    private static final String KEY_ZONE_ID = "zone_id";
    private static final String KEY_ACCEPTED = "app_accepted";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_DEVICE = "default_device";
    private static final String KEY_MAP_TYPE = "map_type";
    private static final String KEY_LANGUAGE = "app_language";
    private static final int MAP_TYPE_AMAP = 0;
    private static final int MAP_TYPE_GOOGLE = 1;
    private static SettingsManager instance;
    private final SharedPreferences sharedPreferences;

    // Private constructor to prevent direct instantiation
    private SettingsManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Singleton pattern to get the instance of SettingsManager
    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    // Check whether the first region selection has been completed
    public boolean isFirstRegionSelection() {
        return sharedPreferences.getBoolean(PREF_KEY_FIRST_REGION_SELECTION, false);
    }

    // Set the region selection status
    public void setRegionSelectionCompleted(boolean completed) {
        sharedPreferences.edit().putBoolean(PREF_KEY_FIRST_REGION_SELECTION, completed).apply();
    }

    // Get the current Zone ID
    public int getZoneId() {
        return sharedPreferences.getInt(KEY_ZONE_ID, 0);
    }

    // Set the Zone ID
    public void setZoneId(int zoneId) {
        sharedPreferences.edit().putInt(KEY_ZONE_ID, zoneId).apply();
    }

    // Get whether the privacy policy was accepted
    public boolean getAcceptedPrivacyPolicy() {
        return sharedPreferences.getBoolean(KEY_ACCEPTED, false);
    }

    // Set whether the privacy policy was accepted
    public void setAcceptedPrivacyPolicy(boolean accepted) {
        sharedPreferences.edit().putBoolean(KEY_ACCEPTED, accepted).apply();
    }

    // Get the user token
    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, "");
    }

    // Set the user token
    public void setToken(String token) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).commit();
    }

    // Get the default device information
    public DeviceInfoBean getDefaultDevice() {
        // Returns null when the device was never set or was removed with removeDefaultDevice().
        String deviceJson = sharedPreferences.getString(KEY_DEVICE, null);
        if (deviceJson == null) {
            return null;
        }
        return new Gson().fromJson(deviceJson, DeviceInfoBean.class);
    }

    // Set the default device information
    public void setDefaultDevice(String deviceJsonStr) {
        // An empty string is rejected, and a null argument throws NullPointerException from
        // isEmpty().
        if (deviceJsonStr.isEmpty()) {
            throw new IllegalArgumentException("default device cannot be empty");
        }
        sharedPreferences.edit().putString(KEY_DEVICE, deviceJsonStr).apply();
    }

    public void removeDefaultDevice() {
        sharedPreferences.edit().remove(KEY_DEVICE).commit();
    }

    // Get the map type
    public int getMapType() {
        // Reads 0 (MAP_TYPE_AMAP) when no map type has been stored.
        return sharedPreferences.getInt(KEY_MAP_TYPE, MAP_TYPE_AMAP);
    }

    // Set the map type
    public void setMapType(int mapType) {
        // Only 0 and 1 can be stored, so getMapType() never returns any other value.
        if (mapType != MAP_TYPE_AMAP && mapType != MAP_TYPE_GOOGLE) {
            throw new IllegalArgumentException("Invalid map type");
        }
        sharedPreferences.edit().putInt(KEY_MAP_TYPE, mapType).apply();
    }

    public String getLanguage() {
        // If no language has been stored, this uses the current default locale string, for example
        // "en_US".
        return sharedPreferences.getString(KEY_LANGUAGE, Locale.getDefault().toString());
    }

    public void setLanguage(String lang) {
        if (lang.isEmpty()) {
            throw new IllegalArgumentException("Language code cannot be empty");
        }
        sharedPreferences.edit().putString(KEY_LANGUAGE, lang).apply();
    }

    // Helper method to wrap context with language settings
    public Context wrapContext(Context context) {
        Locale locale = parseLocale(getLanguage());
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    // Parse locale string to Locale object
    private Locale parseLocale(String localeStr) {
        if (localeStr == null || localeStr.isEmpty()) {
            return Locale.getDefault();
        }

        String lowerCaseLocale = localeStr.toLowerCase();
        // The script checks run before the general split. For example, "zh_CN_#Hans" maps to zh-CN
        // rather than splitting into the country "cn_#hans".
        if (lowerCaseLocale.equals("zh_cn_#hans") || lowerCaseLocale.contains("hans")) {
            return new Locale("zh", "CN");
        } else if (lowerCaseLocale.equals("zh_cn_#hant") || lowerCaseLocale.contains("hant")) {
            return new Locale("zh", "TW");
        } else if (lowerCaseLocale.equals("zh-tw") || lowerCaseLocale.equals("zh-rtw")) {
            return new Locale("zh", "TW");
        } else {
            // General parsing: en, en_US, or en-US
            String[] parts = lowerCaseLocale.split("[-_]", 2);
            if (parts.length > 1) {
                return new Locale(parts[0], parts[1]);
            } else {
                return new Locale(parts[0]);
            }
        }
    }

    public void saveDeviceMacAddress(String deviceId, String macAddress) {
        if (deviceId == null || deviceId.isEmpty()) {
            throw new IllegalArgumentException("Device ID cannot be null or empty");
        }
        // Each device gets its own key, so device id "A1" is stored under "device_mac_A1". Passing
        // a null macAddress removes that key.
        sharedPreferences.edit().putString("device_mac_" + deviceId, macAddress).apply();
    }

    /**
     * 根据deviceId获取MAC地址
     */
    public String getDeviceMacAddress(String deviceId) {
        // Unlike saveDeviceMacAddress, a null or empty id does not throw here. It simply reads as
        // "no MAC".
        if (deviceId == null || deviceId.isEmpty()) {
            return null;
        }
        return sharedPreferences.getString("device_mac_" + deviceId, null);
    }

    /**
     * 清除指定device的MAC地址
     */
    public void clearDeviceMacAddress(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }
        sharedPreferences.edit().remove("device_mac_" + deviceId).apply();
    }
}
