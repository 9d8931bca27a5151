// Stand-in for the maker's com.sybase.util.ClipboardManager: reads and writes a clipboard,
// reporting a clipboard that another application holds instead of throwing.
package com.sybase.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

public class ClipboardManager
{
    public Transferable contents;

    private ClipboardManager( Transferable contents )
    {
        this.contents = contents;
    }

    // Returns the clipboard's contents, or null if the clipboard is not accessible now.
    public static ClipboardManager getContents( Clipboard clipboard )
    {
        try {
            return new ClipboardManager( clipboard.getContents( null ) );
        } catch( IllegalStateException e ) {
            return null;
        }
    }

    // Returns false if the clipboard is not accessible now.
    public static boolean setContents( Clipboard clipboard, Transferable contents, ClipboardOwner owner )
    {
        try {
            clipboard.setContents( contents, owner );
            return true;
        } catch( IllegalStateException e ) {
            return false;
        }
    }
}
