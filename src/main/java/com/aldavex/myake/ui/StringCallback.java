/*
 * Single-method callback that receives one result string through onResult.
 */
package com.aldavex.myake.ui;

public interface StringCallback
{
    void onResult(final String text);
}
