/*
 * Runnable that holds a MyAct reference; its run does nothing.
 */
package com.aldavex.myake.ui;

final class MyActEmptyTask
    implements Runnable
{

    MyActEmptyTask(MyAct myact)
    {
        owner = myact;
    }

    public final void run()
    {
    }

    final MyAct owner;
}
