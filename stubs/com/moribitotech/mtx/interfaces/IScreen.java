/*
 * Stand-in for the mtx helper library's screen building steps.
 */
package com.moribitotech.mtx.interfaces;

public interface IScreen {

    void setUpScreenElements();

    void setUpMenu();
}
