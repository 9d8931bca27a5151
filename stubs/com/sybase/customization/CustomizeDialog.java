// Stand-in for the maker's com.sybase.customization.CustomizeDialog: a modal dialog with a tab per
// added Customizable and OK/Cancel; OK saves every page.
package com.sybase.customization;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class CustomizeDialog extends JDialog
{
    private final JTabbedPane _tabs = new JTabbedPane();
    private final ArrayList<Customizable> _customizables = new ArrayList<Customizable>();

    public CustomizeDialog(Frame parent)
    {
        super(parent, true);
        JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
        JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        ok.addActionListener(e -> {
            for (Customizable c : _customizables) {
                c.saveCustomization();
            }
            dispose();
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getRootPane().setDefaultButton(ok);
        getContentPane().add(_tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // null (nothing to customize) adds no page
    public void addCustomizationPages(Customizable customizable)
    {
        if (customizable == null) {
            return;
        }
        _customizables.add(customizable);
        _tabs.addTab(customizable.getCustomizationTitle(), customizable.getCustomizationPage());
        setTitle(customizable.getCustomizationTitle());
        pack();
        setLocationRelativeTo(getOwner());
    }
}
