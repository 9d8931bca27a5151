package welredex.ml.monitor;

import javax.swing.JScrollPane;

// a scroll pane with a moveTo(...) method used to move the chart 
// to represent a particular time range
abstract class MoveToScrollPane extends JScrollPane
{
   /**
    * Takes float values, whereas MoveToDialog yields long milliseconds, so callers convert.
    */
   public abstract void moveTo( float range, float chartStart, float rangeStart, float rangeEnd );
}
