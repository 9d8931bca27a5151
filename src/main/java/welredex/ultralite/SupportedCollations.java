/*
 * A fixed table of the collations offered for a new ULTRALITE database, one row per collation.
 */
package welredex.ultralite;

/**
 * The collations an ULTRALITE database can be created with: rows of
 * { collation code, label } (codes are at most 10 characters long).
 */
public class SupportedCollations
{
	/**
	 * Element 0 of each row is the collation code and element 1 its label. There are 20 rows,
	 * sorted by code in plain string order: 874THAIBIN comes after 1257LIT because '8' sorts after
	 * '1', and UTF8BIN comes last.
	 */
	public static final String[][] LIST =
	{
		 { "1250LATIN2",	"Code Page 1250, Windows Latin 2, Central/Eastern European" }
		,{ "1250POL",		"Code Page 1250, Windows Latin 2, Polish" }
		,{ "1251CYR",		"Code Page 1251, Windows Cyrillic" }
		,{ "1252LATIN1",	"Code Page 1252, Windows Latin 1, Western" }
		,{ "1252NOR",		"Code Page 1252, Windows Latin 1, Norwegian" }
		,{ "1252SPA",		"Code Page 1252, Windows Latin 1, Spanish" }
		,{ "1252SWEFIN",	"Code Page 1252, Windows Latin 1, Swedish/Finnish" }
		,{ "1253ELL",		"Code Page 1253, Windows Greek" }
		,{ "1254TRK",		"Code Page 1254, Windows Latin 5, Turkish" }
		,{ "1254TRKALT",	"Code Page 1254, Windows Latin 5, Turkish, I-dot equals I-no-dot" }
		,{ "1255HEB",		"Code Page 1255, Windows Hebrew" }
		,{ "1256ARA",		"Code Page 1256, Windows Arabic" }
		,{ "1257LIT",		"Code Page 1257, Windows Baltic Rim, Lithuanian" }
		,{ "874THAIBIN",	"Code Page 874, Windows Thai, binary ordering" }
		,{ "932JPN",		"Code Page 932, Japanese Shift-JIS with Microsoft extensions" }
		,{ "936ZHO",		"Code Page 936, Simplified Chinese, GB 2312-80 8-bit encoding" }
		,{ "949KOR",		"Code Page 949, Korean KS C 5601-1987 encoding, Wansung" }
		,{ "950ZHO_HK",		"Code Page 950, Traditional Chinese, Big 5 encoding with HKSCS" }
		,{ "950ZHO_TW",		"Code Page 950, Traditional Chinese, Big 5 encoding" }
		,{ "UTF8BIN",		"UTF-8, 8-bit multibyte encoding for Unicode, binary ordering" }
	};
}
