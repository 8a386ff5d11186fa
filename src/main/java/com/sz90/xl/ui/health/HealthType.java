/*
 * Holds the integer codes for health reading types, which HealthFragment maps to detail screens;
 * the private constructor prevents instances.
 */
package com.sz90.xl.ui.health;

public final class HealthType {

    public static final int HEART_RATE = 2;
    public static final int BLOOD_PRESSURE = 1;
    public static final int BLOOD_SUGAR = 0;
    public static final int BLOOD_OXYGEN = 4;
    public static final int TEMPERATURE = 7;
    public static final int SLEEP = 3;
    public static final int STEPS = 9;

    private HealthType() {
    }
}
