package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.Color;
import org.bukkit.Material;

/** Colors and data of particles, as the 1.12 particle packet reads them. */
public class ParticleColorUtil {
	
	public enum EnumNoteColor {
		
		Green(0), Yellow(2), Orange(4), Red(6), DeepPink(9), Purple(11), Blue(14), Cyan(18), Lime(22);
		
		private final int noteID;
		
		EnumNoteColor(int noteID) {
			this.noteID = noteID;
		}
		
		public int getNoteID() {
			return noteID;
		}
	}
	
	/** NOTE: 1.12 reads the note from offsetX = note / 24. */
	public static class NoteColor {
		
		private final float valueX;
		
		public NoteColor(int noteId) {
			this.valueX = noteId / 24F;
		}
		
		public float getValueX() {
			return valueX;
		}
		
		public float getValueY() {
			return 0;
		}
		
		public float getValueZ() {
			return 0;
		}
	}
	
	/** REDSTONE and SPELL_MOB: red, green and blue over 255. */
	public static class OrdinaryColor {
		
		private final Color color;
		
		public OrdinaryColor(Color color) {
			this.color = color;
		}
		
		public float getValueX() {
			return color.getRed() / 255F;
		}
		
		public float getValueY() {
			return color.getGreen() / 255F;
		}
		
		public float getValueZ() {
			return color.getBlue() / 255F;
		}
	}
	
	/** Data of BLOCK_CRACK, BLOCK_DUST, FALLING_DUST and ITEM_CRACK. */
	public static class ParticleData {
		
		private final Material material;
		private final byte data;
		
		public ParticleData(Material material, byte data) {
			this.material = material;
			this.data = data;
		}
		
		/** Block state (id | data << 12), then the data ITEM_CRACK reads. */
		@SuppressWarnings("deprecation")
		public int[] getPacketData() {
			return new int[] { material.getId() | data << 12, data };
		}
	}

}
