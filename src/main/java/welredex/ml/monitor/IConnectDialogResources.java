package welredex.ml.monitor;

/** Keys to the resource bundle containing text and other resources for the connect dialog. */
interface IConnectDialogResources {

	final static String BUNDLE_NAME = "ConnectDialogResources"; //$NON-NLS-1$
	
	/**
	 * Keys sit in ranges (1–2, 10–13, 20–21, 30–45, 50–67) with unused numbers between them. A new
	 * key must take a free number, or it reads an existing entry's text.
	 */
	final static String TITLE = "1";                 //$NON-NLS-1$
	final static String ACCESSIBLE_DESCRIPTION = "2"; //$NON-NLS-1$

	final static String LABEL_ABOUT_MLUSERID = "10"; //$NON-NLS-1$
	final static String LABEL_MLUSERID = "11"; //$NON-NLS-1$
	final static String LABEL_MLPASSWORD = "13"; //$NON-NLS-1$
	
	final static String LABEL_ABOUT_MLHOST = "20"; //$NON-NLS-1$
	final static String LABEL_MLHOST = "21"; //$NON-NLS-1$
	
	final static String LABEL_PROTOCOL = "30"; //$NON-NLS-1$
	final static String STR_TCPIP = "31"; //$NON-NLS-1$
	final static String STR_TLS = "32"; //$NON-NLS-1$
	final static String STR_HTTP = "33"; //$NON-NLS-1$
	/**
	 * "34" is skipped between the HTTP and HTTPS keys, and no constant in this interface uses it.
	 */
	final static String STR_HTTPS = "35"; //$NON-NLS-1$
	final static String LABEL_PORT = "36"; //$NON-NLS-1$

	final static String LABEL_ENCRYPTION = "37"; //$NON-NLS-1$
	final static String STR_RSA = "38"; //$NON-NLS-1$
	final static String STR_RSA_FIPS = "39"; //$NON-NLS-1$
	final static String STR_ECC = "40"; //$NON-NLS-1$

	final static String STREAM_PARAMETERS = "45"; //$NON-NLS-1$
	
	final static String ERR_INVALID_PORT = "50"; //$NON-NLS-1$
	final static String ERR_INVALID_PROTOCOL = "51"; //$NON-NLS-1$
	final static String ERR_INVALID_USERID_OR_PASSWORD = "52"; //$NON-NLS-1$
	final static String ERR_USERID_ALREADY_IN_USE = "53"; //$NON-NLS-1$
	final static String ERR_AUTHENTICATION_READ = "54"; //$NON-NLS-1$
	final static String ERR_AUTHENTICATION_IO = "55"; //$NON-NLS-1$
	final static String ERR_CONNECT_NO_CONNECTION = "60"; //$NON-NLS-1$
	final static String ERR_INVALID_USER = "61"; //$NON-NLS-1$
	final static String ERR_INVALID_HOST = "62"; //$NON-NLS-1$
	final static String ERR_CERT_NOT_SET = "63"; //$NON-NLS-1$

	final static String LABEL_CERTIFICATE = "64"; //$NON-NLS-1$
	final static String BUTTON_BROWSE = "65"; //$NON-NLS-1$
	final static String ALL_FILE_DESCRIPTION = "66"; //$NON-NLS-1$
	final static String CRT_FILE_DESCRIPTION = "67"; //$NON-NLS-1$
	
}
