package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Modal progress dialog around a thread that reads, writes or exports a status.
 * The thread reports through MLStatusFormatListener; the first terminal callback
 * (completed or failed) closes the dialog and any later one is ignored.
 */
class ReadFileDialog extends JDialog
        implements MLStatusFormatListener, IReadFileResources, ActionListener
{
    private static final int PROGRESS_MAX = 1000;

    private MainWindow _mainWindow;
    private Resources _resources;
    private SybLabel _label;
    private JProgressBar _progressBar;
    private SybButton _cancelButton;
    private Thread _worker;
    private boolean _open;          // hand the status read to the main window
    private boolean _done;          // a terminal callback has been handled
    private boolean _succeeded;
    private volatile boolean _cancelled;
    private int _progress;          // last value handed to the bar; kept by the worker

    ReadFileDialog(MainWindow mainWindow)
    {
        super(mainWindow, true);
        _mainWindow = mainWindow;
        _resources = Resources.getResources(BUNDLE_NAME);
    }

    // Returns true when the file was read and its status set in the main window.
    boolean showOpenDialog(MLStatusReaderThread reader)
    {
        _open = true;
        return showDialog(TITLE_OPEN, STR_READING, reader);
    }

    void showSaveDialog(MLStatusWriterThread writer)
    {
        showDialog(TITLE_SAVE, STR_WRITING, writer);
    }

    void showExportDialog(DbExportThread exporter)
    {
        showDialog(TITLE_EXPORT, STR_EXPORTING, exporter);
    }

    private boolean showDialog(String title, String text, Thread worker)
    {
        createGUI(title, text);
        setLocationRelativeTo(_mainWindow);
        _worker = worker;
        worker.start();
        if (!_done)
        {
            UIUtils.ensureWindowIsVisible(this);
            setVisible(true);
        }
        DialogUtils.removeComponents(this);
        dispose();
        return _succeeded;
    }

    private void createGUI(String title, String text)
    {
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        _label = new SybLabel(_resources.getMLString(text));
        panel.add(_label, BorderLayout.NORTH);

        _progressBar = new JProgressBar(0, PROGRESS_MAX);
        _progressBar.setPreferredSize(new Dimension(300,
                _progressBar.getPreferredSize().height));
        panel.add(_progressBar, BorderLayout.CENTER);

        _cancelButton = new SybButton(Resources.getMLString("GeneralResources", "04"));
        _cancelButton.getAccessibleContext().setAccessibleDescription(
            Resources.getMLString("GeneralResources", "05"));
        _cancelButton.addActionListener(this);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 5));
        buttonPanel.add(_cancelButton);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        setTitle(_resources.getMLString(title));
        getAccessibleContext().setAccessibleDescription(
            _resources.getMLString(ACCESSIBLE_DESCRIPTION));
        getContentPane().add(panel);
        pack();
        setResizable(false);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _cancelButton)
            cancel();
    }

    // The worker stops at its next setProgress and then reports failure.
    private void cancel()
    {
        _cancelled = true;
        _cancelButton.setEnabled(false);

        // A worker that ended without a terminal callback can't close the dialog.
        if (!_done && !_worker.isAlive())
            close(false);
    }

    private void close(boolean succeeded)
    {
        _done = true;
        _succeeded = succeeded;
        setVisible(false);
    }

    //
    // MLStatusFormatListener interface implementation; called on the worker thread.
    //

    public void statusStarted(MLStatus status)
    {
        // Nothing to do until the status is complete.
    }

    public void statusCompleted(final MLStatus status)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (_done)
                    return;
                if (!_open)
                {
                    close(true);
                    return;
                }
                _done = true;
                _label.setText(_resources.getMLString(STR_LAYING_OUT));
                _progressBar.setValue(PROGRESS_MAX);
                _cancelButton.setEnabled(false);

                // Let the new text show before the main window lays out the status.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // What was just read is what the file holds.
                        status.setSaved(true);
                        _mainWindow.setStatusForApplication(status);
                        close(true);
                    }
                });
            }
        });
    }

    public void statusFailed(final String msg)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (_done)
                    return;
                close(false);
                if (msg != null)
                    MessageBox.showError(_mainWindow, msg);
            }
        });
    }

    public boolean setProgress(float proportionComplete)
    {
        final int value = (int) (proportionComplete * PROGRESS_MAX);
        // CSVFile reports each line: only a change of the bar goes to the event thread
        if (value != _progress)
        {
            _progress = value;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _progressBar.setValue(value);
                }
            });
        }
        return !_cancelled;
    }
}
