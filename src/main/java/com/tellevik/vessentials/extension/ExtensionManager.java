/*
 * Finds jar files in the plugin's "extensions" data folder, reads each jar's extension.yml, loads
 * the named main class through a new class loader and, when that class directly extends
 * PluginExtension, sets it up and enables it. Enabled extensions go into a static list shared by
 * all instances. The constructor replaces that list, so it must run before loadExtensions, and
 * stopExtensions calls onDisable on each extension in load order. Loading reports a
 * loaded-of-total count and warns about extensions whose compatible versions do not include the
 * running plugin version.
 */
package com.tellevik.vessentials.extension;

import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.plugin.InvalidDescriptionException;

public class ExtensionManager {

    /**
     * Static and replaced by each new manager; getExtensions hands out this same list.
     */
    private static Vector<PluginExtension> extensions;

    public ExtensionManager(){
        extensions = new Vector<>();
    }

    public void loadExtensions(){
        File extDir = new File(vEssentials.getInstance().getDataFolder() + "/extensions");
        // A plain file with the folder's name is deleted so that mkdirs can create the directory.
        if(!extDir.isDirectory()){
            extDir.delete();
        }
        if(!extDir.exists()){
            extDir.mkdirs();
        }
        int loaded = 0;
        int total = 0;
        String incompatible = "";
        for(File f : extDir.listFiles()){
            if(f.getName().endsWith(".jar")){
                total++;
                try {
                    InputStream descStream = readZipFile(f.getAbsolutePath(), "extension.yml");
                    ExtensionDescriptionFile desc = new ExtensionDescriptionFile(descStream == null ? null : new InputStreamReader(descStream));
                    loadExtension(f, desc);
                    // Compatibility is checked only after loading, so an incompatible extension is
                    // still enabled and counted, and only named in the warning.
                    if(!ArrayUtils.contains(desc.getCompatibleVersions(), vEssentials.getInstance().getDescription().getVersion())){
                        if(!incompatible.isEmpty()){
                            incompatible = incompatible + ", ";
                        }
                        incompatible = incompatible + "'" + desc.getName() + "'";
                    }
                    // This counts every jar that threw nothing, including one whose class was
                    // skipped for not directly extending PluginExtension.
                    loaded++;
                } catch (ClassNotFoundException | MalformedURLException e){
                    new InvalidDescriptionException("Invalid extension.yml! Main class not found.").printStackTrace();
                } catch (InvalidDescriptionException e){
                    e.printStackTrace();
                } catch (Exception | Error e){
                    e.printStackTrace();
                }
            }
        }
        vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §7Loaded " + loaded + " of " + total + " extensions.");
        // For example, "'A', 'B', 'C'" becomes "'A', 'B' and 'C'", while a single name has no
        // comma and stays unchanged.
        if(!incompatible.isEmpty()){
            // the last ", " separator becomes " and "
            vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §4§lWARNING: "
                    + "§cThe extension(s) " + incompatible.replaceAll(",\\s([^,]*)$", " and $1") + " might not be compatible with your version of vEssentials.");
        }
    }
    
    public void stopExtensions(){
    	vEssentials.getInstance().getConsole().sendMessage("§b[§e" + vEssentials.getInstance().getDescription().getName() + "§b] §7Disable extensions...");
        for(PluginExtension pluginExtension : extensions){
        	pluginExtension.onDisable();
        }
    }

    private void loadExtension(File jar, ExtensionDescriptionFile desc) throws ClassNotFoundException, MalformedURLException, InstantiationException, IllegalAccessException{
        Class<?> cl = new URLClassLoader(new URL[]{jar.toURL()}, getClass().getClassLoader()).loadClass(desc.getMain());
        // Only direct subclasses pass; a class extending a subclass of PluginExtension is ignored
        // without any error.
        if(cl.getSuperclass().equals(PluginExtension.class)){
            PluginExtension extension = (PluginExtension) cl.newInstance();
            extension.setVEssentials(vEssentials.getInstance());
            extension.setDataFolder(new File(vEssentials.getInstance().getDataFolder(), "/extensions/" + desc.getName()));
            extension.setDescription(desc);
            extensions.add(extension);
            // onEnable runs after the extension is listed and its plugin, data folder and
            // description are set.
            extension.onEnable();
        }
    }

    /**
     * Returns the stream of the first non-directory entry whose name matches exactly, or null if
     * there is none or the jar cannot be read; a null result reaches the description as a null
     * reader.
     */
    private InputStream readZipFile(String zipFilePath, String relativeTargetFilePath){
        try {
            ZipFile zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while (e.hasMoreElements()){
                ZipEntry entry = e.nextElement();
                if(!entry.isDirectory() && entry.getName().equals(relativeTargetFilePath)){
                    return zipFile.getInputStream(entry);
                }
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }
    
    public static Vector<PluginExtension> getExtensions(){
		return extensions;
	}

}
