/*
 * Shows modal error, warning-confirmation and information dialogs through SybOptionPane, taking
 * each title and button label from the "GeneralResources" bundle and picking the icon with a
 * JOptionPane message type.
 */
package welredex.ml.monitor;

import com.sybase.util.SybOptionPane;

import java.awt.Component;

import javax.swing.JOptionPane;

/*friendly*/ class MessageBox {
	/*friendly, static*/ static void showError(Component parent, String msg) {
    	SybOptionPane.showMessageDialog( parent, msg, 
    		Resources.getResources( "GeneralResources" ).getMLString( "12" ),
    		JOptionPane.ERROR_MESSAGE );
    }

	/*friendly, static*/ static boolean showWarningConfirmation(Component parent, String msg) {
		// Passes false, so this form starts on the second button rather than the first.
		return showWarningConfirmation( parent, msg, false );
	}
	
	/*friendly, static*/ static boolean showWarningConfirmation(Component parent, 
															String msg,
															boolean buttonYesDefault) {
		Resources res = Resources.getResources( "GeneralResources" );
		String title = res.getMLString( "01" );
		Object[] options = { res.getMLString( "35" ), res.getMLString( "36" ) };
		// Choosing options[1] when buttonYesDefault is false makes the second button the initial
		// selection.
		Object firstOption = buttonYesDefault ? options[0] : options[1];
		int res2 = SybOptionPane.showOptionDialog( parent, msg, title,
												JOptionPane.YES_NO_OPTION,
												JOptionPane.WARNING_MESSAGE,
												null,     //don't use a custom Icon
												options,  //the titles of buttons
												firstOption); //default button title
		// Only a result equal to YES_OPTION counts as confirmation; any other result gives false.
		return res2 == JOptionPane.YES_OPTION;
	}

	/*friendly, static*/ static void showInformation(Component parent, String msg) {
    	SybOptionPane.showMessageDialog( parent, msg, 
    		Resources.getResources( "GeneralResources" ).getMLString( "01" ),
    		JOptionPane.INFORMATION_MESSAGE );
    }

}
