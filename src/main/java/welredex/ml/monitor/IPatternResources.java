/*
 * Defines the fill pattern identifiers, each the decimal text of an index from 0 to 16, which also
 * serve as keys into the PatternResources bundle.
 */
package welredex.ml.monitor;

/** Keys to the resource bundle containing fill pattern resources. */
interface IPatternResources {

	final static String BUNDLE_NAME = "PatternResources"; //$NON-NLS-1$

	// Pattern identifiers, also used as keys in the PatternResources bundle.
	
	final static String SOLID = Integer.toString(0);
	final static String SMALL_CHECKERS = Integer.toString(1);
	final static String MEDIUM_CHECKERS = Integer.toString(2);
	final static String LARGE_CHECKERS = Integer.toString(3);
	final static String SMALL_HORIZONTAL_STRIPES = Integer.toString(4);
	final static String MEDIUM_HORIZONTAL_STRIPES = Integer.toString(5);
	final static String LARGE_HORIZONTAL_STRIPES = Integer.toString(6);
	final static String SMALL_VERTICAL_STRIPES = Integer.toString(7);
	final static String MEDIUM_VERTICAL_STRIPES = Integer.toString(8);
	final static String LARGE_VERTICAL_STRIPES = Integer.toString(9);
	final static String SMALL_FORWARD_DIAG_STRIPES = Integer.toString(10);
	final static String LARGE_FORWARD_DIAG_STRIPES = Integer.toString(11);
	final static String SMALL_BACKWARD_DIAG_STRIPES = Integer.toString(12);
	final static String LARGE_BACKWARD_DIAG_STRIPES = Integer.toString(13);
	final static String SMALL_CROSS_HATCH = Integer.toString(14);
	final static String MEDIUM_CROSS_HATCH = Integer.toString(15);
	final static String LARGE_CROSS_HATCH = Integer.toString(16);
	
}
