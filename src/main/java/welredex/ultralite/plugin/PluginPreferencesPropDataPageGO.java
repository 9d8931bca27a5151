package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
    This class maintains a SQLAnyGridBagPanel for the Plug-In Preferences
    property page. This one is for the Table Data page.

*/
class PluginPreferencesPropDataPageGO extends SQLAnyGridBagPanel {

    //    INSTANCE FIELDS

    /**
        The radio button for the system font.
    */
    SybRadioButton  systemFont;

    /**
        The radio button for the editor font.
    */
    SybRadioButton  editorFont;

    /**
        The radio button for the custom font.
    */
    SybRadioButton  customFont;

    /**
        The text field showing the name of the custom font.
    */
    SQLAnyTextField fontName;

    /**
        The button to show the font browser.
    */
    SybButton browseFont;

    private Font        _customFontObject = null;


    //    CONSTRUCTORS

    PluginPreferencesPropDataPageGO() {

        // Create the labels for the group of radio buttons.

        JPanel   radioPanel = new JPanel();
        // Label, the three radio buttons and the font row are stacked vertically.
        radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
        
        // JAVA FORM LABEL

        SybLabel panelLabel =
            new SybLabel(Support.getString("PLUGINPREF_PROP_DATA_WHICH_FONT"));

        systemFont =
            new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_SYSTEM_FONT"));
        editorFont =
            new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_EDITOR_FONT"));
        customFont =
            new SybRadioButton(Support.getString("PLUGINPREF_PROP_DATA_CUSTOM_FONT"));

        // The group allows only one of the three font choices to be selected at a time.
        ButtonGroup group = new ButtonGroup();
        group.add(systemFont);
        group.add(editorFont);
        group.add(customFont);

        //  JAVA FORM TEXTFIELD
        fontName = new SQLAnyTextField(20);

        // Set the field to allow only 1 line to show.
        Dimension prefSize = fontName.getPreferredSize();
        // Capping the maximum height at the preferred height stops BoxLayout from stretching the
        // one-line field vertically.
        Dimension maxSize = fontName.getMaximumSize();
        maxSize.height = prefSize.height;
        fontName.setMaximumSize(maxSize);

        // user should only be able to select font via the Browse button.
        fontName.setEditable(false);
        
        // JAVA FORM BUTTON
        browseFont =
            new SybButton(Support.getString("PLUGINPREF_PROP_DATA_BROWSE_FONT"));

        // The system font is the initial choice until the saved preference is applied.
        systemFont.setSelected(true);

        radioPanel.add(panelLabel);
        radioPanel.add(systemFont);
        radioPanel.add(editorFont);
        radioPanel.add(customFont);

        JPanel spacerPanel = new JPanel();
        // The 16-pixel left border indents the font row under the radio buttons.
        spacerPanel.setBorder(BorderFactory.createEmptyBorder(0, 16, 0, 0));
        spacerPanel.setLayout(new BoxLayout(spacerPanel, BoxLayout.X_AXIS));
        spacerPanel.add(fontName);
        spacerPanel.add(Box.createHorizontalStrut(10));
        spacerPanel.add(browseFont);
        // A JPanel is centered by default. Left alignment lines this row up with the radio buttons
        // in the vertical BoxLayout.
        spacerPanel.setAlignmentX(LEFT_ALIGNMENT);
        radioPanel.add(spacerPanel);

        // A grid width of 0 is GridBagConstraints.REMAINDER, so the group spans the full width.
        add(radioPanel, 0, 0, 0, 1,
            1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS, 0, 0);

        // push everything up
        add(Box.createVerticalGlue(), 0, 1, 0, 0,
            1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS, 0, 0);
    }
}
