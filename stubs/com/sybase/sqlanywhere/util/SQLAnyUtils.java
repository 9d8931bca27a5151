// Stand-in for the maker's com.sybase.sqlanywhere.util.SQLAnyUtils: static helpers for names,
// SQL scripts, profile lists, quoting and file paths.
package com.sybase.sqlanywhere.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SQLAnyUtils
{
    private static final char LIST_SEPARATOR = ',';
    private static final char LIST_ESCAPE = '\\';

    public static boolean equals(Object a, Object b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    // "name (user)", as objects are shown with their owner
    public static String buildNameWithUser(String name, String user)
    {
        return name + " (" + user + ")";
    }

    // Each statement on its own, terminated by a semicolon and a line break.
    public static String buildScript(String[] statements)
    {
        return buildScript(Arrays.asList(statements));
    }

    public static String buildScript(List<String> statements)
    {
        StringBuilder sb = new StringBuilder();
        for (String stmt : statements) {
            if (stmt == null) {
                continue;
            }
            sb.append(stmt.trim()).append(';').append(System.lineSeparator());
        }
        return sb.toString();
    }

    public static String buildProfileIntegerList(int[] values)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(LIST_SEPARATOR);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    public static int[] parseProfileIntegerList(String s)
    {
        ArrayList<String> parts = parseProfileStringListIntoArrayList(s);
        int[] values = new int[parts.size()];
        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = Integer.parseInt(parts.get(i).trim());
            }
            catch (NumberFormatException e) {
                values[i] = 0;
            }
        }
        return values;
    }

    // Items are joined with ','; a ',' or '\' inside an item is escaped with '\'.
    public static String buildProfileStringList(ArrayList list)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(LIST_SEPARATOR);
            }
            String item = String.valueOf(list.get(i));
            for (int j = 0; j < item.length(); j++) {
                char c = item.charAt(j);
                if (c == LIST_SEPARATOR || c == LIST_ESCAPE) {
                    sb.append(LIST_ESCAPE);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static ArrayList<String> parseProfileStringListIntoArrayList(String s)
    {
        ArrayList<String> list = new ArrayList<String>();
        if (s == null || s.length() == 0) {
            return list;
        }
        StringBuilder item = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == LIST_ESCAPE && i + 1 < s.length()) {
                item.append(s.charAt(++i));
            }
            else if (c == LIST_SEPARATOR) {
                list.add(item.toString());
                item.setLength(0);
            }
            else {
                item.append(c);
            }
        }
        list.add(item.toString());
        return list;
    }

    // Escapes every quote (and, if escapeEscape, every escape character) with the escape
    // character; encloses the result in quotes if enclose.
    public static String quote(String s, char quote, char escape, boolean escapeEscape, boolean enclose)
    {
        StringBuilder sb = new StringBuilder(s.length() + 2);
        if (enclose) {
            sb.append(quote);
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == quote || (escapeEscape && c == escape)) {
                sb.append(escape);
            }
            sb.append(c);
        }
        if (enclose) {
            sb.append(quote);
        }
        return sb.toString();
    }

    // runs of white space (line breaks too) become one blank
    public static String compressWhitespace(String s)
    {
        return (s == null) ? null : s.trim().replaceAll("\\s+", " ");
    }

    public static boolean createDirectory(String path)
    {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getCanonicalPath(String path)
    {
        try {
            return new File(path).getCanonicalPath();
        }
        catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static String getDirectoryFromPath(String path)
    {
        String dir = new File(path).getAbsoluteFile().getParent();
        return (dir == null) ? "" : dir;
    }

    public static String getFileFromPath(String path)
    {
        return new File(path).getName();
    }

    public static String getFileWithoutExtensionFromPath(String path)
    {
        String name = getFileFromPath(path);
        int dot = name.lastIndexOf('.');
        return (dot > 0) ? name.substring(0, dot) : name;
    }

    public static boolean isExistingDirectory(String path)
    {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isExistingFile(String path)
    {
        return path != null && new File(path).isFile();
    }
}
