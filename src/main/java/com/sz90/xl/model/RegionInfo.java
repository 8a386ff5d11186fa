/*
 * Holds one region entry and orders entries by their index letter, so sorting a list groups
 * regions by that letter.
 */
package com.sz90.xl.model;

public class RegionInfo implements Comparable<RegionInfo> {
    private int id;
    private String name;
    private String firstLetter;
    private String phoneCode;
    private String countryCode;

    public RegionInfo(String locale, int id, String name, String firstLetter, String phoneCode, String countryCode) {
        this.id = id;
        this.name = name;
        // For zh_CN and zh_TW the given letter is kept, with null becoming empty. Otherwise the
        // upper-cased first character of the name is used, e.g. "france" gives "F", and the given
        // letter is used only when the name is null or empty.
        if (locale.equals("zh_CN") || locale.equals("zh_TW")) {
            this.firstLetter = (firstLetter == null) ? "" : firstLetter;
        } else {
            this.firstLetter = (name != null && !name.isEmpty()) ? String.valueOf(name.charAt(0)).toUpperCase() : (firstLetter == null ? "" : firstLetter);
        }
        this.phoneCode = phoneCode;
        this.countryCode = countryCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public int compareTo(RegionInfo other) {
        // A null letter, or a null other, counts as the empty string, which sorts before any
        // letter.
        String thisFirstLetter = (this.firstLetter != null) ? this.firstLetter : "";
        String otherFirstLetter = (other != null && other.firstLetter != null) ? other.firstLetter : "";
        return thisFirstLetter.compareTo(otherFirstLetter);
    }
}
