package com.aldavex.myake.ui;

public interface StringCallback
{
    void execute(final String text);
}
