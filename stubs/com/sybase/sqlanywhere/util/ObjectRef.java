// Stand-in for the maker's com.sybase.sqlanywhere.util.ObjectRef: an out-parameter holder.
package com.sybase.sqlanywhere.util;

public class ObjectRef
{
    public Object object;

    public ObjectRef()
    {
    }
}
