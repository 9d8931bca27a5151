// Stand-in for the Sybase Central console: loads the provider class named on the command line,
// starts it, and shows its containers in a tree with the details tabs, task lists, menus, context
// menus and toolbar of the selected container; every command goes to the plug-in's onCommand.
// Connection profiles (Connections menu) are edited and connected with by the plug-in.
// Usage: java com.sybase.central.host.SybaseCentral welredex.ultralite.plugin.ULPlugin [args...]
package com.sybase.central.host;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProvider5;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCTipOfTheDay;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.central.SCViewerSupport7;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class SybaseCentral implements SCViewerSupport7, SCProviderLoader2 {
    private static final String TITLE = "Sybase Central";

    private SCProvider _provider;
    private HostProfile _profile;
    private JFrame _frame;
    private DefaultMutableTreeNode _root = new DefaultMutableTreeNode(TITLE);
    private DefaultTreeModel _model = new DefaultTreeModel(_root);
    private JTree _tree = new JTree(_model);
    private JTabbedPane _tabs = new JTabbedPane();
    private JPanel _taskPanel = new JPanel();
    private JToolBar _toolBar = new JToolBar();
    private JSplitPane _bottomSplit;
    private JComponent _bottom;
    private String _bottomLabel;
    private String _bottomHint;
    private JComponent[] _providerToolBar = new JComponent[0];
    private Map<Object, String> _connections = new LinkedHashMap<Object, String>();
    private Clipboard _clipboard = new Clipboard("SC");
    private String _tip;
    private int _waits;

    // The container shown in the details, its panels, the active one and the items it selected.
    private SCContainer _current;
    private TreePath _shownPath;
    private List<SCDetailsPanel4> _panels = new ArrayList<SCDetailsPanel4>();
    private SCDetailsPanel4 _activePanel;
    private SCItem[] _detailsSelection;
    private boolean _treeFocused = true;
    private boolean _changing;

    private DefaultListModel<SCSearchHit> _hits;
    private JDialog _searchDialog;
    private int _pendingSearches;

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: SybaseCentral <provider class> [args...]");
            System.exit(2);
        }
        SCProvider provider = (SCProvider) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        String[] rest = Arrays.copyOfRange(args, 1, args.length);
        SwingUtilities.invokeLater(() -> new SybaseCentral(provider).start(rest));
    }

    SybaseCentral(SCProvider provider) {
        _provider = provider;
    }

    private void start(String[] args) {
        _profile = new HostProfile(new File(System.getProperty("user.home"), ".sybase-central-" + _provider.getId() + ".properties"));
        buildFrame();
        if (!_provider.initialize(_frame, this) || !_provider.startup(_frame, _profile, this))
            System.exit(1);
        Icon icon = _provider.getProviderIcon();
        if (icon instanceof ImageIcon)
            _frame.setIconImage(((ImageIcon) icon).getImage());
        _frame.setTitle(TITLE + " - " + _provider.getDisplayName());
        if (_provider instanceof SCTipOfTheDay)
            _tip = ((SCTipOfTheDay) _provider).getTipOfTheDay();
        _tree.setSelectionRow(0);
        _frame.setVisible(true);
        if (_provider instanceof SCProvider5)
            ((SCProvider5) _provider).startupCompleted(args);
    }

    private void buildFrame() {
        _frame = new JFrame(TITLE);
        _frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit();
            }
        });

        _tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
                if (value instanceof Node) {
                    setText(((Node) value).container().getDisplayName());
                    setIcon(((Node) value).container().getImage(expanded));
                }
                return this;
            }
        });
        _tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {
                Object node = e.getPath().getLastPathComponent();
                if (node instanceof Node)
                    ((Node) node).load();
            }

            public void treeWillCollapse(TreeExpansionEvent e) {
            }
        });
        _tree.addTreeSelectionListener(e -> {
            if (!_changing)
                show(_tree.getSelectionPath());
        });
        _tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                treePopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                treePopup(e);
            }
        });
        _tabs.addChangeListener(e -> {
            if (!_changing)
                tabChanged();
        });
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", e -> {
            Component c = (Component) e.getNewValue();
            if (c != null && SwingUtilities.isDescendingFrom(c, _tree))
                _treeFocused = true;
            else if (c != null && SwingUtilities.isDescendingFrom(c, _tabs))
                _treeFocused = false;
            else
                return;
            refreshActions();
        });

        _taskPanel.setLayout(new BoxLayout(_taskPanel, BoxLayout.Y_AXIS));
        _taskPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // as wide as its longest task
        JScrollPane tasks = new JScrollPane(_taskPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        JPanel right = new JPanel(new BorderLayout());
        right.add(tasks, BorderLayout.WEST);
        right.add(_tabs, BorderLayout.CENTER);
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), right);
        main.setDividerLocation(250);
        _bottomSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, main, null);
        _bottomSplit.setResizeWeight(0.75);
        _toolBar.setFloatable(false);

        JMenuBar bar = new JMenuBar();
        bar.add(menu("File", this::fillFileMenu));
        bar.add(menu("Edit", this::fillEditMenu));
        bar.add(menu("View", this::fillViewMenu));
        bar.add(menu("Tools", this::fillToolsMenu));
        bar.add(menu("Connections", this::fillConnectionsMenu));
        bar.add(menu("Help", this::fillHelpMenu));
        _frame.setJMenuBar(bar);
        _frame.add(_toolBar, BorderLayout.NORTH);
        _frame.add(_bottomSplit, BorderLayout.CENTER);
        _frame.setSize(1100, 750);
        _frame.setLocationRelativeTo(null);
    }

    // The tree node of a container; its child containers are read when it is first expanded.
    private class Node extends DefaultMutableTreeNode {
        private boolean _loaded;

        Node(SCContainer container) {
            super(container);
        }

        SCContainer container() {
            return (SCContainer) getUserObject();
        }

        public boolean isLeaf() {
            return !container().hasChildContainers();
        }

        void load() {
            if (_loaded)
                return;
            _loaded = true;
            container().open();
            for (Enumeration e = container().getItems(); e.hasMoreElements();) {
                Object item = e.nextElement();
                if (item instanceof SCContainer)
                    add(new Node((SCContainer) item));
            }
            _model.nodeStructureChanged(this);
        }

        void reload() {
            removeAllChildren();
            _loaded = false;
            load();
        }
    }

    private Node findNode(Object container) {
        for (Enumeration<TreeNode> e = _root.depthFirstEnumeration(); e.hasMoreElements();) {
            TreeNode node = e.nextElement();
            if (node instanceof Node && ((Node) node).getUserObject() == container)
                return (Node) node;
        }
        return null;
    }

    private static Enumeration enumOf(Object... items) {
        return Collections.enumeration(Arrays.asList(items));
    }

    //--------------------------------------------------------------------------
    // Details: the panels of the selected container.

    private void show(TreePath path) {
        if (_activePanel != null && !_activePanel.onKillActiveNotification()) {
            _changing = true;
            _tree.setSelectionPath(_shownPath);
            _changing = false;
            return;
        }
        deactivate();
        _changing = true;
        _shownPath = path;
        _tabs.removeAll();
        _panels.clear();
        Object node = (path == null) ? null : path.getLastPathComponent();
        _current = (node instanceof Node) ? ((Node) node).container() : null;
        if (_current == null) {
            _tabs.addTab("Welcome", welcomePanel());
        } else {
            _current.open();
            Object[] panels = _current.getDetailsPanels(_frame);
            for (Object o : (panels == null) ? new Object[0] : panels) {
                SCDetailsPanel4 panel = (SCDetailsPanel4) o;
                panel.setViewerManager(new ViewerManager(panel));
                panel.onOpen(_current);
                _panels.add(panel);
                _tabs.addTab(panel.getPanelName(), panel.getJComponent());
            }
        }
        _changing = false;
        activate(_panels.isEmpty() ? null : _panels.get(0));
        refreshTasks();
    }

    private JComponent welcomePanel() {
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        if (_tip != null) {
            JTextArea tip = new JTextArea(_tip);
            tip.setEditable(false);
            tip.setLineWrap(true);
            tip.setWrapStyleWord(true);
            tip.setOpaque(false);
            tip.setBorder(BorderFactory.createTitledBorder("Tip of the day"));
            panel.add(tip, BorderLayout.NORTH);
            SCTipOfTheDay tips = (SCTipOfTheDay) _provider;
            if (tips.shouldEnableTellMeMoreButton()) {
                JButton more = new JButton("Tell me more");
                more.addActionListener(e -> tips.tellMeMoreButtonPressed());
                JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
                buttons.add(more);
                panel.add(buttons, BorderLayout.CENTER);
            }
        }
        return panel;
    }

    private void tabChanged() {
        int index = _tabs.getSelectedIndex();
        SCDetailsPanel4 panel = (index >= 0 && index < _panels.size()) ? _panels.get(index) : null;
        if (panel == _activePanel)
            return;
        if (_activePanel != null && !_activePanel.onKillActiveNotification()) {
            _changing = true;
            _tabs.setSelectedIndex(_panels.indexOf(_activePanel));
            _changing = false;
            return;
        }
        deactivate();
        activate(panel);
    }

    private void activate(SCDetailsPanel4 panel) {
        _activePanel = panel;
        _detailsSelection = null;
        if (panel != null)
            panel.onSetActive();
        refreshActions();
    }

    private void deactivate() {
        if (_activePanel != null)
            _activePanel.onKillActive();
        _activePanel = null;
        _detailsSelection = null;
    }

    // True when the panel lists the items of the given container or details container.
    private boolean shows(SCDetailsPanel4 panel, Object parent) {
        SCDetailsContainer dc = panel.getSCDetailsContainer();
        return parent == ((dc != null) ? dc : _current);
    }

    private class ViewerManager implements SCViewerManager {
        private SCDetailsPanel4 _panel;

        ViewerManager(SCDetailsPanel4 panel) {
            _panel = panel;
        }

        public void setSelectedDetailsItems(SCItem[] items) {
            if (_panel != _activePanel)
                return;
            _detailsSelection = items;
            if (items != null)
                _treeFocused = false;
            refreshActions();
        }

        public JMenuItem[] buildContextMenuItems() {
            _treeFocused = false;
            SCMenu menu = targetContextMenu();
            if (menu == null || menu.getItems() == null)
                return null;
            List<JMenuItem> items = new ArrayList<JMenuItem>();
            for (SCMenuItem item : menu.getItems())
                items.add(toJMenuItem(item, SybaseCentral.this::command));
            return items.toArray(new JMenuItem[items.size()]);
        }

        // The panel shows the popup itself; the host keeps nothing of it.
        public void setPopupMenu(JPopupMenu popupMenu) {
        }

        public void startWait() {
            SybaseCentral.this.startWait();
        }

        public void endWait() {
            SybaseCentral.this.endWait();
        }

        public JFrame getViewerFrame() {
            return _frame;
        }
    }

    //--------------------------------------------------------------------------
    // Commands. They go to the items a details panel selected, else to the details container of the
    // active panel, else to the container selected in the tree.

    private SCDetailsContainer activeDetailsContainer() {
        return (_activePanel == null) ? null : _activePanel.getSCDetailsContainer();
    }

    // The items a command goes to; null means the active panel's details container. The buttons of a
    // details container always go to the details side.
    private SCItem[] targetItems() {
        return targetItems(!_treeFocused);
    }

    private SCItem[] targetItems(boolean details) {
        if (details) {
            if (_detailsSelection != null && _detailsSelection.length > 0)
                return _detailsSelection;
            if (activeDetailsContainer() != null)
                return null;
        }
        return (_current == null) ? new SCItem[0] : new SCItem[] { _current };
    }

    private SCMenu targetContextMenu() {
        SCItem[] items = targetItems();
        if (items == null)
            return activeDetailsContainer().getContextMenu(false, enumOf());
        return (items.length == 0) ? null : items[0].getContextMenu(false, enumOf((Object[]) items));
    }

    private int targetToolBarMask() {
        SCItem[] items = targetItems();
        return (items == null || items.length == 0) ? 0 : items[0].getEnabledViewerToolBarButtons(enumOf((Object[]) items));
    }

    private int[] detailsCmdIds() {
        SCItem[] items = targetItems(true);
        if (items == null)
            return activeDetailsContainer().getEnabledContextCmdIds();
        return (items.length > 0 && items[0] instanceof SCItem2) ? ((SCItem2) items[0]).getEnabledContextCmdIds() : null;
    }

    private void command(int id) {
        command(id, targetItems());
    }

    private void command(int id, SCItem[] items) {
        if (items == null)
            activeDetailsContainer().onCommand(_frame, id, enumOf(), 0);
        else if (items.length > 0)
            items[0].onCommand(_frame, id, enumOf((Object[]) items), 0);
        afterCommand();
    }

    // Creation commands go to the object that gave the creation menu or toolbar.
    private void create(int id) {
        SCDetailsContainer dc = activeDetailsContainer();
        if (dc != null)
            dc.onCommand(_frame, id, enumOf(), 0);
        else if (_current != null)
            _current.onCommand(_frame, id, enumOf(_current), 0);
        afterCommand();
    }

    private void task(int id, int listIndex) {
        if (_current != null)
            _current.onCommand(_frame, id, enumOf(_current), listIndex);
        else
            ((SCWelcomeTaskDialog) _provider).onCommand(_frame, id, null, null);
        afterCommand();
    }

    private void afterCommand() {
        refreshActions();
        refreshTasks();
    }

    void defaultAction(SCItem item) {
        if (item instanceof SCContainer) {
            selectItem(_current, item);
        } else {
            _treeFocused = false;
            command(100);
        }
    }

    private void treePopup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
        if (path == null)
            return;
        _tree.setSelectionPath(path);
        _tree.requestFocusInWindow();
        _treeFocused = true;
        SCMenu menu = targetContextMenu();
        if (menu == null || menu.getItems() == null)
            return;
        JPopupMenu popup = new JPopupMenu();
        addMenuItems(popup, menu, this::command);
        popup.show(_tree, e.getX(), e.getY());
    }

    //--------------------------------------------------------------------------
    // Menus, toolbar and task lists.

    private JMenu menu(String text, Consumer<JMenu> fill) {
        JMenu menu = new JMenu(text);
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                menu.removeAll();
                fill.accept(menu);
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        return menu;
    }

    private static JMenuItem item(String text, boolean enabled, Runnable action) {
        JMenuItem item = new SybMenuItem(text);
        item.setEnabled(enabled);
        item.addActionListener(e -> action.run());
        return item;
    }

    private void addMenuItems(JComponent menu, SCMenu scMenu, IntConsumer action) {
        if (scMenu == null || scMenu.getItems() == null)
            return;
        for (SCMenuItem item : scMenu.getItems()) {
            JMenuItem jItem = toJMenuItem(item, action);
            menu.add((jItem == null) ? new JPopupMenu.Separator() : jItem);
        }
    }

    // A JMenu for a sub-menu, null for a separator, else a JMenuItem that runs the action with its id;
    // an "&" in the text marks the mnemonic.
    private JMenuItem toJMenuItem(SCMenuItem item, IntConsumer action) {
        if (item instanceof SCMenu) {
            JMenu menu = new SybMenu(item.getText());
            menu.setIcon(item.getIcon());
            addMenuItems(menu, (SCMenu) item, action);
            return menu;
        }
        if (item.getText() == null)
            return null;
        JMenuItem jItem = new SybMenuItem(item.getText());
        jItem.setIcon(item.getIcon());
        jItem.setToolTipText(item.getHint());
        jItem.setAccelerator(item.getKeyStroke());
        jItem.setEnabled(item.isEnabled());
        int id = item.getId();
        jItem.addActionListener(e -> action.accept(id));
        return jItem;
    }

    private void fillFileMenu(JMenu menu) {
        SCDetailsContainer dc = activeDetailsContainer();
        SCMenu creation = (dc != null) ? dc.getCreationMenu() : (_current != null) ? _current.getCreationMenu() : null;
        JMenu newMenu = new JMenu("New");
        addMenuItems(newMenu, creation, this::create);
        newMenu.setEnabled(newMenu.getItemCount() > 0);
        menu.add(newMenu);
        menu.addSeparator();
        menu.add(item("Exit", true, this::exit));
    }

    private void fillEditMenu(JMenu menu) {
        int mask = targetToolBarMask();
        menu.add(item("Undo", (mask & 0x80) != 0, () -> command(109)));
        menu.addSeparator();
        menu.add(item("Cut", (mask & 0x04) != 0, () -> command(101)));
        menu.add(item("Copy", (mask & 0x08) != 0, () -> command(102)));
        menu.add(item("Paste", (mask & 0x10) != 0, () -> command(103)));
        menu.add(item("Delete", (mask & 0x20) != 0, () -> command(106)));
        menu.addSeparator();
        menu.add(item("Search...", true, this::search));
        menu.addSeparator();
        menu.add(item("Properties", (mask & 0x40) != 0, () -> command(107)));
    }

    private void fillViewMenu(JMenu menu) {
        if (_bottom == null)
            return;
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(_bottomLabel, _bottom.isVisible());
        item.setToolTipText(_bottomHint);
        item.addActionListener(e -> {
            setBottomVisible(item.isSelected());
            if (_provider instanceof SCProvider5)
                ((SCProvider5) _provider).bottomJComponentVisibilityChanged(item.isSelected());
        });
        menu.add(item);
    }

    private void fillToolsMenu(JMenu menu) {
        if (!(_provider instanceof SCMenuExtender))
            return;
        SCMenuExtender extender = (SCMenuExtender) _provider;
        SCMenu tools = extender.getTopLevelMenu();
        IntConsumer action = id -> {
            extender.onCommand(_frame, id, _current);
            afterCommand();
        };
        if (tools != null && tools.getText() == null)
            addMenuItems(menu, tools, action);
        else if (tools != null)
            menu.add(toJMenuItem(tools, action));
    }

    private void fillConnectionsMenu(JMenu menu) {
        if (!(_provider instanceof SCProvider4))
            return;
        SCProvider4 provider = (SCProvider4) _provider;
        if (provider.supportsConnecting())
            menu.add(item(provider.getProviderConnectionsMenuItemText(), true, () -> provider.connect(_frame)));
        JMenu disconnect = new JMenu("Disconnect");
        for (Map.Entry<Object, String> c : _connections.entrySet())
            disconnect.add(item(c.getValue(), true, () -> provider.disconnect(_frame, c.getKey())));
        disconnect.setEnabled(!_connections.isEmpty());
        menu.add(disconnect);
        if (!provider.supportsConnectionProfiles())
            return;
        menu.addSeparator();
        menu.add(item("New Connection Profile...", true, () -> newConnectionProfile(provider)));
        JMenu edit = new JMenu("Edit Connection Profile");
        JMenu connect = new JMenu("Connect with Profile");
        for (String name : _profile.connectionProfileNames()) {
            edit.add(item(name.replace("&", "&&") + "...", true, () -> editConnectionProfile(provider, name)));
            connect.add(item(name.replace("&", "&&"), true, () -> provider.restoreConnection(_frame, _profile.connectionProfile(name))));
        }
        edit.setEnabled(edit.getItemCount() > 0);
        connect.setEnabled(connect.getItemCount() > 0);
        menu.add(edit);
        menu.add(connect);
    }

    private void newConnectionProfile(SCProvider4 provider) {
        String name = JOptionPane.showInputDialog(_frame, "Profile name:", "New Connection Profile", JOptionPane.QUESTION_MESSAGE);
        if (name != null && !name.trim().isEmpty())
            editConnectionProfile(provider, name.trim());
    }

    // The provider edits the profile's settings; a saved profile is written to the file at once.
    private void editConnectionProfile(SCProvider4 provider, String name) {
        if (provider.editConnection(_frame, _profile.connectionProfile(name)))
            _profile.save();
    }

    private void fillHelpMenu(JMenu menu) {
        if (_provider instanceof SCProvider4) {
            SCProvider4 provider = (SCProvider4) _provider;
            addMenuItems(menu, provider.getHelpMenu(), id -> provider.onHelpCommand(_frame, id));
        }
    }

    // The toolbar: creation buttons, the active details container's buttons, the provider's components.
    private void refreshActions() {
        _toolBar.removeAll();
        SCDetailsContainer dc = activeDetailsContainer();
        SCToolBarButton[] creation = (dc != null) ? dc.getCreationToolBarButtons() : (_current != null) ? _current.getCreationToolBarButtons() : null;
        addButtons(creation, null, this::create);
        if (dc != null) {
            _toolBar.addSeparator();
            int[] ids = detailsCmdIds();
            addButtons(dc.getContextToolBarButtons(), (ids == null) ? new int[0] : ids, id -> command(id, targetItems(true)));
        }
        _toolBar.addSeparator();
        for (JComponent c : _providerToolBar)
            _toolBar.add(c);
        _toolBar.revalidate();
        _toolBar.repaint();
    }

    private void addButtons(SCToolBarButton[] buttons, int[] enabledIds, IntConsumer action) {
        if (buttons == null)
            return;
        for (SCToolBarButton b : buttons) {
            if (b == null) {
                _toolBar.addSeparator();
                continue;
            }
            JButton button = new JButton(b.getToolTipText(), b.getIcon());
            button.setFocusable(false);
            boolean enabled = b.isEnabled();
            if (enabledIds != null)
                enabled &= Arrays.stream(enabledIds).anyMatch(id -> id == b.getId());
            button.setEnabled(enabled);
            button.addActionListener(e -> action.accept(b.getId()));
            _toolBar.add(button);
        }
    }

    private void refreshTasks() {
        _taskPanel.removeAll();
        if (_current != null) {
            SCTaskList[] lists = _current.getSCTaskLists();
            for (int i = 0; lists != null && i < lists.length; i++)
                addTaskList(lists[i], i);
        } else if (_provider instanceof SCWelcomeTaskDialog) {
            SCTaskList list = ((SCWelcomeTaskDialog) _provider).getWelcomeTasks();
            if (list != null)
                addTaskList(list, 0);
        }
        _taskPanel.add(Box.createVerticalGlue());
        _taskPanel.invalidate();
        ((JComponent) _tabs.getParent()).revalidate();
        _taskPanel.repaint();
    }

    // A task list: a header that sends 210 (expand) or 211 (collapse), then its tasks when expanded.
    private void addTaskList(SCTaskList list, int index) {
        boolean expanded = list.isExpanded();
        JButton header = taskButton((expanded ? "\u25BE " : "\u25B8 ") + list.getTitle(), null);
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        header.addActionListener(e -> task(expanded ? 211 : 210, index));
        _taskPanel.add(header);
        if (!expanded || list.getTasks() == null)
            return;
        for (SCTaskItem t : list.getTasks()) {
            JButton button = taskButton(t.getText(), t.getIcon());
            button.addActionListener(e -> task(t.getId(), index));
            _taskPanel.add(button);
        }
        _taskPanel.add(Box.createVerticalStrut(8));
    }

    private static JButton taskButton(String text, Icon icon) {
        JButton button = new JButton(text, icon);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusable(false);
        button.setHorizontalAlignment(SwingConstants.LEFT);
        button.setAlignmentX(Component.LEFT_ALIGNMENT);
        return button;
    }

    private void setBottomVisible(boolean visible) {
        _bottom.setVisible(visible);
        if (visible)
            _bottomSplit.setDividerLocation(0.7);
        _bottomSplit.revalidate();
    }

    //--------------------------------------------------------------------------
    // Search of the items that implement SCSearch, in every container; the hits arrive through addSearchHits.

    private void search() {
        String text = JOptionPane.showInputDialog(_frame, "Search for:", "Search", JOptionPane.QUESTION_MESSAGE);
        if (text == null || text.isEmpty())
            return;
        if (_searchDialog == null) {
            _hits = new DefaultListModel<SCSearchHit>();
            JList<SCSearchHit> list = new JList<SCSearchHit>(_hits);
            list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean sel, boolean focus) {
                    SCSearchHit hit = (SCSearchHit) value;
                    super.getListCellRendererComponent(l, hit.getName() + "  (" + hit.getType() + ": " + String.join("/", hit.getContext()) + ")", index, sel, focus);
                    setIcon(hit.getIcon());
                    return this;
                }
            });
            list.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() == 2 && list.getSelectedValue() != null)
                        list.getSelectedValue().show();
                }
            });
            _searchDialog = new JDialog(_frame, "Search");
            _searchDialog.add(new JScrollPane(list));
            _searchDialog.setSize(500, 300);
            _searchDialog.setLocationRelativeTo(_frame);
        }
        for (int i = 0; i < _hits.size(); i++)
            _hits.get(i).releaseResources();
        _hits.clear();
        List<SCSearch> searches = new ArrayList<SCSearch>();
        for (int i = 0; i < _root.getChildCount(); i++)
            addSearches(((Node) _root.getChildAt(i)).container(), searches);
        _pendingSearches = searches.size();
        _searchDialog.setTitle("Search for \"" + text + "\"" + (searches.isEmpty() ? ": 0 found" : ""));
        for (SCSearch s : searches)
            s.search(text, null, null);
        _searchDialog.setVisible(true);
    }

    // The items that implement SCSearch in the container and in the containers below it, opened on the way.
    private static void addSearches(SCContainer container, List<SCSearch> searches) {
        container.open();
        for (Enumeration items = container.getItems(); items.hasMoreElements();) {
            Object item = items.nextElement();
            if (item instanceof SCSearch)
                searches.add((SCSearch) item);
            if (item instanceof SCContainer)
                addSearches((SCContainer) item, searches);
        }
    }

    public void addSearchHits(SCSearchHit[] hits) {
        for (SCSearchHit hit : hits)
            _hits.addElement(hit);
    }

    public void searchComplete(SCSearch search) {
        if (--_pendingSearches <= 0)
            _searchDialog.setTitle(_searchDialog.getTitle() + ": " + _hits.size() + " found");
    }

    private void exit() {
        if (!_provider.isOkToShutdown(_frame))
            return;
        deactivate();
        _provider.shutdown();
        _profile.save();
        _frame.dispose();
        System.exit(0);
    }

    //--------------------------------------------------------------------------
    // SCViewerSupport, SCViewerSupport7, SCProviderLoader2.

    public long getVersion() {
        // A fixed number in this stub; it is not read from any installation.
        return 1200L;
    }

    public String getInstallDirectory() {
        // The system property sybase.central.dir gives the directory if it is set; otherwise this
        // stub falls back to the working directory and does not look for an installation.
        return System.getProperty("sybase.central.dir", System.getProperty("user.dir"));
    }

    public JFrame getViewerFrame() {
        return _frame;
    }

    /**
     * The provider argument is ignored in this stub; each container is appended as a new child of
     * the one tree root, in call order.
     */
    public void registerTopLevelContainer(SCContainer container, SCProvider provider) {
        _model.insertNodeInto(new Node(container), _root, _root.getChildCount());
        _tree.expandPath(new TreePath(_root));
    }

    public void unregisterTopLevelContainer(SCContainer container, SCProvider provider) {
        Node node = findNode(container);
        if (node == null)
            return;
        if (_shownPath != null && new TreePath(node.getPath()).isDescendant(_shownPath)) {
            deactivate();
            _changing = true;
            _tree.clearSelection();
            _tabs.removeAll();
            _panels.clear();
            _current = null;
            _shownPath = null;
            _changing = false;
        }
        _model.removeNodeFromParent(node);
    }

    /**
     * A private Clipboard created by this host, not the system clipboard, so anything a provider
     * copies through it stays inside this process.
     */
    public Clipboard getClipboard() {
        return _clipboard;
    }

    public void startWait() {
        if (_waits++ == 0)
            _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void endWait() {
        if (_waits > 0 && --_waits == 0)
            _frame.setCursor(Cursor.getDefaultCursor());
    }

    public void setToolBarJComponents(JComponent[] components, SCProvider4 provider) {
        _providerToolBar = (components == null) ? new JComponent[0] : components;
        refreshActions();
    }

    /**
     * The provider argument is ignored, and the host holds only one bottom component, so a second
     * call replaces the first component, its label and its hint.
     */
    public void setBottomJComponent(JComponent component, String label, String hint, SCProvider4 provider, boolean visible) {
        _bottom = component;
        _bottomLabel = label;
        _bottomHint = hint;
        _bottomSplit.setBottomComponent(component);
        setBottomVisible(visible);
    }

    /**
     * The provider argument is ignored; the answer is about the single bottom component, and it is
     * false when none has been set.
     */
    public boolean isBottomJComponentVisible(SCProvider4 provider) {
        return _bottom != null && _bottom.isVisible();
    }

    /**
     * The provider and connName arguments are ignored. Only the text is kept, keyed by the
     * connection object, to label that connection's entry in the Connections > Disconnect menu.
     */
    public void registerConnection(SCProvider provider, String connName, String text, Object connection) {
        _connections.put(connection, text);
    }

    public void unregisterConnection(Object connection) {
        _connections.remove(connection);
    }

    public void showDetailsErrorDialog(Container parent, String message, String details) {
        JTextArea area = new JTextArea(details, 8, 50);
        area.setEditable(false);
        JOptionPane.showMessageDialog(parent, new Object[] { message, new JScrollPane(area) }, TITLE, JOptionPane.ERROR_MESSAGE);
    }

    public String getSelectedDetailsTabName() {
        int index = _tabs.getSelectedIndex();
        return (index < 0) ? null : _tabs.getTitleAt(index);
    }

    /**
     * Does the same as setSelectedDetailsTabByName in this stub. Panels are notified only through
     * the tab change listener, which runs only if the index really changes; an unknown name does
     * nothing.
     */
    public void notifyAndSetSelectedDetailsTabByName(String name) {
        setSelectedDetailsTabByName(name);
    }

    public void setSelectedDetailsTabByName(String name) {
        int index = _tabs.indexOfTab(name);
        if (index >= 0)
            _tabs.setSelectedIndex(index);
    }

    public void selectTreeRootNode() {
        _tree.setSelectionPath(new TreePath(_root));
    }

    public SCDialogSupport createDialogSupport(Window owner) {
        return new HostDialog(owner);
    }

    public SCDetailsPanel4 createDetailsListPanel(String name) {
        return new ListPanel(this, name);
    }

    public void itemAdded(Object parent, SCItem item, boolean select) {
        Node node = findNode(parent);
        if (node != null && node._loaded && item instanceof SCContainer && findNode(item) == null)
            _model.insertNodeInto(new Node((SCContainer) item), node, node.getChildCount());
        for (SCDetailsPanel4 panel : _panels) {
            if (shows(panel, parent))
                panel.addItem(item);
        }
        if (select)
            selectItem(parent, item);
    }

    public void itemRemoved(Object parent, SCItem item) {
        Node node = findNode(item);
        if (node != null) {
            if (_shownPath != null && new TreePath(node.getPath()).isDescendant(_shownPath))
                _tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node.getParent()).getPath()));
            _model.removeNodeFromParent(node);
        }
        for (SCDetailsPanel4 panel : _panels) {
            if (shows(panel, parent))
                panel.deleteItem(item);
        }
    }

    public void itemChanged(SCItem item) {
        Node node = findNode(item);
        if (node != null)
            _model.nodeChanged(node);
        for (SCDetailsPanel4 panel : _panels)
            panel.redisplayItem(item);
    }

    public void containerChanged(Object container) {
        Node node = findNode(container);
        if (node != null && node._loaded) {
            TreePath path = new TreePath(node.getPath());
            if (_shownPath != null && path.isDescendant(_shownPath) && !path.equals(_shownPath))
                _tree.setSelectionPath(path);
            boolean expanded = _tree.isExpanded(path);
            node.reload();
            if (expanded)
                _tree.expandPath(path);
        }
        if (container == _current) {
            // the container may give new panels after a refresh
            String tab = getSelectedDetailsTabName();
            deactivate();
            show(_shownPath);
            setSelectedDetailsTabByName(tab);
            return;
        }
        for (SCDetailsPanel4 panel : _panels) {
            if (shows(panel, container))
                panel.refresh();
        }
    }

    public void selectItem(Object parent, SCItem item) {
        Node node = findNode(item);
        if (node == null && item instanceof SCContainer) {
            Node parentNode = findNode(parent);
            if (parentNode != null) {
                parentNode.load();
                node = findNode(item);
            }
        }
        if (node != null) {
            TreePath path = new TreePath(node.getPath());
            _tree.setSelectionPath(path);
            _tree.scrollPathToVisible(path);
            return;
        }
        Node parentNode = findNode(parent);
        if (parentNode != null && parent != _current)
            _tree.setSelectionPath(new TreePath(parentNode.getPath()));
        for (int i = 0; i < _panels.size(); i++) {
            SCDetailsPanel4 panel = _panels.get(i);
            if (panel instanceof ListPanel && shows(panel, parent)) {
                _tabs.setSelectedIndex(i);
                if (((ListPanel) panel).selectItem(item))
                    return;
            }
        }
    }

    public void expandContainer(SCContainer container) {
        Node node = findNode(container);
        if (node != null)
            _tree.expandPath(new TreePath(node.getPath()));
    }
}
