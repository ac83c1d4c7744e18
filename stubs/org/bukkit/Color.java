// Stand-in for the Bukkit 1.12.2 API (org.bukkit.Color) of vEssentials' stand-in server in stubs/.
package org.bukkit;

public final class Color {

	public static final Color WHITE = fromRGB(0xFFFFFF);
	public static final Color SILVER = fromRGB(0xC0C0C0);
	public static final Color GRAY = fromRGB(0x808080);
	public static final Color BLACK = fromRGB(0x000000);
	public static final Color RED = fromRGB(0xFF0000);
	public static final Color MAROON = fromRGB(0x800000);
	public static final Color YELLOW = fromRGB(0xFFFF00);
	public static final Color LIME = fromRGB(0x00FF00);
	public static final Color GREEN = fromRGB(0x008000);
	public static final Color AQUA = fromRGB(0x00FFFF);
	public static final Color TEAL = fromRGB(0x008080);
	public static final Color BLUE = fromRGB(0x0000FF);
	public static final Color NAVY = fromRGB(0x000080);
	public static final Color FUCHSIA = fromRGB(0xFF00FF);
	public static final Color PURPLE = fromRGB(0x800080);
	public static final Color ORANGE = fromRGB(0xFFA500);

	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * Bits above the low 24 are masked off here, while Bukkit throws IllegalArgumentException for
	 * them.
	 */
	public static Color fromRGB(int rgb) {
		return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
}
