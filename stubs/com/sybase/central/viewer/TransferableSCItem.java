// Stand-in for the maker's com.sybase.central.viewer.TransferableSCItem: an SCItem on the host clipboard.
package com.sybase.central.viewer;

import com.sybase.central.SCItem;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class TransferableSCItem implements Transferable {
    public static final DataFlavor SCItemFlavor = new DataFlavor(SCItem.class, "SCItem");

    private SCItem _item;

    public TransferableSCItem(SCItem item) {
        _item = item;
    }

    public SCItem getSCItem() {
        return _item;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { SCItemFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return SCItemFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!SCItemFlavor.equals(flavor))
            throw new UnsupportedFlavorException(flavor);
        return _item;
    }
}
