/*
 * Swing action fixed at construction to one command code, which runs the matching table editor
 * operation against the viewer frame. Codes 101, 102, 103, 106 and 109 select cut, copy, paste,
 * delete and undo. Each operation first checks the editor's matching can-method, and cut and
 * delete share canCutDelete. Any other code does nothing.
 */
package welredex.ultralite.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class is the action for the cut, copy, paste, delete and undo keys of
 * the table editor.
 */
class ULTableEditorClipboardKeyListener extends AbstractAction {

    private ULTableEditor _tableEditor;
    private int _action;

    ULTableEditorClipboardKeyListener(ULTableEditor tableEditor, int action) {
        _tableEditor = tableEditor;
        _action = action;
    }

    void destroy() {
        // After this the editor reference is null, so the action must no longer fire for any known
        // code.
        _tableEditor = null;
    }

    public void actionPerformed(ActionEvent e) {
        switch (_action) {
        case 101:
            if (_tableEditor.canCutDelete()) {
                _tableEditor.cut(Support.getViewerFrame());
            }
            break;
        case 102:
            if (_tableEditor.canCopy()) {
                _tableEditor.copy(Support.getViewerFrame());
            }
            break;
        case 103:
            if (_tableEditor.canPaste()) {
                _tableEditor.paste(Support.getViewerFrame());
            }
            break;
        case 106:
            if (_tableEditor.canCutDelete()) {
                _tableEditor.delete(Support.getViewerFrame());
            }
            break;
        case 109:
            if (_tableEditor.canUndo()) {
                _tableEditor.undo(Support.getViewerFrame());
            }
            break;
        }
    }
}
