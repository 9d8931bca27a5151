// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyTextUserData: a text cell value that
// also carries an object of the caller.
package com.sybase.sqlanywhere.util;

public class SQLAnyTextUserData
{
    public String text;
    public Object userData;

    public SQLAnyTextUserData(String text, Object userData)
    {
        this.text = text;
        this.userData = userData;
    }

    public String toString()
    {
        return text;
    }
}
