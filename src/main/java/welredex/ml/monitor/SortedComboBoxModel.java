package welredex.ml.monitor;

import java.text.Collator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Smart combo box model that keeps entries sorted,
 * as specified by the Java Collator class.
 */
class SortedComboBoxModel extends DefaultComboBoxModel
{

    /**
     * Ties go after existing equal entries, so equal strings keep their insertion order. A null
     * obj throws at toString, and each insert scans the list linearly.
     */
    public SortedComboBoxModel() {
        super();
    }
    
    public SortedComboBoxModel(Object items[]) {
        for(int i=0; i< items.length; i++) {
            addElement(items[i]);
        }
    }
    
    public SortedComboBoxModel(Vector v) {
        for(int i=0; i< v.size(); i++ ) {
            addElement(v.get(i));
        }
    }

    /*
     * Inserts the element after all entries that do not sort
     * after it.
     */
    public void addElement(Object obj) {
        Collator c=Collator.getInstance();
        int i=0;
        int num=getSize();
        String objs=obj.toString();
        while( i<num && c.compare(objs, getElementAt(i).toString()) >= 0 ) {
            i++;
        }
        insertElementAt(obj, i);
    }
}
