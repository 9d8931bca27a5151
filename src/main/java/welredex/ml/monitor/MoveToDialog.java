/*
 * Collects a new start time and chart range for the monitor's view and checks both against the
 * current session before handing them back. A caller passes the current view and session in
 * through showDialog, which fills the two text fields and shows the dialog. onOK then parses and
 * validates the text. Only on success does it overwrite the stored start and duration that
 * getStartTime and getDuration return. The start is checked before the range because the allowed
 * range depends on the chosen start.
 */
package welredex.ml.monitor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;

class MoveToDialog extends BaseDialog implements IMoveToDialogResources
{
   /**
    * The layout is built once here, and the text fields stay empty until showDialog fills them;
    * the title, description, labels and error messages all come from the MoveToDialogResources
    * tables by numeric key.
    */
   public MoveToDialog( MainWindow parent )
   {
      super( parent , Resources.getMLString( "MoveToDialogResources", "1" ), true, "HELP_MLMON_GO_TO" );
      _resources = Resources.getResources( "MoveToDialogResources" );
      getAccessibleContext().setAccessibleDescription( _resources.getMLString( "2" ) );

      // create date formatter with lenient parsing
      _dateFormat = new SimpleDateFormat( MLMonitor.settings.getFullDateFormat() );
      // Lenient parsing lets out-of-range fields roll over instead of failing, so a day of 32 in
      // the configured format is carried into the following month rather than rejected.
      _dateFormat.setLenient( true );

      layoutControl();
   }


   /**
    * Returns true only if the user accepted valid input: _result is cleared before display, is set
    * true solely at the end of a successful onOK, and is set false by onCancel. _status must be
    * set here before onOK runs, since onOK reads the session bounds from it.
    */
   public boolean showDialog( long startTime, long duration, long minDuration, MLStatus status )
   {
      _startTime = startTime;
      _duration = duration;
      _minDuration = minDuration;
      _status = status;
      
      // The start is shown in the same full date format that onOK tries first, so text left
      // unedited is taken by the first parse attempt.
      _startField.setText( _dateFormat.format( new Date( _startTime ) ) );
      // onOK multiplies whatever number is in this field by the unit selected in _unitCombo, so
      // the value shown is read back in that unit.
      _durationField.setText( String.valueOf( _duration ) );

      _result = false;
      display();

      return( _result );
   }
   
   
   /**
    * Lays out a grid with three rows. Row 0 holds the start label and a start field spanning the
    * rest of the row. Row 1 holds the range label, range field and unit combo. Row 2 holds the
    * button panel across the full width. One constraints object is reused, so every setting not
    * reset for a component carries over from the one before.
    */
   protected void layoutControl()
   {
      // get an easier-to-use reference to the content pane
      // note that default layout on content pane is border layout!
      Container contentPane = getContentPane();

      // define constraints object that will be used throughout this meth
      // we'll be resetting fields constantly, but it still saves work
      GridBagConstraints constraints;
      constraints = new GridBagConstraints();

      // use grid bag layout on this dialog
      contentPane.setLayout( new GridBagLayout() );

      // reset constraints for Start time label
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.insets.top = 20;
      constraints.insets.bottom = 4;
      constraints.insets.left = 15;
      constraints.insets.right = 7;
      constraints.fill = GridBagConstraints.NONE;
      constraints.weightx = 0;
      constraints.weighty = 0;

      SybLabel startLabel = new SybLabel( _resources.getMLString( "3" ) );
      contentPane.add( startLabel, constraints );

      // reset constraints for Chart range label
      constraints.gridy++;
      // Only the top inset changes, so this label keeps column 0, the NORTHWEST anchor and the
      // 15-pixel left inset of the start label; the 20-pixel top gap stays on row 0 alone.
      constraints.insets.top = 0;

      SybLabel durationLabel = new SybLabel( _resources.getMLString( "4" ) );
      contentPane.add( durationLabel, constraints );

      // reset constraints for Start time field
      constraints.gridx++;
      constraints.gridy = 0;
      constraints.insets.top = 20;
      constraints.insets.right = 15;
      constraints.insets.left = 7;
      // REMAINDER makes the start field cover both the range field's column and the combo's
      // column, so it matches the combined width of row 1.
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.weightx = 1;

      _startField = new JTextField( 15 );
      startLabel.setLabelFor( _startField );
      contentPane.add( _startField, constraints );
      
      // reset constraints for Chart range field
      constraints.gridy++;
      // The width drops back to one cell so column 2 of this row is free for the unit combo; fill
      // HORIZONTAL and weightx 1 carry over, so this field takes any extra width.
      constraints.gridwidth = 1;
      constraints.insets.top = 0;
      constraints.insets.right = 7;

      _durationField = new JTextField( 15 );
      durationLabel.setLabelFor( _durationField );
      contentPane.add( _durationField, constraints );
      
      // reset constraints for Chart range time unit combo box
      constraints.gridx++;
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      constraints.fill = GridBagConstraints.NONE;
      // With weightx 0 and fill NONE the combo keeps its preferred size, and the EAST anchor holds
      // it at the right edge.
      constraints.weightx = 0;
      constraints.anchor = GridBagConstraints.EAST;
      constraints.insets.right = 15;
      constraints.insets.left = 0;

      _unitCombo = new TimeUnitComboBox();
      contentPane.add( _unitCombo, constraints );

      // reset constraints for button panel position
      constraints.gridx = 0;
      constraints.gridy++;
      // gridwidth is still REMAINDER from the combo, so the panel spans every column; weighty 1
      // here is the only vertical weight in the grid, so the panel absorbs all extra height.
      constraints.fill = GridBagConstraints.BOTH;
      constraints.insets.top = 20;
      constraints.insets.left = 15;
      constraints.insets.bottom = 10;
      constraints.gridheight = GridBagConstraints.REMAINDER;
      constraints.anchor = GridBagConstraints.SOUTHEAST;
      constraints.weightx = 1;
      constraints.weighty = 1;

      // create and add buttons panel to bottom
      JPanel buttonsPanel = new JPanel();
      buttonsPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );

      SybButton okButton      = getOKButton();
      SybButton cancelButton  = getCancelButton();
      SybButton helpButton    = getHelpButton();

      DialogUtils.makeComponentsSameWidth( new SybButton[] { okButton, cancelButton, helpButton } );

      // create button panel
      buttonsPanel.add( okButton );
      buttonsPanel.add( cancelButton );
      buttonsPanel.add( helpButton );

      contentPane.add( buttonsPanel, constraints );

      // set OK to default button
      getRootPane().setDefaultButton( okButton );
   }
   

   /**
    * Clears _result before the base cancel handling, so showDialog reports false.
    */
   boolean onCancel()
   {
      _result = false;
      return( super.onCancel() );
   }


   boolean onOK()
   {
      String dateString = _startField.getText();
      String durationString = _durationField.getText();
      long sStartTime = _status.getStartTime();
      long sEndTime = _status.getEndTime();

      // parse string as an ISO 8601
      Date date = null;
      // A single ParsePosition serves every attempt. A failed parse returns null and leaves its
      // index at 0, so each later pattern still starts at the beginning. The index is not
      // inspected after a success, so only a leading match is needed and trailing text is ignored.
      ParsePosition pos = new ParsePosition( 0 );
      
      date = _dateFormat.parse( dateString, pos );
      
      if( date == null )
      {
         // try various formats
         String altFormats[] = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd" };
         // A no-argument SimpleDateFormat uses the default locale and is lenient; applyPattern
         // swaps its pattern on each pass of the loop.
         SimpleDateFormat altDateFormat = new SimpleDateFormat();
         
         for( int i=0; date==null && i < altFormats.length; i++ )
         {
            altDateFormat.applyPattern( altFormats[i] );
            date = altDateFormat.parse( dateString, pos );
         }
      }
      
      if( date == null )
      {
         MessageBox.showError( this, _resources.getFormattedString( "11", dateString ) );
         _startField.requestFocus();
         return( false );
      }
      
      long startTime = date.getTime();
      // The start must leave room for at least _minDuration before the session ends. For example,
      // with a session from 0 to 60000 ms and _minDuration 10000, accepted starts run from 0 to
      // 50000, the same bounds the message shows.
      if( startTime < sStartTime || startTime > sEndTime - _minDuration )
      {
         // show min and max
         MessageBox.showError( this,
            _resources.getFormattedString( "13",
               _dateFormat.format( new Date( sStartTime ) ),
               _dateFormat.format( new Date( sEndTime - _minDuration ) ) ) );
         _startField.requestFocus();
         return( false );
      }

      long duration;

      // parse string as simple integer
      int multiple;
      try
      {
         // Integer.valueOf accepts only an optional sign and decimal digits, so spaces, decimals
         // and values beyond the int range all reach the error below.
         multiple = Integer.valueOf( durationString );
      }
      catch( NumberFormatException e )
      {
         MessageBox.showError( this, _resources.getFormattedString( "12", durationString ) );
         _durationField.requestFocus();
         return( false );
      }
      
      // The typed count is scaled by the combo's unit; a zero or negative count gives a duration
      // below any positive _minDuration and is rejected next.
      duration = multiple * _unitCombo.getSelectedUnit();
      
      // The range must be at least _minDuration and must not run past the session end. For
      // example, with start 20000, end 60000 and _minDuration 10000, durations from 10000 to 40000
      // pass, matching the bounds in the message.
      if( startTime + duration > sEndTime || duration < _minDuration )
      {
         // show min max
         MessageBox.showError( this,
            _resources.getFormattedString( "14",
               Long.toString( _minDuration ),
               Long.toString( sEndTime - startTime ) ) );
         _durationField.requestFocus();
         return( false );
      }

      // The stored values change only here, so after any failed attempt getStartTime and
      // getDuration still return what showDialog was given.
      _startTime = startTime;
      _duration = duration;
      _result = true;
      
      // everything OK if we get this far
      return( true );
   }
   
   
   long getStartTime()
   {
      return( _startTime );  
   }
   
   
   long getDuration()
   {
      return( _duration );  
   }
   
   
   // controls
   protected JTextField _startField;
   protected JTextField _durationField;
   protected TimeUnitComboBox _unitCombo;

   // simple date format
   protected DateFormat _dateFormat;

   // this dialog's resource strings
   protected Resources _resources;

   // result durations
   protected long _startTime;
   protected long _duration;
   /**
    * This is the shortest allowed range, set on each showDialog call; onOK also subtracts it from
    * the session end to get the latest allowed start.
    */
   protected long _minDuration;
   /**
    * The session whose start and end times bound both inputs; it is null until showDialog sets it.
    */
   private MLStatus _status = null;

   boolean _result;

}
