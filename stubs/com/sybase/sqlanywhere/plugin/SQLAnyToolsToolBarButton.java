// Stand-in for the maker's com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton: the "Tools" tool
// bar button of a provider; it drops down the provider's top-level menu (SCMenuExtender) and sends
// the chosen command to the provider.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCProvider;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.EmbeddedMnemonic;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SQLAnyToolsToolBarButton
{
    public static JComponent createInstance(SCProvider provider)
    {
        JButton button = new JButton(SQLAnyImageLoader.getImageIcon("tools", 1000));
        if (provider instanceof SCMenuExtender) {
            SCMenuExtender extender = (SCMenuExtender) provider;
            button.setToolTipText(_plainText(extender.getTopLevelMenu().getText()));
            button.addActionListener(e -> {
                JPopupMenu popup = new JPopupMenu();
                for (SCMenuItem item : extender.getTopLevelMenu().getItems()) {
                    if (item.getText() == null) {
                        popup.addSeparator();
                    }
                    else {
                        popup.add(_menuItem(extender, item));
                    }
                }
                popup.show(button, 0, button.getHeight());
            });
        }
        else {
            button.setEnabled(false);
        }
        return button;
    }

    private static String _plainText(String text)
    {
        return EmbeddedMnemonic.getEmbeddedMnemonic(text).getTextWithoutMnemonic();
    }

    private static JMenuItem _menuItem(SCMenuExtender extender, SCMenuItem item)
    {
        JMenuItem mi;
        if (item instanceof SCMenu) {
            JMenu menu = new JMenu();
            for (SCMenuItem sub : ((SCMenu) item).getItems()) {
                if (sub.getText() == null) {
                    menu.addSeparator();
                }
                else {
                    menu.add(_menuItem(extender, sub));
                }
            }
            mi = menu;
        }
        else {
            mi = new JMenuItem();
            mi.addActionListener(e -> extender.onCommand(SQLAnySupport.getViewerFrame(), item.getId(), null));
        }
        EmbeddedMnemonic em = EmbeddedMnemonic.getEmbeddedMnemonic(item.getText());
        mi.setText(em.getTextWithoutMnemonic());
        if (em.getIndex() >= 0) {
            mi.setMnemonic(em.getMnemonic());
            mi.setDisplayedMnemonicIndex(em.getIndex());
        }
        mi.setIcon(item.getIcon());
        mi.setToolTipText(item.getHint());
        mi.setEnabled(item.isEnabled());
        return mi;
    }
}
