package com.sz90.xl.bean;

/**
 * A device as seen by the current user: the device entry plus amount, which is shown as text.
 */
public class UserDeviceInfoBean extends DeviceInfoBean {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
