// Stand-in for the Bukkit API: the colours that the plug-in uses, each turned into its colour code.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), AQUA('b'), RED('c'), GREEN('a'), DARK_RED('4'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
