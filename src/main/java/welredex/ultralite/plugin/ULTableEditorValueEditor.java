package welredex.ultralite.plugin;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel that combines a <code>SybLabel</code> and <code>SybButton</code>
 * used as an editor for a cell in the table editor's data pane.
 */
@SuppressWarnings("serial")
class ULTableEditorValueEditor extends JPanel implements ActionListener {

    /**
     * "Ellipses" String
     */
    private static final String STR_ELLIPSES = "...";

    /**
     * The <code>ULTableEditor</code> associated with this component.
     */
    private ULTableEditor _tableEditor;

    /**
     * The label of the component.
     */
    private SybLabel _label;

    /**
     * The button of the component.
     */
    private SybButton _button;


    /**
     * Constructor.
     *
     * @param     tableEditor   The <code>ULTableEditor</code> associated with this component.
     */
    ULTableEditorValueEditor(ULTableEditor tableEditor) {
        _tableEditor = tableEditor;
        _label = new SybLabel();
        _button = new SybButton(STR_ELLIPSES);
        // The button never takes keyboard focus when clicked.
        _button.setFocusable(false);
        // Small margins keep the ellipsis button narrow beside the label.
        _button.setMargin(new Insets(2, 2, 2, 2));

        if(Platform.isMacOS()) {
            // adjust the ellipsis button width on Mac OS
            _tableEditor.overrideEllipsisButtonWidth(_button, 8);
        }

        // The border colour is taken from the label's foreground at construction and does not
        // follow later foreground changes.
        _label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(_label.getForeground(), 1),
                                                            BorderFactory.createEmptyBorder(1, 1, 1, 1)));
        setLayout(new BorderLayout());
        add(_label, BorderLayout.CENTER);
        add(_button, BorderLayout.EAST);
        // destroy removes this listener before clearing the fields. After destroy, getLabel and
        // getButton return null.
        _button.addActionListener(this);
    }

    /**
     * Releases any resources associated with this component.
     */
    void destroy() {
        _button.removeActionListener(this);
        _tableEditor = null;
        _label = null;
        _button = null;
    }

    /**
     * Gets the label of this component.
     */
    SybLabel getLabel() {
        return _label;
    }

    /**
     * Gets the button of this component.
     */
    SybButton getButton() {
        return _button;
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent actionEvent) {

        // Only clicks on this panel's own button open the column properties.
        if (actionEvent.getSource() == _button) {
            _tableEditor.showColumnProperties(Support.getViewerFrame(), 2);
        }
    }
}
