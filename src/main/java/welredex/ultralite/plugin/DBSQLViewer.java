/*
 * Keeps a read-only, monospaced log of the SQL statements that a ULConnection reports through its
 * statement trace, with controls to pause logging, add timestamps, wrap lines, clear the log and
 * save it to a file. The constructor registers the trace callback, and releaseResources removes it
 * and drops the text area, after which traceSQL does nothing. The wrap box and both buttons send
 * their events to actionPerformed, while the logging and date/time boxes are only read when a
 * statement arrives.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybTextArea;

import welredex.ultralite.ULConnection;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The SQL log of a database in the Design Details panel: the statements the
 * plug-in sends, which can be cleared or saved to a file.
 */
class DBSQLViewer extends JPanel implements ActionListener {

    private SybCheckBox     _loggingCheckBox;
    private SybCheckBox     _dateTimeCheckBox;
    private SybCheckBox     _wrapCheckBox;
    private SybButton       _clearButton;
    private SybButton       _saveButton;
    private SybTextArea     _textArea;
    private ULConnection    _connection;

    /**
     *  Constructor.
     *
     *  @param connection The connection of the database whose statements are logged.
     */
    DBSQLViewer(ULConnection connection) {
        super(new BorderLayout());
        _connection = connection;
        // Every traced statement reaches traceSQL with no parameters and both flags false.
        connection.setStatementTrace(statement -> traceSQL(statement, null, false, false));

        // Logging starts switched on, so statements are recorded from the moment the panel exists.
        _loggingCheckBox = new SybCheckBox(Support.getString("SQLVIEWER_CHKB_ENABLE_LOGGING"), true);
        _dateTimeCheckBox = new SybCheckBox(Support.getString("SQLVIEWER_CHKB_ADD_DATE_AND_TIME"));
        _wrapCheckBox = new SybCheckBox(Support.getString("SQLVIEWER_CHKB_WRAP_TEXT"));
        _clearButton = new SybButton(Support.getString("SQLVIEWER_BTTN_CLEAR"));
        _saveButton = new SybButton(Support.getString("SQLVIEWER_BTTE_SAVE"));

        _textArea = new SybTextArea("", 6, 60);
        _textArea.setEditable(false);
        // Keeps the area's current font size and changes only the family to monospaced.
        _textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, _textArea.getFont().getSize()));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(_loggingCheckBox);
        buttons.add(_dateTimeCheckBox);
        buttons.add(_wrapCheckBox);
        buttons.add(_clearButton);
        buttons.add(_saveButton);

        add(new JScrollPane(_textArea), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);

        _wrapCheckBox.addActionListener(this);
        _clearButton.addActionListener(this);
        _saveButton.addActionListener(this);
    }

    /**
     *  Adds a statement to the log, if logging is enabled.
     *
     *  @param statement The statement.
     *  @param params    Its parameters (no caller passes any).
     */
    void traceSQL(String statement, Object params, boolean isInternal, boolean isResult) {
        // A null text area means releaseResources has run, so late trace calls are ignored; while
        // logging is unchecked, statements are dropped rather than kept for later.
        if (_textArea == null || !_loggingCheckBox.isSelected()) {
            return;
        }
        // The extra 32 characters leave room for the optional timestamp, its two-space separator
        // and the newline.
        StringBuilder line = new StringBuilder(statement.length() + 32);
        if (_dateTimeCheckBox.isSelected()) {
            // Short date with medium time in the default locale, formatted at the moment the
            // statement is traced.
            line.append(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date()));
            line.append("  ");
        }
        line.append(statement.trim()).append('\n');
        _textArea.append(line.toString());
        // Moving the caret to the end scrolls the view to the newest statement.
        _textArea.setCaretPosition(_textArea.getDocument().getLength());
    }

    /**
     *  Releases resources.
     */
    void releaseResources() {
        // The trace is removed before the text area is nulled, so no new statement is appended
        // after the panel is released.
        _connection.setStatementTrace(null);
        _wrapCheckBox.removeActionListener(this);
        _clearButton.removeActionListener(this);
        _saveButton.removeActionListener(this);
        _textArea = null;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _wrapCheckBox) {
            _textArea.setLineWrap(_wrapCheckBox.isSelected());
            _textArea.setWrapStyleWord(true);
        } else if (e.getSource() == _clearButton) {
            // Clearing affects only the displayed log; anything already saved is untouched.
            _textArea.setText("");
        } else if (e.getSource() == _saveButton) {
            _save();
        }
    }

    // Saves the log to a file the user chooses; an existing file is
    // overwritten or appended to.
    private void _save() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling or closing the chooser writes nothing.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        boolean append = false;

        if (file.exists()) {
            // Button order sets the answers tested below: 0 is overwrite, 1 is append, 2 is
            // cancel.
            String[] options = new String[] {
                _withoutMnemonic("SQLVIEWER_BTTN_OVERWRITE"),
                _withoutMnemonic("SQLVIEWER_BTTN_APPEND"),
                _withoutMnemonic("SQLVIEWER_BTTN_CANCEL")};
            int answer = JOptionPane.showOptionDialog(this,
                MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_EXISTS"),
                    new Object[] {file.getPath()}),
                Support.getString("LABL_DESIGN_DETAILS"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Cancel, or closing the dialog, which returns CLOSED_OPTION (-1), abandons the save.
            if (answer != 0 && answer != 1) {
                return;
            }
            append = (answer == 1);
        }

        // append stays false for a new file or an overwrite; try-with-resources closes the writer
        // even when the write fails.
        try (Writer writer = new FileWriter(file, append)) {
            writer.write(_textArea.getText());
        } catch (IOException ex) {
            // The exception text is placed on its own line under the formatted message.
            Support.showError(Support.getViewerFrame(),
                MessageText.format(Support.getString("SQLVIEWER_ERRM_FILE_IO_ERROR"),
                    new Object[] {"\n" + ex.getLocalizedMessage()}));
        }
    }

    private static String _withoutMnemonic(String key) {
        return EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString(key)).getTextWithoutMnemonic();
    }
}
