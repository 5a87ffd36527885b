/*
 * Callback for a two-choice dialog: onClickYes carries a string value, and onClickNo carries
 * nothing.
 */
package com.cz.SanatanDarshanOTT.Utlis;

public interface DialogClickInteface {
    void onClickYes(String value);
    void onClickNo();
}
