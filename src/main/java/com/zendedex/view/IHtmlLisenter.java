/*
 * Receives page progress messages; in this code only onHtmlEnd is called, from end.
 */
package com.zendedex.view;

public interface IHtmlLisenter {

    void onHtmlStart(String msg);

    void onHtmlEnd(String msg);

    void onHtmlChange(String msg);
}
