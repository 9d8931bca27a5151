/*
 * Modal dialog for editing the monitor's watch set: the left list holds every defined watch, and
 * the right list holds the current watches in display order. Both lists are filled from the shared
 * WatchManager when the dialog is built. Every button only edits the two Swing models and sets
 * _watchChanged or _orderChanged. onOK copies the models back into the manager's lists, and apply
 * then saves the manager through the settings and, if something changed and a status exists,
 * updates each sync session and passes the status to the child window manager. Cancel skips the
 * copy back but still calls apply after a watch edit.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.NotSerializableException;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Every button registers this dialog as its listener, so all clicks reach actionPerformed. Any
 * source not matched there is passed on to BaseDialog.actionPerformed.
 */
class WatchManagerDialog extends BaseDialog implements IWatchDialogResources {

    protected ChildWindowManager _childManager;
    /**
     * May be null; apply then only saves the manager and skips the session updates.
     */
    protected MLStatus _status;
    protected Resources _resources;
    /**
     * Shared manager instance whose all-watches and current lists are overwritten in onOK.
     */
    protected WatchManager _mgr;

    protected JList<Watch> _listAvailable;
    protected JList<Watch> _listCurrent;
    protected SybButton _buttonNew;
    protected SybButton _buttonEdit;
    protected SybButton _buttonDelete;
    protected SybButton _buttonAdd;
    protected SybButton _buttonRemove;
    protected SybButton _buttonAddAll;
    protected SybButton _buttonRemoveAll;
    protected SybButton _buttonMoveUp;
    protected SybButton _buttonMoveDown;
    /**
     * Working copies edited by the buttons; nothing reaches the manager until onOK copies them
     * back in model order.
     */
    protected DefaultListModel<Watch> _availableModel;
    protected DefaultListModel<Watch> _currentModel;

    protected boolean _watchChanged; // watches modified
    protected boolean _orderChanged; // watches deleted, added, or reordered

    WatchManagerDialog(MainWindow parent, ChildWindowManager childManager,
            MLStatus status) {
        super(parent, Resources.getMLString("WatchDialogResources", "32"),
                true, "HELP_MLMON_WATCH_MANAGER");
        _childManager = childManager;
        _resources = Resources.getResources("WatchDialogResources");
        getAccessibleContext().setAccessibleDescription(
                _resources.getMLString("59"));
        // _mgr and _resources must be assigned before layoutControl, which builds the controls
        // from resource strings and fills the lists from the manager.
        _mgr = WatchManager.instance;
        _status = status;
        layoutControl();
    }

    /**
     * Builds a one-column stack of label, list and a right-aligned row of New, Edit and Delete,
     * and assigns those button fields and _availableModel. Only the list row has weighty 1, so
     * extra height goes to the list. It must run before populate, which fills the model created
     * here.
     */
    protected JPanel getAvailablePanel() {
        JPanel p = new JPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        SybButton[] sybButtons = new SybButton[3];

        p.setLayout(new GridBagLayout());
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.insets.left = 7;
        constraints.insets.right = 7;
        constraints.insets.top = 0;
        constraints.insets.bottom = 4;
        SybLabel label = new SybLabel(_resources.getMLString("33"));
        p.add(label, constraints);
        constraints.gridy++;
        _availableModel = new DefaultListModel<>();
        _listAvailable = new JList<>(_availableModel);
        // Single selection makes Edit, Delete and Add act on exactly one watch.
        _listAvailable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        label.setLabelFor(_listAvailable);
        JScrollPane scrollPane = new JScrollPane(_listAvailable);
        // On macOS both scroll bars are always shown; elsewhere the scroll pane keeps its default
        // as-needed policy.
        if (Platform.isMacOS()) {
            scrollPane
                    .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane
                    .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        p.add(scrollPane, constraints);
        constraints.gridy++;

        // panel to hold the buttons
        constraints.weighty = 0.0;
        JPanel panelButtons = new JPanel();
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        _buttonNew = new SybButton(_resources.getMLString("35"));
        _buttonNew.addActionListener(this);
        panelButtons.add(_buttonNew);
        _buttonEdit = new SybButton(_resources.getMLString("36"));
        _buttonEdit.addActionListener(this);
        panelButtons.add(_buttonEdit);
        _buttonDelete = new SybButton(_resources.getMLString("37"));
        _buttonDelete.addActionListener(this);
        panelButtons.add(_buttonDelete);
        sybButtons[0] = _buttonNew;
        sybButtons[1] = _buttonEdit;
        sybButtons[2] = _buttonDelete;
        DialogUtils.makeComponentsSameWidth(sybButtons);
        p.add(panelButtons, constraints);

        return p;
    }

    /**
     * Same stack as getAvailablePanel, but for the current watches, with Move Up and Move Down; it
     * creates _currentModel, which populate and the move buttons rely on.
     */
    protected JPanel getCurrentPanel() {
        JPanel p = new JPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        SybButton[] sybButtons = new SybButton[2];

        p.setLayout(new GridBagLayout());
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.insets.left = 7;
        constraints.insets.right = 7;
        constraints.insets.top = 0;
        constraints.insets.bottom = 4;
        SybLabel label = new SybLabel(_resources.getMLString("34"));
        p.add(label, constraints);
        constraints.gridy++;
        _currentModel = new DefaultListModel<>();
        _listCurrent = new JList<>(_currentModel);
        _listCurrent.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        label.setLabelFor(_listCurrent);
        JScrollPane scrollPane = new JScrollPane(_listCurrent);
        if (Platform.isMacOS()) {
            scrollPane
                    .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane
                    .setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        p.add(scrollPane, constraints);
        constraints.gridy++;

        // panel to hold the buttons
        constraints.weighty = 0.0;
        JPanel panelButtons = new JPanel();
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        _buttonMoveUp = new SybButton(_resources.getMLString("38"));
        _buttonMoveUp.addActionListener(this);
        panelButtons.add(_buttonMoveUp);
        _buttonMoveDown = new SybButton(_resources.getMLString("39"));
        _buttonMoveDown.addActionListener(this);
        panelButtons.add(_buttonMoveDown);
        sybButtons[0] = _buttonMoveUp;
        sybButtons[1] = _buttonMoveDown;
        DialogUtils.makeComponentsSameWidth(sybButtons);
        p.add(panelButtons, constraints);

        return p;
    }

    /**
     * Lays out a grid: the available panel in column 0, the add/remove buttons in column 1 rows 0
     * to 3, the current panel in column 2, and the OK, Cancel and Help row at row 4. One
     * constraints object is reused, so each block changes only the fields that differ from the
     * block before.
     */
    protected void layoutControl() {
        Container pane = getContentPane();
        GridBagConstraints constraints = new GridBagConstraints();
        SybButton[] sybButtons = new SybButton[4];
        SybButton[] cancelButtons = new SybButton[3];

        pane.setLayout(new GridBagLayout());
        constraints.gridx = 0;
        constraints.gridy = 0;
        // RELATIVE makes the panel the next-to-last item in its column, so it fills the rows above
        // the bottom OK/Cancel/Help row.
        constraints.gridheight = GridBagConstraints.RELATIVE;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.insets.left = 15;
        constraints.insets.right = 7;
        constraints.insets.top = 20;
        constraints.insets.bottom = 4;
        pane.add(getAvailablePanel(), constraints);
        constraints.gridx++;

        // add the four buttons
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.insets.left = 7;
        _buttonAdd = new SybButton(_resources.getMLString("3"));
        _buttonAdd.addActionListener(this);
        pane.add(_buttonAdd, constraints);
        constraints.gridy++;
        // Only the first button keeps the 20-pixel top inset, which lines it up with the top edge
        // of the two list panels.
        constraints.insets.top = 0;
        _buttonRemove = new SybButton(_resources.getMLString("4"));
        _buttonRemove.addActionListener(this);
        pane.add(_buttonRemove, constraints);
        constraints.gridy++;
        _buttonAddAll = new SybButton(_resources.getMLString("40"));
        _buttonAddAll.addActionListener(this);
        pane.add(_buttonAddAll, constraints);
        constraints.gridy++;
        _buttonRemoveAll = new SybButton(_resources.getMLString("41"));
        _buttonRemoveAll.addActionListener(this);
        pane.add(_buttonRemoveAll, constraints);
        sybButtons[0] = _buttonAdd;
        sybButtons[1] = _buttonRemove;
        sybButtons[2] = _buttonAddAll;
        sybButtons[3] = _buttonRemoveAll;
        DialogUtils.makeComponentsSameWidth(sybButtons);

        constraints.gridx++;
        constraints.gridy = 0;
        // gridwidth stays REMAINDER for the bottom panel as well, so the OK row spans all three
        // columns starting at column 0.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = GridBagConstraints.RELATIVE;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.insets.top = 20;
        constraints.insets.right = 15;
        pane.add(getCurrentPanel(), constraints);

        constraints.gridx = 0;
        constraints.gridy = 4;
        constraints.weighty = 0.0;
        JPanel panelCancelButtons = new JPanel();
        panelCancelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        cancelButtons[0] = getOKButton();
        cancelButtons[1] = getCancelButton();
        cancelButtons[2] = getHelpButton();
        DialogUtils.makeComponentsSameWidth(cancelButtons);
        panelCancelButtons.add(cancelButtons[0]);
        panelCancelButtons.add(cancelButtons[1]);
        panelCancelButtons.add(cancelButtons[2]);
        pane.add(panelCancelButtons, constraints);

        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(cancelButtons[0]);

        // Must come after both panels are built, because it fills their models.
        populate();

        // Preselects the first row of each list when any watch exists. JList ignores an index past
        // the end, so an empty current list simply stays unselected.
        if (_availableModel.size() > 0) {
            _listAvailable.setSelectedIndex(0);
            _listCurrent.setSelectedIndex(0);
        }
    }

    /**
     * Appends the manager's two lists into the models in their existing order. It assumes the
     * models start empty; a second call would add every watch again.
     */
    protected void populate() {
        List<Watch> watches = _mgr.getAllWatches();
        for (int i = 0; i < watches.size(); i++) {
            _availableModel.addElement(watches.get(i));
        }

        watches = _mgr.getCurrentWatches();
        for (int i = 0; i < watches.size(); i++) {
            _currentModel.addElement(watches.get(i));
        }
    }

    /**
     * Dispatches on the source button. Each branch edits only the models and sets a change flag,
     * so the manager stays untouched until onOK.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _buttonNew) {
            // A new watch goes at the end of the available list and at the top of the current
            // list. A null result means no watch was created, and both lists are left as they
            // were.
            Watch w = new WatchDialog(this).showNewDialog();
            if (w != null) {
                _availableModel.addElement(w);
                _currentModel.add(0, w);
                _orderChanged = true;
            }
        } else if (evt.getSource() == _buttonEdit) {
            Watch w = _listAvailable.getSelectedValue();
            if (w != null) {
                WatchDialog watchDialog = new WatchDialog(this);
                // The edit dialog receives the watch object itself. On success, the same object is
                // stored back at its index so the list repaints that row. Only _watchChanged is
                // set, and that flag is also what makes Cancel save.
                if (watchDialog.showEditDialog(w)) {
                    _availableModel.set(_listAvailable.getSelectedIndex(), w);
                    _watchChanged = true;
                }
            }
        } else if (evt.getSource() == _buttonDelete) {
            Watch w = _listAvailable.getSelectedValue();
            if (w != null) {
                // System watches cannot be deleted; an error naming the watch is shown and both
                // lists stay unchanged.
                if (w.getSystem()) {
                    MessageBox.showError(this, _resources.getFormattedString(
                            "42", w.getName()));
                } else {
                    // removeElement drops only the first equal entry from each model; if the watch
                    // is not in the current list, that removal does nothing.
                    _availableModel.removeElement(w);
                    _currentModel.removeElement(w);
                    _orderChanged = true;
                }
            }
        } else if (evt.getSource() == _buttonAdd) {
            Watch w = _listAvailable.getSelectedValue();
            // The contains check keeps a watch from appearing twice in the current list.
            if (w != null && !_currentModel.contains(w)) {
                _currentModel.addElement(w);
                _orderChanged = true;
            }
        } else if (evt.getSource() == _buttonRemove) {
            int idx = _listCurrent.getSelectedIndex();
            if (idx != -1) {
                _currentModel.remove(idx);
                // Reselects the same index, which now holds the following watch. Example: with
                // three watches, removing index 0 selects the former second one, while removing
                // index 2 leaves size 2, so nothing is selected.
                if (idx < _currentModel.size()) {
                    _listCurrent.setSelectedIndex(idx);
                }
                _orderChanged = true;
            }
        } else if (evt.getSource() == _buttonAddAll) {
            // Appends, in available-list order, each watch not already current. _orderChanged is
            // set only if at least one watch was added.
            for (int i = 0; i < _availableModel.size(); i++) {
                Watch w = _availableModel.get(i);
                if (!_currentModel.contains(w)) {
                    _currentModel.addElement(w);
                    _orderChanged = true;
                }
            }
        } else if (evt.getSource() == _buttonRemoveAll) {
            // The flag is set only when there was something to clear.
            if (_currentModel.size() > 0) {
                _orderChanged = true;
            }
            _currentModel.clear();
        } else if (evt.getSource() == _buttonMoveUp) {
            int idx = _listCurrent.getSelectedIndex();
            // idx > 0 excludes both the top row and the no-selection value -1. Example: the watch
            // at index 2 is removed, reinserted at index 1, and the selection follows it.
            if (idx > 0) {
                Watch w = _currentModel.get(idx);
                _currentModel.remove(idx);
                _currentModel.add(idx - 1, w);
                _listCurrent.setSelectedIndex(idx - 1);
                _orderChanged = true;
            }
        } else if (evt.getSource() == _buttonMoveDown) {
            int idx = _listCurrent.getSelectedIndex();
            // Excludes no selection and the last row; with four watches, only indexes 0 to 2 can
            // move down.
            if (idx != -1 && idx < _currentModel.size() - 1) {
                Watch w = _currentModel.get(idx);
                _currentModel.remove(idx);
                _currentModel.add(idx + 1, w);
                _listCurrent.setSelectedIndex(idx + 1);
                _orderChanged = true;
            }
        } else {
            // OK, Cancel, Help and any other source are handled by BaseDialog.
            super.actionPerformed(evt);
        }
    }

    /**
     * Saves the manager every time it is called. Only when a status exists and a change flag is
     * set does it update every sync session from the manager and pass the status to the child
     * window manager.
     */
    protected void apply() {

        // Save the WatchManager regardless.
        try {
            MLMonitor.settings.writeWatchManager(_mgr);
        } catch (NotSerializableException e) {
            // A NotSerializableException is reported only through this assertion, so with
            // assertions disabled the failed save passes silently.
            assert (false) : "Not Serializable Exception: "
                    + e.getMessage();
        }
        if(_status != null) {
            if(_orderChanged || _watchChanged) {
                List<SyncSession> sessions = _status.getSyncSessions();
                for(int i=0; i<sessions.size(); i++) {
                    SyncSession syncSession = sessions.get(i);
                    _mgr.updateSyncSession(syncSession);
                }
                _childManager.setNewMLStatus(_status);
            }
        }        
    }

    @Override
    boolean onOK() {
        // Clears each list returned by the manager and refills it from the matching model in model
        // order, before apply writes the manager. The method always returns true.
        List<Watch> watches = _mgr.getAllWatches();
        watches.clear();
        for (int i = 0; i < _availableModel.size(); i++) {
            watches.add(_availableModel.get(i));
        }
        watches = _mgr.getCurrentWatches();
        watches.clear();
        for (int i = 0; i < _currentModel.size(); i++) {
            watches.add(_currentModel.get(i));
        }

        // With no flag set, the manager's lists are still rewritten but neither saved nor pushed
        // to the sessions.
        if(_orderChanged || _watchChanged) {
            apply();
        }
        return true;
    }

    @Override
    boolean onCancel() {

        // The manager's lists were not replaced from the models here, so added, removed or
        // reordered watches are discarded. After a watch edit, apply still writes the manager and
        // refreshes the sessions.
        if(_watchChanged) {
            apply();
        }
        return super.onCancel();
    }
}
