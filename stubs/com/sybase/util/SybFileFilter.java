// Stand-in for the maker's com.sybase.util.SybFileFilter: a file-chooser filter for one or more
// extensions; the extension "*" accepts all files.
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SybFileFilter extends FileFilter
{
    private String[] _extensions;
    private String   _description;

    public SybFileFilter( String extension, String description )
    {
        this( new String[] { extension }, description );
    }

    public SybFileFilter( String[] extensions, String description )
    {
        _extensions = extensions;
        StringBuilder sb = new StringBuilder( description.trim() ).append( " (" );
        for( int i = 0; i < extensions.length; i++ ) {
            sb.append( i > 0 ? ";" : "" )
              .append( extensions[i].equals( "*" ) ? "*.*" : "*." + extensions[i] );
        }
        _description = sb.append( ")" ).toString();
    }

    public boolean accept( File f )
    {
        if( f.isDirectory() ) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for( String ext : _extensions ) {
            if( ext.equals( "*" ) || name.endsWith( "." + ext.toLowerCase() ) ) {
                return true;
            }
        }
        return false;
    }

    public String getDescription()
    {
        return _description;
    }

    // The extension a saved file gets when its name has none; null for "all files".
    String getDefaultExtension()
    {
        return _extensions[0].equals( "*" ) ? null : _extensions[0];
    }
}
