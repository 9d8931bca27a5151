// Stand-in for Sybase Central's dialog support: shows the pages of a dialog controller as a wizard
// (Back/Next/Finish/Cancel), as property tabs (OK/Cancel/Apply) or as one plain page, and calls the
// controllers' hooks in the order the plug-in expects.
package com.sybase.central.host;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

class HostDialog implements SCDialogSupport {
    private static final int NEXT = 0x20;
    private static final int FINISH = 0x40;

    private Window _owner;
    private JDialog _dialog;
    private SCDialogController _controller;
    private SCPageController[] _pages;
    private boolean _standardButtons = true;
    private boolean _wizard;
    private int _current = -1;
    private Deque<Integer> _history = new ArrayDeque<Integer>();
    private JTabbedPane _tabs;
    private CardLayout _cards;
    private JPanel _cardPanel;
    private JLabel _titleLabel;
    private JLabel _descriptionLabel;
    private JButton _back, _next, _finish, _ok, _apply;
    private boolean _closed;
    private boolean _released;
    private boolean _result;

    HostDialog(Window owner) {
        _owner = owner;
        _dialog = new JDialog(owner);
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    public void setDialogController(SCDialogController controller) {
        _controller = controller;
    }

    public void setTitle(String title) {
        _dialog.setTitle(title);
    }

    public void setResizable(boolean resizable) {
        _dialog.setResizable(resizable);
    }

    /**
     * Only the plain and tabbed layouts honour this setting; a wizard always gets Back, Next,
     * Finish and Cancel, whatever was set here.
     */
    public void setStandardButtons(boolean standardButtons) {
        _standardButtons = standardButtons;
    }

    // the plug-in asks for no Help button (its pages have their own)
    public void setHelpButton(boolean helpButton) {
    }

    public void setModal(boolean modal) {
        _dialog.setModal(modal);
    }

    public JDialog getJDialog() {
        return _dialog;
    }

    public boolean render() {
        _pages = _controller.getPageControllers();
        _wizard = _pages.length > 0 && _pages[0].isWizardPage();
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JPanel content = new JPanel(new BorderLayout());
        if (_wizard) {
            _titleLabel = new JLabel();
            _titleLabel.setFont(_titleLabel.getFont().deriveFont(Font.BOLD));
            _descriptionLabel = new JLabel();
            _descriptionLabel.setFont(_descriptionLabel.getFont().deriveFont(Font.PLAIN));
            JPanel header = new JPanel(new BorderLayout(4, 4));
            header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
            header.add(_titleLabel, BorderLayout.NORTH);
            header.add(_descriptionLabel, BorderLayout.CENTER);
            header.add(new JSeparator(), BorderLayout.SOUTH);
            content.add(header, BorderLayout.NORTH);
            _cards = new CardLayout();
            _cardPanel = new JPanel(_cards);
            for (int i = 0; i < _pages.length; i++)
                _cardPanel.add(_pages[i].getJPanel(), String.valueOf(i));
            content.add(_cardPanel, BorderLayout.CENTER);
            _back = button(buttons, "< Back", () -> back());
            _next = button(buttons, "Next >", () -> next());
            _finish = button(buttons, "Finish", () -> finish());
            button(buttons, "Cancel", () -> cancel());
        } else {
            if (_pages.length > 1) {
                _tabs = new JTabbedPane();
                for (SCPageController page : _pages)
                    _tabs.addTab(page.getPageTitle(), page.getJPanel());
                _tabs.addChangeListener(e -> activate(_tabs.getSelectedIndex()));
                content.add(_tabs, BorderLayout.CENTER);
            } else if (_pages.length == 1) {
                content.add(_pages[0].getJPanel(), BorderLayout.CENTER);
            }
            if (_standardButtons) {
                _ok = button(buttons, "OK", () -> ok(true));
                button(buttons, "Cancel", () -> cancel());
                if (_tabs != null)
                    _apply = button(buttons, "Apply", () -> ok(false));
            }
        }
        if (_standardButtons || _wizard)
            content.add(buttons, BorderLayout.SOUTH);
        _dialog.setContentPane(content);
        _dialog.getRootPane().setDefaultButton(_wizard ? _next : _ok);

        for (SCPageController page : _pages)
            page.onInitDialog();
        int initial = _wizard ? 0 : _controller.getInitialPageNumber();
        if (_tabs != null && initial > 0)
            _tabs.setSelectedIndex(initial);
        else if (_pages.length > 0)
            activate(initial);

        _dialog.pack();
        _dialog.setLocationRelativeTo(_owner);
        _dialog.setVisible(true);
        if (_dialog.isModal())
            releaseResources();
        return _result;
    }

    private JButton button(JPanel panel, String text, Runnable action) {
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        panel.add(b);
        return b;
    }

    private void activate(int index) {
        _current = index;
        if (_wizard) {
            _cards.show(_cardPanel, String.valueOf(index));
            _titleLabel.setText(_pages[index].getPageTitle());
            // wrapped, so that a long description doesn't widen the wizard
            String description = (_pages[index].getPageDescription() == null) ? "" : _pages[index].getPageDescription().replace("&", "&amp;").replace("<", "&lt;");
            _descriptionLabel.setText("<html><body style='width:420px'>" + description + "</body></html>");
        }
        _pages[index].onSetActive();
        updateButtons();
    }

    private void next() {
        int n = _pages[_current].onWizardNext();
        if (n < 0)
            return;
        int target = (n == 0) ? _current + 1 : n - 1;
        if (target >= _pages.length)
            return;
        _history.push(_current);
        activate(target);
    }

    private void back() {
        if (!_history.isEmpty())
            activate(_history.pop());
    }

    private void finish() {
        if (_pages[_current].onWizardFinish() && deployAll())
            closeDialog(true);
    }

    // OK (close) or Apply: every page verifies, then every page and the controller deploy.
    private void ok(boolean close) {
        for (int i = 0; i < _pages.length; i++) {
            if (!_pages[i].verify()) {
                if (_tabs != null)
                    _tabs.setSelectedIndex(i);
                return;
            }
        }
        if (deployAll() && close)
            closeDialog(true);
        updateButtons();
    }

    private boolean deployAll() {
        // a wizard deploys the pages on its way to the current one
        for (int i = 0; i < _pages.length; i++) {
            if ((!_wizard || i == _current || _history.contains(i)) && !_pages[i].deploy())
                return false;
        }
        return _controller.deploy();
    }

    private void cancel() {
        if (_controller.onCancel())
            closeDialog(false);
    }

    public void updateButtons() {
        if (_current < 0 || _closed)
            return;
        SCPageController page = _pages[_current];
        if (_wizard) {
            int mask = page.getProceedButtonMask();
            boolean enabled = page.isProceedButtonsEnabled();
            boolean last = _current == _pages.length - 1;
            _back.setEnabled(!_history.isEmpty());
            _next.setEnabled(enabled && !last && (mask & NEXT) != 0);
            _finish.setEnabled(enabled && (last || (mask & FINISH) != 0));
            _dialog.getRootPane().setDefaultButton(_next.isEnabled() ? _next : _finish);
        } else if (_ok != null) {
            boolean ok = true;
            boolean modified = false;
            for (SCPageController p : _pages) {
                ok &= p.isOkButtonEnabled();
                modified |= p.isModified();
            }
            _ok.setEnabled(ok);
            if (_apply != null)
                _apply.setEnabled(ok && modified);
        }
    }

    public void closeDialog(boolean ok) {
        if (_closed)
            return;
        _closed = true;
        _result = ok;
        _dialog.setVisible(false);
        _dialog.dispose();
    }

    public void releaseResources() {
        if (_released || _pages == null)
            return;
        _released = true;
        for (SCPageController page : _pages)
            page.releaseResources();
        _controller.releaseResources();
    }
}
