/*
 * Base class an extension extends: subclasses supply onEnable and onDisable, while the host
 * plugin, descriptor and data folder arrive through setters. Each getter returns null until its
 * setter has run, so code in onEnable that needs them relies on those setters being called first.
 */
package com.tellevik.vessentials.extension;

import com.tellevik.vessentials.vEssentials;

import java.io.File;

public abstract class PluginExtension {

    private vEssentials vEssentials;
    private ExtensionDescriptionFile description;
    private File dataFolder;

    public abstract void onEnable();

    public abstract void onDisable();

    public com.tellevik.vessentials.vEssentials getVEssentials() {
        return vEssentials;
    }

    public void setVEssentials(com.tellevik.vessentials.vEssentials vEssentials) {
        this.vEssentials = vEssentials;
    }

    public ExtensionDescriptionFile getDescription() {
        return description;
    }

    public void setDescription(ExtensionDescriptionFile description) {
        this.description = description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }
}
