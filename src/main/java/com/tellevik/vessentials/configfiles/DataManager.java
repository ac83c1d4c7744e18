package com.tellevik.vessentials.configfiles;

import com.tellevik.vessentials.vEssentials;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.bukkit.ChatColor;

public class DataManager {

	private FileManager config;

	private File dataFolder;
	private Class<?> dataClazz;
	private String fileName;

	/**
	 * DataManager for a config file in the data folder
	 * @param fileName Config File Name
	 * @param dataFolder Plugin DataFolder
	 * @param dataClazz Class of all Strings or Enums
	 */
	public DataManager(String fileName, File dataFolder, Class<?> dataClazz){
		this.fileName = fileName;
		this.dataFolder = dataFolder;
		this.dataClazz = dataClazz;
	}

	/**
	 * Init all strings
	 */
	private void initStrings(){
		File f = new File(getDataFolder(), fileName);
		config = new FileManager(vEssentials.getInstance(), f);
		for(Field field : dataClazz.getFields()){
			if(field.getType().isAssignableFrom(String.class)){
				try {
					String text = getString(field.getName());
					if(text == null){
						setString(field.getName(), (String)field.get(dataClazz));
					}else{
						field.set(dataClazz, ChatColor.translateAlternateColorCodes('&', text));
					}
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Init all enums
	 */
	private void initEnums(){
		File f = new File(getDataFolder(), fileName);
        config = new FileManager(vEssentials.getInstance(), f);
		for(Field field : dataClazz.getFields()){
			if(field.getType().isEnum()){
                try {
                    final String text = getString(field.getName());
                    if(text == null){
                        setString(field.getName(), field.get(dataClazz).toString());
                    }else{
						field.set(dataClazz, field.getType().getDeclaredMethod("valueOf", String.class).invoke(null, text));
                    }
                } catch (IllegalArgumentException | IllegalAccessException | NoSuchMethodException | SecurityException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    try {
						setString(field.getName(), field.get(dataClazz).toString());
						vEssentials instance = vEssentials.getInstance();
						instance.getConsole().sendMessage("§b[§e" + instance.getDescription().getName() + "§b] §4INFORMATION: §cInvalid type of " + field.getType().getName().replaceAll("([^.]*)\\.", "") + " (" + field.getName() + "). Restore last known valid.");
                    } catch (IllegalArgumentException | IllegalAccessException e1) {
                        e1.printStackTrace();
                    }
				}
			}
		}
	}

	/**
	 * Reload all Strings
	 */
	public void reloadStrings(){
		initStrings();
	}

	/**
	 * Reload all Enums
	 */
	public void reloadEnums(){
		initEnums();
	}

	/**
	 * Get String from Config
	 * @param key Path Name
	 * @return Value
	 */
	private String getString(String key){
		return config.getString(key);
	}

	/**
	 * Set String value in Config
	 * @param key Path Name
	 * @param value New String value
	 */
	private void setString(String key, String value){
		config.setString(key, value);
	}

    /**
     * Get FileManager
     * @return FileManager
     */
    public FileManager getConfig() {
        return config;
    }

    /**
	 * Get Data Folder
	 * @return File
	 */
	public File getDataFolder() {
		return dataFolder;
	}

}
