// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.InvalidDescriptionException) of vEssentials' stand-in server in stubs/.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

	private static final long serialVersionUID = 5721389122281775896L;

	public InvalidDescriptionException(String message) {
		super(message);
	}
}
