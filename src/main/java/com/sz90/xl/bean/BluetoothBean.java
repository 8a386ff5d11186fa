package com.sz90.xl.bean;

/**
 * How to talk to the BLE health meter: the service and characteristic UUIDs and the command to
 * write.
 */
public class BluetoothBean {

    private String serviceId;
    private String characteristicId;
    private String command;

    public String getServiceId() {
        return serviceId;
    }

    public String getCharacteristicId() {
        return characteristicId;
    }

    public String getCommand() {
        return command;
    }
}
