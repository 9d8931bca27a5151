// Stand-in for the maker's com.sybase.central.editor.SCEditor: base of the host's editors. The
// stand-in host has no editor that shows help or a customizer, so neither setting is kept.
package com.sybase.central.editor;

public class SCEditor {
    public static void setHelpFolder(String folder, String prefix, String suffix) {
    }

    public void setCustomizerHost(Object host) {
    }
}
