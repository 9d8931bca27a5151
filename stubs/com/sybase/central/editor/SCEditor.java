// Stand-in for the maker's com.sybase.central.editor.SCEditor: base of the host's editors; keeps the
// help folder set by the provider and the object the editor customizes.
package com.sybase.central.editor;

public class SCEditor {
    private static String _helpFolder;
    private static String _helpPrefix;
    private static String _helpSuffix;

    private Object _customizerHost;

    public static void setHelpFolder(String folder, String prefix, String suffix) {
        _helpFolder = folder;
        _helpPrefix = prefix;
        _helpSuffix = suffix;
    }

    public void setCustomizerHost(Object host) {
        _customizerHost = host;
    }
}
