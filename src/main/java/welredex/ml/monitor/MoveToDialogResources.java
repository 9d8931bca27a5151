/*
 * Supplies the English text for the Go To dialog as key/value pairs, which MoveToDialog looks up
 * under the base name MoveToDialogResources. Messages 11 and 12 take the rejected text, while 13
 * and 14 take the lower bound as {0} and the upper as {1}.
 */
package welredex.ml.monitor;

public class MoveToDialogResources extends Resources implements IMoveToDialogResources
{
   public Object[][] getContents()
   {
      return( _contents );
   }

   static final Object[][]
   _contents = new Object[][]
   { 
      {  "1",  "Go To" },
      {  "2",  "This dialog is used to change the current view." },
      {  "3",  "&Start date && time:" },
      {  "4",  "Chart &range:" },
      {  "7",  "Seconds" },
      {  "8",  "Minutes" },
      {  "9",  "Hours" },
      {  "10", "Days" },
      {  "11", "The value '{0}' is not recognized as an ISO 8601 date and time." },
      {  "12", "The value '{0}' is not a valid duration." },
      {  "13", "For this session, the start time must be between {0} and {1}." },
      {  "14", "For this combination of session, start time and Monitor width, the chart range must be between {0} and {1} ms." },
   };

}
