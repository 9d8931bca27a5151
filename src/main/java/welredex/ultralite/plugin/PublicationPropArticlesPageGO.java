/*
 * Builds the articles page of the publication properties: a caption label on top and a
 * ULPublicationEditor below it that fills the rest of the panel.
 */
package welredex.ultralite.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
* The articles page of the publication properties.
*/
class PublicationPropArticlesPageGO
extends SQLAnyGridBagPanel
{
    PublicationPropArticlesPageGO()
    {
        SybLabel editorLabel = new SybLabel(
            Support.getString( "PUB_PROP_SENC_ARTICLES" ) );
    
        editor = new ULPublicationEditor();
        // 550 by 350 is only the starting size; weights 1.0 and BOTH fill below let the editor
        // grow, while the label row keeps zero weight.
        editor.setPreferredSize( new Dimension(550,350) );
    
        // Add the controls to the panel.
        add( editorLabel,
            0, 0,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0 );
        add( editor,
            0, 1,
            1, 1,
            1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0 );
    }

    // The UltraLite publication editor.
    ULPublicationEditor editor;
}
