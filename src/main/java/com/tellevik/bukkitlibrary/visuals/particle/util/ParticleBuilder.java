/*
 * Builds a world-particle packet through reflection on server classes and sends it to players as a
 * scheduled task. The constructor marks whether the effect takes color offsets or extra particle
 * data. Setters then fill in the location, offsets, speed, amount and data. ValuesCalculate
 * applies defaults and builds the packet, and the send methods push that cached packet. So
 * setLocation and ValuesCalculate must run before any send, and run is left to subclasses.
 */
package com.tellevik.bukkitlibrary.visuals.particle.util;

import com.tellevik.bukkitlibrary.visuals.particle.ParticleEff;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class ParticleBuilder extends BukkitRunnable {

    protected ParticleEff particleEff;
    private Location loc;
    private Class<?> nmsEnumParticle;
    /**
     * Only its sign is read, in play; a repeating timer always runs every tick whatever the
     * positive value.
     */
    protected final int intervall;
    private float speed = 1;
    private int amount = 0;
    /**
     * Empty for plain effects; for data effects it stays null until setParticleData, which
     * ValuesCalculate checks.
     */
    private int[] extra;
    private boolean longDistance = true;
    private float offsetX = 0;
    private float offsetY = 0;
    private float offsetZ = 0;
    private boolean hasColor = false;
    private boolean isParticleData = false;
    private ParticleColorUtil.NoteColor noteColor;
    private ParticleColorUtil.OrdinaryColor color;
    private Object packet;
    private Constructor<?> packetConstructor;
    private String packetClassName = "PacketPlayOutWorldParticles";

    public ParticleBuilder(ParticleEff particleEff, int intervall) {

        this.particleEff = particleEff;

        this.intervall = intervall;

        // Color effects carry their color in the three offsets instead of a spread.
        if (particleEff == ParticleEff.NOTE) {

            hasColor = true;

        }

        if (particleEff == ParticleEff.SPELL_MOB || particleEff == ParticleEff.SPELL_MOB_AMBIENT
                || particleEff == ParticleEff.REDSTONE) {

            hasColor = true;

        }

        // These effects need block or item data in the packet's trailing int array.
        if (particleEff == ParticleEff.BLOCK_CRACK || particleEff == ParticleEff.BLOCK_DUST
                || particleEff == ParticleEff.ITEM_CRACK || particleEff == ParticleEff.FALLING_DUST) {

            isParticleData = true;

        } else {

            extra = new int[0];

        }

    }

    /**
     * Overwrites all three offsets, so a later setOffsetX/Y/Z replaces the note color and an
     * earlier one is lost.
     */
    public void setNoteColor(ParticleColorUtil.EnumNoteColor enumNoteColor) {

        noteColor = new ParticleColorUtil.NoteColor(enumNoteColor.getNoteID());

        offsetX = noteColor.getValueX();
        offsetY = noteColor.getValueY();
        offsetZ = noteColor.getValueZ();

    }

    public void setColor(Color color) {

        this.color = new ParticleColorUtil.OrdinaryColor(color);

        offsetX = this.color.getValueX();
        offsetY = this.color.getValueY();
        offsetZ = this.color.getValueZ();

        // Any component at 0 or below becomes -1/255, about -0.0039; for example pure blue gives
        // negative X and Y but keeps its Z.
        if (offsetX <= 0) {

            offsetX = (float) (-1.0 / 255.0);
        }

        if (offsetY <= 0) {

            offsetY = (float) (-1.0 / 255.0);

        }

        if (offsetZ <= 0) {

            offsetZ = (float) (-1.0 / 255.0);

        }

    }

    public void setParticleData(ParticleColorUtil.ParticleData data) {

        extra = data.getPacketData();

    }

    public void setLocation(Location loc) {

        this.loc = loc;

    }

    public void setSpeed(float speed) {

        this.speed = speed;

    }

    /**
     * Boxed parameters are unboxed into primitives, so passing null throws NullPointerException.
     */
    protected void setAmount(Integer amount) {

        this.amount = amount;

    }

    protected void setOffsetX(Float offsetX) {

        this.offsetX = offsetX;

    }

    protected void setOffsetY(Float offsetY) {

        this.offsetY = offsetY;

    }

    protected void setOffsetZ(Float offsetZ) {

        this.offsetZ = offsetZ;

    }

    protected void ValuesCalculate() {

        if (nmsEnumParticle == null) {

            this.nmsEnumParticle = ReflectionAPI.getNmsClass("EnumParticle");

        }

        if (hasColor) {

            if (particleEff == ParticleEff.NOTE) {

                if (noteColor == null) {

                    setNoteColor(ParticleColorUtil.EnumNoteColor.DeepPink);

                }

            } else {

                // Assigns the field directly instead of calling setColor, so the offsets keep
                // their current values (0 unless set).
                if (color == null) {

                    color = new ParticleColorUtil.OrdinaryColor(Color.RED);

                }

                // Runs on every call for colored non-note effects, overriding any amount or speed
                // set earlier.
                setAmount(0);
                setSpeed(1F);

            }
        }

        if (isParticleData) {

            // Returns before the packet is built, so packet keeps its previous value, null on a
            // first call.
            if (extra == null) {

                System.out.println("wrong Funktion use --> newParticle(ParticleEff particleEff, ParticleData data ) <--");
                return;

            }

        }

        try {

            // The constructor is looked up again on every call. loc must be set already, or
            // loc.getX throws NullPointerException.
            this.packetConstructor = ReflectionAPI.getNmsClass(packetClassName).getConstructor(ReflectionAPI.getNmsClass("EnumParticle"), boolean.class,
                    float.class, float.class, float.class, float.class, float.class, float.class, float.class, int.class,
                    int[].class);

            // Builds the enum constant name as the enum class name, a dot, then enumValue or the
            // effect's upper-cased name.
            this.packet = packetConstructor.newInstance(
                    ReflectionAPI.getEnum(
                            (nmsEnumParticle.getName())
                            + "."
                            + (particleEff.enumValue != null ? particleEff.enumValue : particleEff.name().toUpperCase())),
                    longDistance, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount,
                    extra);

        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException
                | SecurityException | InvocationTargetException e) {

            // Failures are only printed; packet keeps whatever it held before.
            e.printStackTrace();

        }

    }

    public void sendAll(Collection<?> pList) {

        // Each element is cast to Player, so any other element type throws ClassCastException
        // mid-loop.
        for (Object p : pList) {

            sendOnePlayer((Player) p);

        }
    }

    public void sendOnePlayer(Player p) {

        ReflectionAPI.sendPacket(p, packet);

    }

    public void play(Plugin plugin) {

        // Zero or negative runs once asynchronously; a positive value repeats every tick with no
        // initial delay.
        if (intervall > 0) {

            runTaskTimerAsynchronously(plugin, 0L, 1L);
        } else {

            runTaskAsynchronously(plugin);

        }

    }

}
