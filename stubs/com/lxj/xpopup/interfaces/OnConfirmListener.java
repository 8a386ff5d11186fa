// Stand-in for XPopup's OnConfirmListener (not served by the registry): called when a confirm popup is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
