/*
 * Wraps an OverviewPane in a non-modal, resizable dialog that stands apart from the main window.
 * Calls made before display() are held in fields (row assigner, data, chart and graph panes) and
 * replayed onto the pane when display() creates it; later calls are forwarded directly. The
 * dialog's bounds are saved to settings in fini and restored in display.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

class OverviewWindow extends JDialog implements OverviewDisplay
{
    private OverviewPane _overviewControl;
    private MainWindow _parent;
    private MoveToScrollPane _chart = null;
    private MoveToScrollPane _graph = null;
    private RowAssigner _rowAssigner;
    private MLStatus _status;

    private static String PROP_X = "OverviewWindow.x";
    private static String PROP_Y = "OverviewWindow.y";
    private static String PROP_WIDTH = "OverviewWindow.width";
    private static String PROP_HEIGHT = "OverviewWindow.height";

    OverviewWindow(MainWindow parent)
    {
        super(parent, Resources.getMLString("GeneralResources", "24"));

        setModal(false);
        setResizable(true);
        _parent = parent;
    }


    /**
     * Creates the pane and replays the pending state in order: row assigner, then data, then
     * scroll panes. setData reads the row count, so the assigner has to be set first.
     */
    public void display()
    {
        Container contents = getContentPane();
        Settings settings = MLMonitor.settings;

        _overviewControl = new OverviewPane();

        if (_rowAssigner != null)
            _overviewControl.setRowAssigner(_rowAssigner);

        if (_status != null)
            _overviewControl.setData(_status);

        if (_chart != null)
            _overviewControl.startListeningToScrolls(_chart, _graph);

        contents.add(_overviewControl, BorderLayout.CENTER);	
        Rectangle parentRect = _parent.getBounds();
        Rectangle bounds = new Rectangle();
        // Without saved settings the dialog takes the parent's x and width and its lower fifth.
        // Example: a parent at y 100 with height 500 gives height 100 at y 500.
        int defaultHeight = (int) (parentRect.height * 0.2);
        bounds.x = settings.getIntProperty(PROP_X, parentRect.x);
        bounds.y = settings.getIntProperty(PROP_Y,
            parentRect.y + parentRect.height - defaultHeight);
        bounds.width = settings.getIntProperty(PROP_WIDTH, parentRect.width);
        bounds.height = settings.getIntProperty(PROP_HEIGHT, defaultHeight);
        setBounds(bounds);
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);
    }

    /**
     * A chart pane still pending from an earlier call is attached here once the pane exists, then
     * cleared so it is attached only once.
     */
    public void setData(MLStatus status)
    {
        if (_chart != null && _overviewControl != null)
        {
            _overviewControl.startListeningToScrolls(_chart, _graph);
            _chart = null;
        }

        _status = status;

        if (_overviewControl != null)
        {
            _overviewControl.setData(status);
        }
    }

    /**
     * Requires display() to have created the pane.
     */
    public void stopListeningToScrolls(MoveToScrollPane scrollPane)
    {
        _overviewControl.stopListeningToScrolls(scrollPane);
    }


    public void startListeningToScrolls(MoveToScrollPane scrollPane, MoveToScrollPane graph)
    {
        if (_overviewControl != null)
            _overviewControl.startListeningToScrolls(scrollPane, graph);
        else
        {
            _chart = scrollPane;
            _graph = graph;
        }
    }


    /**
     * Bounds are saved only when the pane was created, so a window closed without being shown
     * leaves the stored settings untouched.
     */
    public void fini(WindowListener listener)
    {
        removeWindowListener(listener);
        if (_overviewControl != null)
        {
            Settings settings = MLMonitor.settings;
            Rectangle bounds = getBounds();
            settings.setIntProperty(PROP_X, bounds.x);
            settings.setIntProperty(PROP_Y, bounds.y);
            settings.setIntProperty(PROP_WIDTH, bounds.width);
            settings.setIntProperty(PROP_HEIGHT, bounds.height);
            _overviewControl.fini(listener);
            DialogUtils.removeComponents(getContentPane());
        }
        _chart = null;
        _graph = null;
        dispose();
    }

    public boolean isEmbedded()
    {
        return false;
    }

    public Component getComponent()
    {
        return this;
    }

    public void refreshDisplay()
    {
        if (_overviewControl != null)
            _overviewControl.repaint();
    }

    public void setRowAssigner(RowAssigner assigner)
    {
        _rowAssigner = assigner;

        if (_overviewControl != null)
            _overviewControl.setRowAssigner(assigner);
    }


}
