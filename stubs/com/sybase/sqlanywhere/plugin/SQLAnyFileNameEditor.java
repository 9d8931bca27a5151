// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor: a file (or
// directory) name field with a browse button that opens a file chooser filtered by file type
// bits (32 XML, 64 SQL, 1L << 49 UltraLite database) and adds the default extension.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SQLAnyFileNameEditor extends JPanel
{
    private static final long[] FILTER_BITS = { 32L, 64L, 1L << 49 };
    private static final String[] FILTER_EXTENSIONS = { "xml", "sql", "udb" };
    private static final String[] FILTER_NAMES = { "XML files (*.xml)", "SQL files (*.sql)", "UltraLite databases (*.udb)" };

    private final SQLAnyTextField _textField = new SQLAnyTextField();
    private final SybButton _browseButton;
    private final boolean _directory;
    private final boolean _mustExist;
    private long _fileFilter;
    private String _defaultExtension;
    private SCDialogSupport _dialogSupport;

    // mode is the maker's button placement (here always right of the field); mustExist chooses
    // an existing file (open) rather than a new one (save)
    public SQLAnyFileNameEditor(String browseLabel, int mode, boolean mustExist, long fileFilter)
    {
        this(false, browseLabel, mustExist, fileFilter, null);
    }

    public SQLAnyFileNameEditor(String browseLabel, int mode, long fileFilter, String defaultExtension)
    {
        this(false, browseLabel, false, fileFilter, defaultExtension);
    }

    // kind 2: a directory
    public SQLAnyFileNameEditor(byte kind, String browseLabel, int mode)
    {
        this(kind == 2, browseLabel, false, 0L, null);
    }

    private SQLAnyFileNameEditor(boolean directory, String browseLabel, boolean mustExist, long fileFilter,
                                 String defaultExtension)
    {
        super(new BorderLayout(6, 0));
        _directory = directory;
        _mustExist = mustExist;
        _fileFilter = fileFilter;
        _defaultExtension = defaultExtension;
        _browseButton = new SybButton(browseLabel);
        _browseButton.addActionListener(e -> _browse());
        add(_textField, BorderLayout.CENTER);
        add(_browseButton, BorderLayout.EAST);
        setBorder(BorderFactory.createEmptyBorder());
    }

    public SQLAnyTextField getTextField()
    {
        return _textField;
    }

    public String getFileName()
    {
        return _textField.getText();
    }

    public void setFileName(String name)
    {
        _textField.setText(name);
    }

    public void setDefaultExtension(String extension)
    {
        _defaultExtension = extension;
    }

    public void setFileFilter(long fileFilter)
    {
        _fileFilter = fileFilter;
    }

    // the file chooser's parent is the dialog
    public void setDialogSupport(SCDialogSupport dialogSupport)
    {
        _dialogSupport = dialogSupport;
    }

    public void addDocumentListener(DocumentListener l)
    {
        _textField.getDocument().addDocumentListener(l);
    }

    public void removeDocumentListener(DocumentListener l)
    {
        _textField.getDocument().removeDocumentListener(l);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _textField.setEnabled(enabled);
        _browseButton.setEnabled(enabled);
    }

    private void _browse()
    {
        JFileChooser chooser = new JFileChooser();
        String current = getFileName().trim();
        if (current.length() > 0) {
            chooser.setSelectedFile(new File(current));
        }
        if (_directory) {
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        for (int i = 0; i < FILTER_BITS.length; i++) {
            if ((_fileFilter & FILTER_BITS[i]) != 0) {
                chooser.addChoosableFileFilter(new FileNameExtensionFilter(FILTER_NAMES[i], FILTER_EXTENSIONS[i]));
            }
        }
        if (chooser.getChoosableFileFilters().length > 1) {
            chooser.setFileFilter(chooser.getChoosableFileFilters()[1]);
        }
        java.awt.Component parent = (_dialogSupport != null) ? _dialogSupport.getJDialog() : this;
        int answer = _mustExist ? chooser.showOpenDialog(parent) : chooser.showSaveDialog(parent);
        if (answer != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String name = chooser.getSelectedFile().getPath();
        if (!_directory && _defaultExtension != null && chooser.getSelectedFile().getName().indexOf('.') < 0) {
            name += '.' + _defaultExtension;
        }
        setFileName(name);
    }
}
