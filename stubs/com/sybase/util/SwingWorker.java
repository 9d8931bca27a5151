// Stand-in for the maker's com.sybase.util.SwingWorker: runs construct() on a new thread, then
// finished() on the event dispatch thread; get() waits for construct()'s value.
package com.sybase.util;

import javax.swing.SwingUtilities;

public abstract class SwingWorker
{
    private Object _value;
    private Thread _thread;

    public SwingWorker()
    {
        this( Thread.NORM_PRIORITY, false );
    }

    public SwingWorker( int priority, boolean daemon )
    {
        _thread = new Thread( () -> {
            try {
                setValue( construct() );
            } finally {
                clearThread();
            }
            SwingUtilities.invokeLater( this::finished );
        } );
        _thread.setPriority( priority );
        _thread.setDaemon( daemon );
    }

    public abstract Object construct();

    public void finished()
    {
    }

    public void start()
    {
        Thread t = getThread();
        if( t != null ) {
            t.start();
        }
    }

    public void interrupt()
    {
        Thread t = getThread();
        if( t != null ) {
            t.interrupt();
        }
        clearThread();
    }

    public Object get()
    {
        for( Thread t; (t = getThread()) != null; ) {
            try {
                t.join();
            } catch( InterruptedException e ) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return getValue();
    }

    private synchronized Thread getThread()        { return _thread; }
    private synchronized void clearThread()        { _thread = null; }
    private synchronized Object getValue()         { return _value; }
    private synchronized void setValue( Object v ) { _value = v; }
}
