/*
 * Events that setting widgets send to their host: edited values by value name, button presses,
 * success and errors.
 */
package com.sz90.xl.ui.device.utils;

import com.sz90.xl.ui.device.model.Child;

import java.util.List;

public interface ComponentCallback {
    void onSuccess();

    void onError(List<String> errors);

    void onValueChanged(String valueName, String newValue);

    void onButtonClicked(Child child);
}
