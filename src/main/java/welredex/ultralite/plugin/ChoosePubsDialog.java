/*
 * Shows a modal dialog in which the user picks which publications to synchronize: all tables (no
 * publications), every publication, or a chosen subset moved between an available list and a
 * chosen list. showDialog builds the controller, whose single page sets the mode radio buttons and
 * fills both lists from the incoming publication names and initial selection. Each list entry
 * carries its own chosen flag; Add and Remove flip flags and the two lists are then rebuilt from
 * those flags. When the page deploys, the mode and chosen list become a string stored in the
 * static selectedPublications field, which callers read after showDialog returns.
 */
package welredex.ultralite.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog that displays a list of publications to choose (from "available"),
 * or all publications, or no publications.
 */
class ChoosePubsDialog extends SQLAnyBaseDialogController {
  /**
   * Shows the "Choose Publications" dialog.
   */
  static boolean showDialog(Window window, String publications[],
            String selected[]) {
    // If the controller cannot be built, the exception is shown against the parent window and
    // false is returned without rendering anything.
    SCDialogSupport dialog = Support.createDialogSupport(window);
    try {
      dialog.setDialogController(
          new ChoosePubsDialog(dialog, publications, selected) );
    }
    catch( SQLAnyException ex ) {
      Support.showSQLAnyException(window, ex);
      return false;
    }

    dialog.setTitle(Support.getString("CHOOSE_PUBS_DLG_WINT"));
    dialog.setResizable(true);
    dialog.setStandardButtons(true);
    dialog.setHelpButton(false);
    dialog.setModal(true);

    // Returns whatever render reports for the modal dialog; the chosen publications are not
    // returned here but left in selectedPublications.
    return dialog.render();
  }


  // The dialog has a single page, created once the base class is set up.
  ChoosePubsDialog( SCDialogSupport dialog,
            String publications[], String selected[]) throws SQLAnyException {
    super(
        dialog,
        new SCPageController[1]
      );
    // The page dereferences both arrays while it is built, so neither may be null; an empty
    // selected array means sync all tables.
    _pageControllers[0] = new ChoosePubsDialogPage(dialog, publications, selected);
  }

  /**
   * The result of this dialog: a comma-delimited list of the selected Publications;
   * "" means no Publications (sync all tables), and an asterisk means sync all Publications.
   */
  static String selectedPublications;


  /**
   * This class provides the implementation of the interface for choosing publications.
   */
  class ChoosePubsDialogPage
    extends SQLAnyBasePageController
    implements ActionListener, ListSelectionListener, ChangeListener {
    private String _publications[];
    private SQLAnyList _listPubsNotSelected;
    private SQLAnyList _listPubsSelected;
    private SybButton _btnAdd;
    private SybButton _btnRemove;
    private SybLabel _labelAvailable;
    private SybLabel _labelChosen;
    /**
     * One entry per publication, in the order of the publications array; the two list boxes are
     * always rebuilt from this array and its flags rather than edited directly.
     */
    private PublicationListItem _itemsToList[];
    /**
     * Initial selection as passed in: empty, the single value "*", or publication names that are
     * matched without regard to case.
     */
    private String _initialSel[];
    private SQLAnyGridBagPanel _subPanel;
    private SybRadioButton _btnSyncAllTables;
    private SybRadioButton _btnSyncAllPubs;
    private SybRadioButton _btnSyncSelect;
    private SQLAnyButtonGroup _btnGroup;
    private static final int SYNC_ALL_TABLES = 0;  // sync all tables, i.e., the pubs list is empty
    private static final int SYNC_ALL_PUBS = 1;    // sync all pubs ("*")
    private static final int SYNC_SELECTED = 2;    // sync only the pubs in the lists
    /**
     * Current mode, one of the three constants above; set from the initial selection, then changed
     * by the radio buttons, and read by deploy and enableComponents.
     */
    private int _whatToSync;


    ChoosePubsDialogPage(SCDialogSupport support,
              String publications[], String selected[]) throws SQLAnyException {
      super(support);
      _publications = publications;
      _initialSel = selected;
      // createUI must run first, because initFields selects the radio buttons and fills the lists
      // that createUI creates.
      createUI();
      initFields();
    }

    /**
     * Basic UI layout.
     */
    private void createUI() {
      // Layout the radio buttons
      _btnSyncAllTables = new SybRadioButton( Support.getString(
          "CHOOSE_PUBS_RADC_SYNC_ALL_TABLES") );
      _btnSyncAllPubs = new SybRadioButton( Support.getString(
          "CHOOSE_PUBS_RADC_SYNC_ALL_PUBS") );
      _btnSyncSelect = new SybRadioButton( Support.getString(
          "CHOOSE_PUBS_RADC_SYNC_SELECT") );
      _btnGroup = SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
              _btnSyncAllTables, _btnSyncAllPubs, _btnSyncSelect
          }, -1);
      _panel.add(_btnSyncAllTables, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_btnSyncAllPubs, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_btnSyncSelect, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
      // These listeners drive _whatToSync; stateChanged ignores events from any button that is not
      // selected.
      _btnSyncAllTables.addChangeListener(this);
      _btnSyncAllPubs.addChangeListener(this);
      _btnSyncSelect.addChangeListener(this);

      // Layout the two lists and two buttons
      _subPanel = new SQLAnyGridBagPanel();

      _listPubsNotSelected = new SQLAnyList();
      _listPubsNotSelected.getScrollPane().setPreferredSize(new Dimension(150, 170));

      // Label for Available field
      _labelAvailable = new SybLabel( Support.getString(
          "CHOOSE_PUBS_AVAIL_LABL") );
      _labelAvailable.setLabelFor(_listPubsNotSelected);
      _subPanel.add( _labelAvailable,
                     0, 0,
                     1, 1,
                     0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_MIDDLE,
                     0, 0 );
      _subPanel.add( _listPubsNotSelected.getScrollPane(),
                     0, 1,
                     1, 2,
                     0.5, 1.0,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );

      _listPubsSelected = new SQLAnyList();
      _listPubsSelected.getScrollPane().setPreferredSize(new Dimension(150, 170));

      // Label for Chosen field
      _labelChosen = new SybLabel( Support.getString(
          "CHOOSE_PUBS_CHOSEN_LABL") );
      _labelChosen.setLabelFor(_listPubsSelected);
      _subPanel.add( _labelChosen,
                     2, 0,
                     1, 1,
                     0.0, 0.0,
                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                     SQLAnyPanelConstants.INSETS_MIDDLE,
                     0, 0 );
      _subPanel.add( _listPubsSelected.getScrollPane(),
                     2, 1,
                     1, 2,
                     0.5, 1.0,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );

      _btnAdd = new SybButton( Support.getString("CHOOSE_DATABASE_DLG_ADD_BTTN") );
      _btnRemove = new SybButton( Support.getString("CHOOSE_DATABASE_DLG_REMOVE_BTTN") );
      _subPanel.add( _btnAdd,
                     1, 1,
                     1, 1,
                     0.0, 0.0,
                     GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );
      _subPanel.add( _btnRemove,
                     1, 2,
                     1, 1,
                     0.0, 0.0,
                     GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                     SQLAnyPanelConstants.INSETS,
                     0, 0 );
      // Add and Remove move entries between lists; selection changes in either list only refresh
      // which buttons are enabled.
      _btnAdd.addActionListener(this);
      _btnRemove.addActionListener(this);
      _listPubsNotSelected.addListSelectionListener(this);
      _listPubsSelected.addListSelectionListener(this);

      _panel.add( _subPanel,
                  0, 3,
                  0, 1,
                  1.0, 1.0,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                  SQLAnyPanelConstants.INSETS_INDENT_NONE,
                  0, 0 );
    }


    /**
     * Initialize the dialog, the two (logically three) lists, and the appropriate
     * radio button and fields.
     */
    private void initFields() throws SQLAnyException {
      ArrayList itemArray = new ArrayList();

      // Select the radio button matching the initial selection.
      if ( _initialSel.length == 0 ) {
        _whatToSync = SYNC_ALL_TABLES;
        _btnSyncAllTables.setSelected(true);
      }
      else if ( _initialSel.length == 1 &&
                _initialSel[0].equals("*") ) {
        _whatToSync = SYNC_ALL_PUBS;
        _btnSyncAllPubs.setSelected(true);
      }
      else {
        _whatToSync = SYNC_SELECTED;
        _btnSyncSelect.setSelected(true);
      }

      // Initialize for select
      for( int i = 0; i < _publications.length; i++ ) {
        // This must follow the mode choice above, because isInitiallySelected marks nothing unless
        // the mode is SYNC_SELECTED; with mode SYNC_ALL_PUBS every entry starts in the available
        // list.
        itemArray.add( new PublicationListItem
                           (_publications[i], isInitiallySelected(_publications[i]) ));
      }
      _itemsToList =
        (PublicationListItem[]) itemArray.toArray(new PublicationListItem[itemArray.size()]);

      populateListBoxes();
    }


    /**
     * Determine if the given publication is in the given selected list.
     * E.g., publications = {p1, p2, p3}, selected = {p2}, then
     *  return true for "p2" but false for "p1" or "p3".
     */
    private boolean isInitiallySelected( String pub ) {
      // Only populate the *selected* list if that's what we're doing currently
      if( _whatToSync != SYNC_SELECTED )
        return false;

      // Comparison ignores case, so "P2" in the selection matches publication "p2"; a selected
      // name absent from the publications array is dropped, since entries are built only from that
      // array.
      for( int i = 0; i < _initialSel.length; i++ )
        if( pub.equalsIgnoreCase(_initialSel[i]) )
          return true;
      return false;
    }


    /**
     * Populate the two list boxes according to each item's selected flag.
     */
    private void populateListBoxes() {
      // Both lists are cleared and refilled from scratch, so each entry sits in exactly one list
      // according to its flag and keeps its position from the publications array, not the order in
      // which it was moved.
      _listPubsNotSelected.clear();
      _listPubsSelected.clear();

      for( int i = 0; i < _itemsToList.length; i++ ) {
        if( _itemsToList[i].isSelected ) {
          _listPubsSelected.addItem(_itemsToList[i]);
        }
        else {
          _listPubsNotSelected.addItem(_itemsToList[i]);
        }
      }
    }


    /**
     * Save off stateful information and set the OUT param.
     */
    public boolean deploy() {
      // Only the chosen list is read, so its entries come out in publications-array order.
      int len = _listPubsSelected.getItemCount();
      StringBuffer buf = new StringBuffer();

      switch (_whatToSync) {
        case SYNC_SELECTED:
          // Append a comma-delimited list of the selected publication
          // Can possibly be 0 length
          SQLAnyIconTextData value;
          for( int i = 0; i < len; i++ ) {
            value = (SQLAnyIconTextData)_listPubsSelected.getValueAt(i);
            // A comma goes before every entry but the first, e.g. chosen p1 and p3 give p1,p3.
            if( buf.length() > 0 )
              buf.append(',');
            String pubName = value.toString();
            // Quote the publication if necessary
            if (pubName.indexOf(',') >= 0) {
              buf.append(MessageFormat.format("\"{0}\"", pubName));
            } else {
              buf.append(pubName);
            }
          }
          // Set the (static) out param with the result
          selectedPublications = buf.toString();
          break;

        case SYNC_ALL_PUBS:
          selectedPublications = "*";
          break;

        // Any mode value other than the two above falls through to the all-tables result.
        default:
        case SYNC_ALL_TABLES:
          selectedPublications = "";
          break;
      }

      // Always returns true; no choice is rejected here.
      return true;
    }


    /**
     * The lists and buttons are only usable when syncing selected publications.
     */
    public void enableComponents() {
      // Outside SYNC_SELECTED the lists are only disabled; their entries and flags are kept, so
      // switching back to this mode restores the earlier choice.
      if( _whatToSync == SYNC_SELECTED ) {
        boolean sourceSelected = !_listPubsNotSelected.isSelectionEmpty();
        boolean destSelected = !_listPubsSelected.isSelectionEmpty();
        // Add needs a selection in the available list and Remove a selection in the chosen list.
        _btnAdd.setEnabled( sourceSelected );
        _btnRemove.setEnabled( destSelected );
        _listPubsNotSelected.setEnabled(true);
        _listPubsSelected.setEnabled(true);
      }
      else {
        _btnAdd.setEnabled( false );
        _btnRemove.setEnabled( false );
        _listPubsNotSelected.setEnabled(false);
        _listPubsSelected.setEnabled(false);
      }
    }


    /**
     * Release resources.
     */
    public void releaseResources() {
      _btnAdd.removeActionListener(this);
      _btnRemove.removeActionListener(this);
      _btnSyncAllTables.removeChangeListener(this);
      _btnSyncAllPubs.removeChangeListener(this);
      _btnSyncSelect.removeChangeListener(this);
      _btnAdd = null;
      _btnRemove = null;
      _listPubsNotSelected = null;
      _listPubsSelected = null;
      _labelAvailable = null;
      _labelChosen = null;
      _btnGroup = null;
      _btnSyncAllTables = null;
      _btnSyncAllPubs = null;
      _btnSyncSelect = null;
      _subPanel = null;
      _publications = null;
      super.releaseResources();
    }


    /**
     * Flags of the selected rows are flipped and both lists rebuilt; e.g. selecting p1 and p3 in
     * the available list and pressing Add puts both into the chosen list, in publications order.
     */
    public void actionPerformed(ActionEvent evt) {
      int selected[];
      Object src = evt.getSource();

      if( src == _btnAdd ) {
        selected = _listPubsNotSelected.getSelectedIndices();
        for( int i = 0; i < selected.length; i++ ) {
          ((PublicationListItem)_listPubsNotSelected
              .getValueAt(selected[i]))
                .isSelected = true;
        }
      }
      else if( src == _btnRemove ) {
        selected = _listPubsSelected.getSelectedIndices();

        for( int i = 0; i < selected.length; i++ ) {
          ((PublicationListItem)_listPubsSelected
              .getValueAt(selected[i]))
                .isSelected = false;
        }
      }

      // Runs for every action source, so the lists and button states are refreshed after any
      // button press.
      populateListBoxes();
      enableComponents();
    }


    public void valueChanged(ListSelectionEvent evt) {
      enableComponents();
    }


    /**
     * Handle the change on the radio buttons.
     */
    public void stateChanged(ChangeEvent evt) {
      Object src = evt.getSource();
      // Change events also arrive for buttons that are not selected; these are ignored so that
      // only the newly selected button sets the mode.
      if( !((SybRadioButton)src).isSelected() )
        return;
      if( src == _btnSyncAllTables ) {
        _whatToSync = SYNC_ALL_TABLES;
      }
      else if( src == _btnSyncAllPubs ) {
        _whatToSync = SYNC_ALL_PUBS;
      }
      else if( src == _btnSyncSelect ) {
        _whatToSync = SYNC_SELECTED;
      }
      enableComponents();
    }
  }


  /** A publication list entry with a flag telling whether it is chosen. */
  class PublicationListItem
    extends SQLAnyIconTextData {
    /**
     * Set at construction from the initial selection, flipped by Add and Remove, and read by
     * populateListBoxes to decide which list shows the entry.
     */
    boolean isSelected;

    PublicationListItem(String text, boolean isSelected) {
      super(Constants.ICON_PUB, text);
      this.isSelected = isSelected;
    }
  }
}
