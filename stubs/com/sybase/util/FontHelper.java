// Stand-in for the maker's com.sybase.util.FontHelper: keeps a text component (or a table cell)
// in a font that can display its text, falling back to the logical "Dialog" font (which covers
// the scripts installed) when the component's font lacks some characters.
package com.sybase.util;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

public class FontHelper implements DocumentListener
{
    private JTextComponent _component;
    private Font           _font;

    public FontHelper( JTextComponent component )
    {
        _component = component;
        _font = component.getFont();
        component.getDocument().addDocumentListener( this );
    }

    public void insertUpdate( DocumentEvent e )  { update(); }
    public void removeUpdate( DocumentEvent e )  { update(); }
    public void changedUpdate( DocumentEvent e ) {}

    private void update()
    {
        _component.setFont( fontFor( _font, _component.getText() ) );
    }

    static Font fontFor( Font font, String text )
    {
        if( font == null || text == null || font.canDisplayUpTo( text ) < 0 ) {
            return font;
        }
        return new Font( Font.DIALOG, font.getStyle(), font.getSize() );
    }

    public static TableCellRenderer getTableCellRenderer()
    {
        return new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent( JTable table, Object value, boolean selected,
                                                            boolean focus, int row, int column )
            {
                super.getTableCellRendererComponent( table, value, selected, focus, row, column );
                setFont( fontFor( table.getFont(), getText() ) );
                return this;
            }
        };
    }
}
