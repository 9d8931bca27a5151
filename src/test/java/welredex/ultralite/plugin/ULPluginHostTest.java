/*
 * Starts the host in-process once for the whole class, with user.home pointed at a new temporary
 * directory, and then drives its Swing UI from the test thread. Every probe of the UI runs on the
 * event dispatch thread through onEdt. waitFor repeats a probe until it returns non-null, and find
 * searches showing windows depth-first. click posts doClick for later, so the test thread does not
 * block while a modal dialog is open. The shared static _frame is set by start, and menuItem and
 * the tree lookups read it, so every helper relies on startHost or main having run first. Tests
 * that need a fresh start or a closed window run this class's main in a child JVM through runHost,
 * which then reads the properties file the child left in its home directory.
 */
package welredex.ultralite.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.central.host.SybaseCentral;

import ulstandin.UltraLiteStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// The plug-in as the Sybase Central host stand-in starts and drives it. The host exits the JVM when
// its window closes, so the restart and shutdown jobs run the host in a child JVM (main below).
@Timeout(90)
class ULPluginHostTest
{
    /**
     * The host's main window, found by a title ending in the plug-in folder name; startHost sets
     * it in this JVM and main sets it in a child JVM.
     */
    private static JFrame _frame;
    /**
     * Set only if the library message appeared during start; while it stays null the first test
     * skips its width check.
     */
    private static JDialog _libraryMessage;

    @BeforeAll
    static void startHost() throws Exception {
        // user.home is replaced before the host starts, so the
        // ".sybase-central-ultralite1200.properties" file read by the profile test is written into
        // an empty directory.
        System.setProperty("user.home", Files.createTempDirectory("central").toString());
        _frame = start();
    }

    // Starts the host with the plug-in and closes the plug-in's message that its tools library is
    // missing (modal, shown during the start while there is no native tools library).
    static JFrame start() throws Exception {
        SybaseCentral.main(new String[] { ULPlugin.class.getName() });
        // Each poll round first answers the library message if it is showing, then looks for the
        // frame; only the frame is returned, so polling goes on while the modal message blocks it.
        return waitFor(() -> {
            JOptionPane message = find(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains("libulscutil12"));
            if (message != null) {
                _libraryMessage = (JDialog) SwingUtilities.getWindowAncestor(message);
                // Setting the value to 0 picks the first option, which hides the dialog
                // JOptionPane built for the message, just as pressing its button would.
                message.setValue(0);
            }
            return find(JFrame.class, f -> f.getTitle().endsWith(Support.getString("ULPLUG_FOLD_FLDR_UL")));
        });
    }

    /**
     * Polls at most 200 times with 100 ms sleeps, about 20 seconds plus probe time, then fails;
     * because null means "keep waiting", a probe cannot use null as its answer.
     */
    static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            T found = onEdt(probe);
            if (found != null)
                return found;
            Thread.sleep(100);
        }
        throw new AssertionError("not shown");
    }

    /**
     * Runs the task with invokeAndWait and passes its result back through the AtomicReference; a
     * checked exception is wrapped in RuntimeException, which invokeAndWait hands back as
     * InvocationTargetException. It must not be called from the event dispatch thread itself.
     */
    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    // A showing component of the type that satisfies the test, in any window.
    static <T extends Component> T find(Class<T> type, Predicate<T> test) {
        // Hidden windows are skipped, and the first match in the order of Window.getWindows wins.
        for (Window w : Window.getWindows()) {
            T found = w.isShowing() ? find(w, type, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
        // The container itself can match only while it is showing; the predicate runs after the
        // type check, so it only ever sees values of T.
        if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c)))
            return type.cast(c);
        for (Component child : c.getComponents()) {
            // Pre-order depth-first walk: a parent is tested before its children, and the first
            // match ends the search.
            T found = (child instanceof Container) ? find((Container) child, type, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Removes every '&' from the resource text so it compares equal to component texts, e.g.
     * "&Open" gives "Open".
     */
    static String text(String key) {
        return Support.getString(key).replace("&", "");
    }

    // The item of the menu bar at the path of texts (the host fills a menu when it is selected).
    static JMenuItem menuItem(String... path) throws Exception {
        // Among top-level menus with equal text the last one wins. Every path element except the
        // last must name a submenu, since it is cast to JMenu. The result is null if any step
        // finds no item.
        return onEdt(() -> {
            JMenuItem item = null;
            for (int i = 0; i < _frame.getJMenuBar().getMenuCount(); i++) {
                if (_frame.getJMenuBar().getMenu(i).getText().equals(path[0]))
                    item = _frame.getJMenuBar().getMenu(i);
            }
            ((JMenu) item).setSelected(true);
            ((JMenu) item).setSelected(false);
            for (int p = 1; p < path.length && item != null; p++) {
                JMenu menu = (JMenu) item;
                item = null;
                for (Component c : menu.getMenuComponents()) {
                    if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(path[p]))
                        item = (JMenuItem) c;
                }
            }
            return item;
        });
    }

    // Clicks later: the click may open a modal dialog.
    static void click(AbstractButton button) {
        // doClick runs in a later event on the dispatch thread, so this returns at once and the
        // caller waits for the result with waitFor.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Clicks, waits for any showing option pane, closes it with its first option and returns its
     * message text, read after closing.
     */
    static String answer(AbstractButton button) throws Exception {
        click(button);
        JOptionPane pane = waitFor(() -> find(JOptionPane.class, p -> true));
        onEdt(() -> { pane.setValue(0); return null; });
        return String.valueOf(pane.getMessage());
    }

    @Test
    void pluginLoadsWithRootTasksToolsMenuAndTip() throws Exception {
        // A dialog under 900 pixels wide shows that the text was wrapped.
        if (_libraryMessage != null)
            assertTrue(_libraryMessage.getWidth() < 900, "the long library message is broken into lines");
        JTree tree = onEdt(() -> find(_frame, JTree.class, t -> true));
        // The plug-in's ProviderBO is held by the first child of the tree model's root.
        Object root = ((DefaultMutableTreeNode) tree.getModel().getChild(tree.getModel().getRoot(), 0)).getUserObject();
        assertTrue(root instanceof ProviderBO);
        assertEquals(text("ULPLUG_FOLD_FLDR_UL"), ((ProviderBO) root).getDisplayName());
        assertNotNull(menuItem("Tools", text("EXTM_MNAM_UL"), text("EXTM_MENU_PREFERENCES")));
        assertNotNull(menuItem("Help", text("HLPM_MNAM_UL_PLUGIN"), text("HLPM_MENU_HELP_TOPICS")));
        assertNotNull(onEdt(() -> find(JButton.class, b -> text("TASK_OPEN_DATABASE").equals(b.getText()))));
        assertNotNull(onEdt(() -> find(JButton.class, b -> text("TASK_CREATE_DATABASE").equals(b.getText()))));
        assertNotNull(onEdt(() -> find(JTextArea.class, a -> text("TOTD_AUTO_UPGRADE").equals(a.getText()))));
    }

    @Test
    void helpShowsTheTopicAndTheUpdateCheckerFindsNoService() throws Exception {
        // Both the help menu item and the tip's "Tell me more" button show their help topic id in
        // a message.
        assertTrue(answer(menuItem("Help", text("HLPM_MNAM_UL_PLUGIN"), text("HLPM_MENU_HELP_TOPICS"))).startsWith("Help topic: index"));
        assertTrue(answer(onEdt(() -> find(JButton.class, b -> "Tell me more".equals(b.getText()))))
                       .startsWith("Help topic: HELP_UL_TOTD_AUTO_UPGRADE"));
        assertEquals("No update service is reachable.",
                     answer(menuItem("Help", text("HLPM_MNAM_UL_PLUGIN"), text("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"))));
    }

    // The text field of the label in the window.
    static JTextField field(Container c, String label) {
        // getLabelFor gives the text field the label is attached to; a label that is not found
        // gives a NullPointerException here.
        return (JTextField) find(c, JLabel.class, l -> label.equals(l.getText())).getLabelFor();
    }

    // A profile made through the host is saved by the plug-in's logon dialog into the host's file;
    // connecting with it shows the saved info and opens that (encrypted) database in the tree.
    @Test
    void connectionProfileIsKeptAndConnectsWithItsInfo() throws Exception {
        // The database file is placed in the temporary home, so the saved path and the connect
        // dialog can be compared with it.
        String file = new File(System.getProperty("user.home"), "profiled.udb").getPath();
        click(menuItem("Connections", "New Connection Profile..."));
        JOptionPane ask = waitFor(() -> find(JOptionPane.class, p -> true));
        // The name contains '&' to check that it reaches the property key and the menu item
        // unchanged, since it is not passed through text().
        onEdt(() -> { find(ask, JTextField.class, f -> true).setText("Sales & more"); return null; });
        click(onEdt(() -> find(ask, JButton.class, b -> "OK".equals(b.getText()))));
        JDialog edit = waitFor(() -> find(JDialog.class, d -> text("WINT_EDIT_CONNECTION_PROFILE").equals(d.getTitle())));
        onEdt(() -> { field(edit, "User ID:").setText("DBA"); field(edit, "Database file:").setText(file);
                    field(edit, "Encryption key:").setText("k 1"); return null; });
        click(onEdt(() -> find(edit, JButton.class, b -> text("BTTN_SAVE").equals(b.getText()))));
        // Waits until the edit dialog has closed: the probe returns null while it is still
        // showing.
        waitFor(() -> edit.isShowing() ? null : edit);
        Properties profile = new Properties();
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".sybase-central-ultralite1200.properties"))) {
            profile.load(in);
        }
        UltraLiteConnectionInfo saved = new UltraLiteConnectionInfo();
        // The saved info is stored under the key
        // "ConnectionProfile/<name>/ConnectionProfileSettings".
        saved.deserialize(profile.getProperty("ConnectionProfile/Sales & more/ConnectionProfileSettings"));
        assertEquals("DBA", saved.userName);
        assertEquals(file, saved.databaseFile);
        // The key's inner space is kept, so the connection string ends with ";DBKEY=k 1".
        assertTrue(saved.getConnectionString().endsWith(";DBKEY=k 1"), saved.getConnectionString());

        click(menuItem("Connections", "Connect with Profile", "Sales & more"));
        JDialog connect = waitFor(() -> find(JDialog.class, d -> "Connect".equals(d.getTitle())));
        JTextField shown = onEdt(() -> field(connect, "Database file:"));
        assertEquals(file, shown.getText());
        // In the connect dialog the profile's database file is shown read-only.
        assertFalse(shown.isEditable());
        UltraLiteStandIn.create("UID=DBA;PWD=sql;DBKEY=k 1;DBF=" + file, "", null, null);
        click(onEdt(() -> find(connect, JButton.class, b -> "OK".equals(b.getText()))));
        waitFor(() -> connect.isShowing() ? null : connect);
        // Polls until the provider node has a child, then returns that child's DatabaseBO.
        DatabaseBO db = waitFor(() -> {
            JTree tree = find(_frame, JTree.class, t -> true);
            Object provider = tree.getModel().getChild(tree.getModel().getRoot(), 0);
            return tree.getModel().getChildCount(provider) == 0 ? null
                : (DatabaseBO) ((DefaultMutableTreeNode) tree.getModel().getChild(provider, 0)).getUserObject();
        });
        // "profiled.udb" is expected to appear as "profiled", the file name without its extension.
        assertEquals("profiled", db.getDatabase().getName());
        onEdt(() -> { Support.disconnect(_frame, db.getDatabase(), true, true); return null; });
    }

    // Runs the host in a child JVM with the home directory; main does the step, then closes the window.
    static Properties runHost(File home, String step, StringBuilder output) throws Exception {
        // Runs the current runtime's java with the same class path and the given home as
        // user.home; the class name makes this class's main run with step as args[0].
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home, ULPluginHostTest.class.getName(), step)
            .redirectErrorStream(true).start();
        // stderr is merged into stdout. readAllBytes returns only when the child closes its
        // output, and reading before waitFor keeps the child from blocking on a full pipe.
        output.append(new String(p.getInputStream().readAllBytes()));
        // The 60 second limit is above main's 30 second watchdog, so a child that hangs shows up
        // as exit status 3, with its output, in the next assertion.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue(), output.toString());
        Properties profile = new Properties();
        // The child must have written this file before exiting; otherwise opening it throws
        // FileNotFoundException.
        try (FileInputStream in = new FileInputStream(new File(home, ".sybase-central-ultralite1200.properties"))) {
            profile.load(in);
        }
        return profile;
    }

    @Test
    void preferencesOfEveryPageAreKeptForTheNextStart() throws Exception {
        File home = Files.createTempDirectory("central").toFile();
        StringBuilder output = new StringBuilder();
        // Both runs share one home directory and one output buffer; only the "show" run prints the
        // values, so the expected line proves that the "change" run saved them.
        runHost(home, "change", output);
        runHost(home, "show", output);
        assertTrue(output.toString().contains("general=false utilities=true editor=true"), output.toString());
    }

    @Test
    void closingTheWindowShutsThePluginDownAndWritesTheProfile() throws Exception {
        Properties profile = runHost(Files.createTempDirectory("central").toFile(), "close", new StringBuilder());
        // After a bare start and close, the profile is expected to hold ShowDesignDetails "0" and
        // TipOfTheDayNumber "1".
        assertEquals("0", profile.getProperty("ShowDesignDetails"));
        assertEquals("1", profile.getProperty("TipOfTheDayNumber"));
    }

    // Child JVM: "change" sets a value on each preferences page (Tools menu) and OKs, "show" prints them
    // (the root's context menu) and cancels; then the window is closed and the host exits.
    public static void main(String[] args) throws Exception {
        // A daemon thread, so it never keeps the JVM alive; if the host has not exited within 30
        // seconds it ends the JVM with status 3, which runHost reports as a failure.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
            }
            System.exit(3);
        });
        watchdog.setDaemon(true);
        watchdog.start();
        _frame = start();
        // "close" skips the preferences steps and goes straight to closing the window.
        if (!args[0].equals("close")) {
            if (args[0].equals("change")) {
                click(menuItem("Tools", text("EXTM_MNAM_UL"), text("EXTM_MENU_PREFERENCES")));
            } else {
                JTree tree = onEdt(() -> find(_frame, JTree.class, t -> true));
                onEdt(() -> {
                    Rectangle r = tree.getRowBounds(1);
                    // A right-button MOUSE_PRESSED with popupTrigger set, 5 pixels inside row 1's
                    // bounds, opens that row's context menu.
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                    return null;
                });
                click(waitFor(() -> find(JMenuItem.class, i -> text("ULPLUG_FOLD_CTXT_MENU_PREFERENCES").equals(i.getText()))));
            }
            // The preferences dialog is recognized by a tabbed pane with exactly three tabs, in
            // the order general, utilities, data.
            JTabbedPane tabs = waitFor(() -> find(JTabbedPane.class, t -> t.getTabCount() == 3));
            String change = onEdt(() -> {
                PluginPreferencesPropGeneralPageGO general = (PluginPreferencesPropGeneralPageGO) tabs.getComponentAt(0);
                PluginPreferencesPropUtilitiesPageGO utilities = (PluginPreferencesPropUtilitiesPageGO) tabs.getComponentAt(1);
                PluginPreferencesPropDataPageGO data = (PluginPreferencesPropDataPageGO) tabs.getComponentAt(2);
                if (args[0].equals("change")) {
                    general.settingsCheckTable.setRowChecked(0, false);
                    // "show" reads back the same three controls (general row 0, utilities row 7,
                    // the editor font box), so the expected printout is false, true, true.
                    utilities.settingsCheckTable.setRowChecked(7, true);
                    data.editorFont.setSelected(true);
                    return "OK";
                }
                System.out.println("general=" + general.settingsCheckTable.isRowChecked(0) + " utilities="
                                   + utilities.settingsCheckTable.isRowChecked(7) + " editor=" + data.editorFont.isSelected());
                return "Cancel";
            });
            // The text returned from the dispatch thread, "OK" or "Cancel", chooses the button
            // that ends the dialog; OK is what makes the change persist.
            click(waitFor(() -> find(SwingUtilities.getWindowAncestor(tabs), JButton.class, b -> change.equals(b.getText()))));
            waitFor(() -> tabs.isShowing() ? null : tabs);
        }
        // The closing event is posted to the dispatch thread and main returns; if the host then
        // does not exit, the watchdog ends the JVM.
        SwingUtilities.invokeLater(() -> _frame.dispatchEvent(new WindowEvent(_frame, WindowEvent.WINDOW_CLOSING)));
    }
}
