// Stand-in for Bukkit's chat colours: the codes that the plug-ins name, written as § and a code.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), DARK_GRAY('8'), GOLD('6'), GRAY('7'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m');

	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	/** Turns each altChar that is followed by a colour or format code into §. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	public static String stripColor(String text) {
		return text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}
}
