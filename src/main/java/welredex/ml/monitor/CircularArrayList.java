package welredex.ml.monitor;

/**
 * A list bounded to a maximum size, kept in a ring buffer.  When it is full, the oldest
 * element is dropped to make room (or the new one refused).  add, remove and clear change
 * the buffer; size, get and indexOf read the contents as of the last update(), so a table
 * model built on it only changes when it is told to.
 */
class CircularArrayList
{
    private Object[] _ring = new Object[16];
    private int _head;          // index of the oldest slot
    private int _count;         // slots in use, holes included
    private int _holes;         // removed elements not yet compacted
    private int _maxSize;
    private boolean _overwriteOldest;

    private Object[] _view = new Object[0];

    CircularArrayList(int maxSize, boolean overwriteOldest)
    {
        _maxSize = maxSize;
        _overwriteOldest = overwriteOldest;
    }

    int size()
    {
        return _view.length;
    }

    Object get(int index)
    {
        return _view[index];
    }

    int indexOf(Object o)
    {
        for (int i = 0; i < _view.length; i++)
        {
            if (_view[i] == o || (o != null && o.equals(_view[i])))
                return i;
        }
        return -1;
    }

    void setMaxSize(int maxSize)
    {
        _maxSize = maxSize;
        trim(maxSize);
    }

    void clear()
    {
        _ring = new Object[16];
        _head = 0;
        _count = 0;
        _holes = 0;
    }

    boolean add(Object o)
    {
        if (_count - _holes >= _maxSize)
        {
            if (!_overwriteOldest)
                return false;
            trim(_maxSize - 1);
        }
        if (_count == _ring.length)
            compact(_ring.length * 2);
        _ring[(_head + _count) % _ring.length] = o;
        _count++;
        return true;
    }

    boolean remove(Object o)
    {
        for (int i = 0; i < _count; i++)
        {
            int slot = (_head + i) % _ring.length;
            if (_ring[slot] != null && (_ring[slot] == o || _ring[slot].equals(o)))
            {
                _ring[slot] = null;
                _holes++;
                return true;
            }
        }
        return false;
    }

    /** Compacts the buffer and publishes its contents to size, get and indexOf. */
    void update()
    {
        compact(_ring.length);
        Object[] view = new Object[_count];
        System.arraycopy(_ring, 0, view, 0, _count);
        _view = view;
    }

    // Drops the oldest elements until at most max remain.
    private void trim(int max)
    {
        while (_count > 0 && (_count - _holes > max || _ring[_head] == null))
        {
            if (_ring[_head] == null)
                _holes--;
            _ring[_head] = null;
            _head = (_head + 1) % _ring.length;
            _count--;
        }
    }

    // Moves the elements, without holes, to the start of a buffer of the given capacity.
    private void compact(int capacity)
    {
        Object[] ring = new Object[Math.max(capacity, 16)];
        int n = 0;
        for (int i = 0; i < _count; i++)
        {
            Object o = _ring[(_head + i) % _ring.length];
            if (o != null)
                ring[n++] = o;
        }
        _ring = ring;
        _head = 0;
        _count = n;
        _holes = 0;
    }
}
