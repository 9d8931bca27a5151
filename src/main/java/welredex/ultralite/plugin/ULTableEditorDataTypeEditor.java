package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * This class represents the cell editor used when editing data types in the
 * table editor.
 */
class ULTableEditorDataTypeEditor extends JPanel implements ActionListener {

    private static final Collator COLLATOR = Collator.getInstance();
    private static final String STR_ELLIPSES = "..."; //$NON-NLS-1$

    private ULTableEditor _tableEditor;
    private SQLAnyComboBox _comboBox;
    private SybButton _button;

    ULTableEditorDataTypeEditor(ULTableEditor tableEditor) {
        _tableEditor = tableEditor;
        // The panel and the button stay out of the focus cycle, leaving keyboard focus to the
        // combo box.
        setFocusable(false);

        _comboBox = new SQLAnyComboBox();

        _button = new SybButton(STR_ELLIPSES);
        _button.setFocusable(false);
        _button.setMargin(new Insets(2, 2, 2, 2));

        // Narrow the ellipsis button on macOS
        if (Platform.isMacOS()) {
            // The override runs before layout, so the narrowed width is in place when the button
            // is added.
            _tableEditor.overrideEllipsisButtonWidth(_button, 8);
        }
        _comboBox.setBorder(BorderFactory.createLineBorder(_comboBox.getForeground()));

        // Lay out the components
        setLayout(new BorderLayout());
        add(_comboBox, BorderLayout.CENTER);
        add(_button, BorderLayout.EAST);

        // Fill the combo box with the database's built-in data types
        Vector<String> vector = new Vector<String>();
        // The type names are copied into a new Vector before sorting, so the database's own list
        // keeps its order. The default-locale Collator orders them by locale rules rather than raw
        // character codes.
        vector.addAll(_tableEditor.getDatabase().getBuiltinTypes().getTypeNamesVector());
        Collections.sort(vector, COLLATOR);
        _comboBox.setModel(new DefaultComboBoxModel<String>(vector));

        // Add listeners
        _button.addActionListener(this);
    }

    void destroy() {
        // The listener is detached before the references are dropped. The editor must not be used
        // after this.
        _button.removeActionListener(this);
        _tableEditor = null;
        _comboBox = null;
        _button = null;
    }

    /**
     * Gets the combo box.
     */
    SQLAnyComboBox getComboBox() {
        return _comboBox;
    }

    /**
     * Gets the button.
     */
    SybButton getButton() {
        return _button;
    }

    /* Interface: ActionListener */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _button) {
            _tableEditor.showColumnProperties(Support.getViewerFrame(), 1);
        }
    }
}
