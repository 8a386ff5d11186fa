// Stand-in for XPopup's OnCancelListener (not served by the registry): called when a confirm popup is cancelled.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
