// Stand-in for the maker's com.sybase.util.SybFileChooser: a JFileChooser for opening (mode 17)
// or saving (mode 18) with a list of filters; a saved file name without an extension gets the
// chosen filter's extension, or the default extension.
package com.sybase.util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class SybFileChooser extends JFileChooser
{
    private String _defaultExtension;

    public SybFileChooser( int mode )
    {
        setDialogType( mode == 18 ? SAVE_DIALOG : OPEN_DIALOG );
    }

    public void setFilters( SybFileFilter[] filters, int defaultIndex )
    {
        resetChoosableFileFilters();
        setAcceptAllFileFilterUsed( false );
        for( SybFileFilter filter : filters ) {
            addChoosableFileFilter( filter );
        }
        setFileFilter( filters[defaultIndex] );
    }

    public void setDefaultExtension( String extension )
    {
        _defaultExtension = extension;
    }

    public boolean showDialog( Component parent, File directory, File selected )
    {
        if( directory != null ) {
            setCurrentDirectory( directory );
        }
        if( selected != null ) {
            setSelectedFile( selected );
        }
        boolean save = getDialogType() == SAVE_DIALOG;
        int result = save ? showSaveDialog( parent ) : showOpenDialog( parent );
        if( result != APPROVE_OPTION || getSelectedFile() == null ) {
            return false;
        }
        File file = getSelectedFile();
        if( save && file.getName().indexOf( '.' ) < 0 ) {
            FileFilter filter = getFileFilter();
            String ext = filter instanceof SybFileFilter
                ? ((SybFileFilter) filter).getDefaultExtension() : null;
            if( ext == null ) {
                ext = _defaultExtension;
            }
            if( ext != null ) {
                setSelectedFile( new File( file.getPath() + "." + ext ) );
            }
        }
        return true;
    }
}
