// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner: a JSpinner over an
// integer range.
package com.sybase.sqlanywhere.util;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SQLAnyIntegerSpinner extends JSpinner
{
    public SQLAnyIntegerSpinner(int value, int min, int max)
    {
        super(new SpinnerNumberModel(Math.max(min, Math.min(max, value)), min, max, 1));
    }

    public int getIntValue()
    {
        return ((Number) getValue()).intValue();
    }

    public JFormattedTextField getTextField()
    {
        return ((JSpinner.DefaultEditor) getEditor()).getTextField();
    }
}
