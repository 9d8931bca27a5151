// Stand-in for the maker's com.sybase.central.viewer.TransferableItems: several transferables put on
// the host clipboard at once; its data is the Vector of them.
package com.sybase.central.viewer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

public class TransferableItems implements Transferable {
    public static final DataFlavor TransferableItemsFlavor = new DataFlavor(Vector.class, "SC items");

    private Vector<Transferable> _items = new Vector<Transferable>();

    public void addTransferable(Transferable item) {
        _items.add(item);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { TransferableItemsFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return TransferableItemsFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!TransferableItemsFlavor.equals(flavor))
            throw new UnsupportedFlavorException(flavor);
        return _items;
    }
}
