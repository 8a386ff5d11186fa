package com.sz90.xl.ui.health.model;

/**
 * A BLE device found by the scan: its name and MAC address.
 */
public class BluetoothDeviceModel {

    private final String name;
    private final String address;

    public BluetoothDeviceModel(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
