/*
 * Edits a synchronization profile's option list in a property table. createPropertyMetaData
 * declares fourteen rows: named string and boolean options, a Publications row with a button, and
 * a final localized row that takes several parameters. The PropertyTablePanel base moves values
 * between the list and the table through setTableFromOptionList and setOptionListFromTable, and
 * setNewProfile swaps in another profile's list and reloads the table. The Publications button
 * opens ChoosePubsDialog with the names parsed from the row's current value by getStringsFromList.
 * getPublicationList reads publication names from a database for that dialog.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;

import welredex.ultralite.Database;
import welredex.ultralite.PublicationSet;
import welredex.ultralite.SyncProfile;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.event.ChangeEvent;

class SyncProfileOptionsPanel extends PropertyTablePanel implements PropertyTableCellEditor.ButtonListener {

    private String[] _publications;
    private SCDialogSupport _dialogSupport;

    SyncProfileOptionsPanel(
        SCDialogSupport dialogSupport,
        SyncProfile syncProfile,
        String[] publications
    ) {
        // The table works on the profile's option list, which setNewProfile can later replace.
        super(syncProfile.getSyncOptionList());
        _publications = publications;
        _dialogSupport = dialogSupport;
    }

    protected void createPropertyMetaData() {
        // 15 is only an initial capacity; fourteen rows are added.
        ArrayList props = new ArrayList(15);

        PropertyMetaData md;

        md = new PropertyMetaData("MobiLinkUid", "", Support.getString("SYNCPROF_DESC_UID"), PropertyMetaData.PropType.STRING);
        props.add(md);

        md = new PropertyMetaData("MobiLinkPwd", "", Support.getString("SYNCPROF_DESC_PWD"), PropertyMetaData.PropType.STRING);
        props.add(md);

        md = new PropertyMetaData("ScriptVersion", "", Support.getString("SYNCPROF_DESC_VER"), PropertyMetaData.PropType.STRING);
        props.add(md);

        md = new PropertyMetaData("Publications", "", Support.getString("SYNCPROF_DESC_PUBLICATIONS"), PropertyMetaData.PropType.STRING_WITH_BUTTON);
        props.add(md);

        md = new PropertyMetaData("SendDownloadACK", "", Support.getString("SYNCPROF_DESC_SEND_ACK"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("Ping", "", Support.getString("SYNCPROF_DESC_PING"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("DownloadOnly", "", Support.getString("SYNCPROF_DESC_DONLY"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("UploadOnly", "", Support.getString("SYNCPROF_DESC_UONLY"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("SendColumnNames", "", Support.getString("SYNCPROF_DESC_SEND_COL_NAMES"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("NewMobiLinkPwd", "", Support.getString("SYNCPROF_DESC_NEW_PWD"), PropertyMetaData.PropType.STRING);
        props.add(md);

        md = new PropertyMetaData("AuthParms", "", Support.getString("SYNCPROF_DESC_AUTH_PARMS"), PropertyMetaData.PropType.STRING);
        props.add(md);

        md = new PropertyMetaData("KeepPartialDownload", "", Support.getString("SYNCPROF_DESC_KEEP_DOWNLOAD"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData("ContinueDownload", "", Support.getString("SYNCPROF_DESC_CONT_DOWNLOAD"), PropertyMetaData.PropType.BOOLEAN);
        props.add(md);

        md = new PropertyMetaData(Support.getString("SYNCPROF_OTHER"), "", Support.getString("SYNCPROF_DESC_OTHER"), PropertyMetaData.PropType.STRING);
        // Only this last row, whose name is a localized string, accepts multiple parameters.
        md.setMultipleParms(true);
        props.add(md);

        _props = new PropertyMetaData[props.size()];
        // The array is sized to the row count and then filled from the list.
        _props = (PropertyMetaData[])props.toArray(_props);
    }

    void initFields() {
        setTableFromOptionList();
    }

    void setNewProfile(SyncProfile syncProfile) {
        // Points the panel at the new profile's list and refills the table from it.
        _optionList = syncProfile.getSyncOptionList();
        initFields();
    }

    boolean updateFromFields() {
        return setOptionListFromTable();
    }

    PropertyTableCellEditor.ButtonListener getListenerForButton() {
        return this;
    }

    public void buttonPressed(ActionEvent e, final PropertyMetaData data) {
        if (e.getID() == ActionEvent.ACTION_PERFORMED) {
            //stop the editing
            if(_table.isEditing())
                ((AbstractCellEditor) (_table.getCellEditor())).stopCellEditing();

            if (data.getName().equalsIgnoreCase("Publications")) {
                // The current value is parsed so that ChoosePubsDialog can preselect those names.
                // Only when that dialog returns true is the value replaced with its
                // selectedPublications and the change listener, if any, notified.
                if (ChoosePubsDialog.showDialog(_dialogSupport.getJDialog(), _publications, getStringsFromList(data.getValue()))) {
                    data.setValue(ChoosePubsDialog.selectedPublications);
                    if (_changeListener != null)
                        _changeListener.stateChanged(new ChangeEvent(this));
                }
            }
        }
    }

    static String[] getStringsFromList(String list) {
        ArrayList out = new ArrayList();

        // Splits a publication list: characters 0x21 to 0xFF form words, space and control
        // characters separate them, ',' and '*' are single-character tokens, and text in single or
        // double quotes is one token. For example "a, 'b c',d" gives ["a", "b c", "d"], and an
        // empty string gives an empty array.
        StreamTokenizer tokens = new StreamTokenizer(new StringReader(list));
        tokens.resetSyntax();
        tokens.wordChars(0x21, 0xFF);
        tokens.whitespaceChars(0, ' ');
        tokens.ordinaryChar(',');
        tokens.ordinaryChar('*');
        tokens.quoteChar('\'');
        tokens.quoteChar('"');
        boolean all = false;
        while (!all) {
            try {
                tokens.nextToken();
            } catch (IOException e) {
                break;
            }

            // Commas need no case of their own: they only separate names and are skipped.
            switch (tokens.ttype) {
                case StreamTokenizer.TT_WORD:
                case '\'':
                case '"':
                    String elem = tokens.sval;
                    out.add(elem);
                    break;

                case '*':
                    // A '*' anywhere, even after names, discards the names read so far; "a,*"
                    // gives ["*"].
                    all = true;
                    break;

                case StreamTokenizer.TT_EOF:
                    return (String[]) out.toArray(new String[out.size()]);
            }
        }

        // A '*' or a read error selects all publications.
        out = new ArrayList();
        out.add("*");
        return (String[]) out.toArray(new String[out.size()]);
    }

    static String[] getPublicationList(Database db) {
        PublicationSet pubset = db.getPublications();
        ArrayList list = new ArrayList();
        try {
            // If the set cannot be opened, an empty array is returned and close is not attempted.
            pubset.open();
        } catch (SQLException e) {
            return (String[]) list.toArray(new String[list.size()]);
        }
        try {
            // A failure partway through keeps the names already read; errors on close are ignored
            // as well.
            while (pubset.hasNext()) {
                list.add(pubset.next().getName());
            }
        } catch (SQLException e) {
        }
        try {
            pubset.close();
        } catch (SQLException e) {
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

}
