/*
 * Shows a small document-modal "connecting" dialog while a supplied task runs on a background
 * thread, and blocks the caller until that task ends. The constructor starts the worker and then
 * shows the dialog. The worker runs the task, sets a done flag and queues this object on the event
 * thread, where run hides the dialog so the blocked setVisible call returns.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class ConnectingDialog extends JDialog
        implements Runnable
{

    ConnectingDialog(Dialog dialog, Runnable runnable, String s)
    {
        super(dialog, java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
        init(dialog, runnable, s);
    }

    ConnectingDialog(Frame frame, Runnable runnable, String s)
    {
        super(frame, java.awt.Dialog.ModalityType.DOCUMENT_MODAL);
        init(frame, runnable, s);
    }

    private void init(Window window, Runnable runnable, String s)
    {
        _client = runnable;
        _message = s;
        createGUI();
        setLocationRelativeTo(window);
        // Reset before the worker starts; if the task ends before the check below, the dialog is
        // never shown.
        _done = false;
        (new Thread(this, "ConnectingDialog thread")).start();
        if(!_done)
        {
            UIUtils.ensureWindowIsVisible(this);
            // Blocks here until run, on the event thread, hides the dialog.
            setVisible(true);
            destroyGUI();
        }
        _client = null;
    }

    private void createGUI()
    {
        Resources resources = Resources.getResources("GeneralResources");
        JPanel jpanel = new JPanel();
        // Axis 1 is BoxLayout.Y_AXIS, which stacks the label above the strut.
        jpanel.setLayout(new BoxLayout(jpanel, 1));
        jpanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        ImageIcon imageicon = MLMonImages.getImageIcon("connecting16");
        SybLabel syblabel = new SybLabel(_message);
        syblabel.setIcon(imageicon);
        syblabel.setIconTextGap(10);
        imageicon.setImageObserver(syblabel);
        jpanel.add(syblabel);
        jpanel.add(Box.createVerticalStrut(5));
        setTitle(resources.getMLString("01"));
        getContentPane().add(jpanel);
        pack();
        // 0 is DO_NOTHING_ON_CLOSE, so the user cannot dismiss the dialog while the task runs.
        setDefaultCloseOperation(0);
        setResizable(false);
    }

    private void destroyGUI()
    {
        DialogUtils.removeComponents(this);
    }

    public void run()
    {
        if(EventQueue.isDispatchThread())
        {
            setVisible(false);
        } else
        {
            _client.run();
            _done = true;
            SwingUtilities.invokeLater(this);
        }
    }

    private Runnable _client;
    private boolean _done;
    private String _message;
}
