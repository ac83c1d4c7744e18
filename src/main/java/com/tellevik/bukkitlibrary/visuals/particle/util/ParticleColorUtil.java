package com.tellevik.bukkitlibrary.visuals.particle.util;

import org.bukkit.Color;
import org.bukkit.Material;

/**
 * Colours and data of particles, as 1.12's particle packet reads them.
 */
public class ParticleColorUtil {
	
	/**
	 * Note particle colours by their note.
	 */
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
	
	/**
	 * The offsets that colour a NOTE particle: 1.12 reads the note from offsetX = note / 24.
	 */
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
	
	/**
	 * The offsets that colour REDSTONE and SPELL_MOB particles: red, green and blue over 255.
	 */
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
	
	/**
	 * The data of BLOCK_CRACK, BLOCK_DUST, FALLING_DUST and ITEM_CRACK particles.
	 */
	public static class ParticleData {
		
		private final Material material;
		private final byte data;
		
		public ParticleData(Material material, byte data) {
			this.material = material;
			this.data = data;
		}
		
		/**
		 * @return the block state (id | data << 12) that the block particles read, then the data that ITEM_CRACK reads after the item id
		 */
		@SuppressWarnings("deprecation")
		public int[] getPacketData() {
			return new int[] { material.getId() | data << 12, data };
		}
	}

}
