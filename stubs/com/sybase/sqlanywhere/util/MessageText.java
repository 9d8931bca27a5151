// Stand-in for the maker's com.sybase.sqlanywhere.util.MessageText: replaces each place-holder
// {n} of a pattern by String.valueOf(args[n]); everything else (quotes too) is kept literally.
package com.sybase.sqlanywhere.util;

public class MessageText
{
    public static String format(String pattern, Object[] args)
    {
        if (pattern == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(pattern.length() + 32);
        int i = 0;
        int n = pattern.length();
        while (i < n) {
            char c = pattern.charAt(i);
            int close = (c == '{') ? pattern.indexOf('}', i + 1) : -1;
            if (close > i + 1) {
                String num = pattern.substring(i + 1, close);
                if (num.length() < 10 && num.chars().allMatch(Character::isDigit)) {
                    int idx = Integer.parseInt(num);
                    if (args != null && idx < args.length) {
                        sb.append(String.valueOf(args[idx]));
                        i = close + 1;
                        continue;
                    }
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
