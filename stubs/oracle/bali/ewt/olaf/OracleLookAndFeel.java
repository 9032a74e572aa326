/*
 * Stands in for the look and feel of Oracle Help for Java, which no package registry serves.
 * The help is shown as console text, so this is Swing's Metal look and feel under another name.
 */
package oracle.bali.ewt.olaf;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel {

	public String getName() {
		return "Oracle";
	}

	public String getID() {
		return "Oracle";
	}

	public String getDescription() {
		return "Stand-in for the Oracle look and feel";
	}
}
