/*
 * Single-method hook that PlayerController calls to start sharing; ShareController implements it.
 */
package com.ellarix.canlitv.menu;

public interface ShareAction {
    void share();
}
