// Stand-in for XPopup's OnSelectListener (not served by the registry): called with the list item picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
