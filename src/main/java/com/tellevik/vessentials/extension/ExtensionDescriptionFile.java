/*
 * Reads and holds an extension's descriptor: its name, version, main entry and list of compatible
 * versions. The Reader constructor checks the fields in a fixed order and throws
 * InvalidDescriptionException on the first failure, so an object only comes out of it when every
 * field passed. The second constructor sets the values directly with no checks.
 */
package com.tellevik.vessentials.extension;

import com.tellevik.vessentials.configfiles.FileManager;

import java.beans.ConstructorProperties;
import java.io.Reader;

import org.bukkit.plugin.InvalidDescriptionException;

public class ExtensionDescriptionFile {

    private String name;
    private String version;
    private String main;
    private String[] compatibleVersions;

    public String getName(){
        return this.name;
    }
    public String getVersion(){
        return this.version;
    }

    public String getMain(){
        return this.main;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes an element changes
     * this object too.
     */
    public String[] getCompatibleVersions(){
        return this.compatibleVersions;
    }

    public ExtensionDescriptionFile(Reader reader) throws InvalidDescriptionException {
        if(reader != null){
            FileManager fileManager = new FileManager(null, reader);
            // The checks run as name, version, main, compatible, so the message always names the
            // first missing field even when several are absent.
            if(!fileManager.isString("name")){
                throw new InvalidDescriptionException("Invalid extension.yml! Missing required field (name).");
            }
            if(!fileManager.isString("version")){
                throw new InvalidDescriptionException("Invalid extension.yml! Missing required field (version).");
            }
            if(!fileManager.isString("main")){
                throw new InvalidDescriptionException("Invalid extension.yml! Missing required field (main).");
            }
            if(!fileManager.isString("compatible")){
                throw new InvalidDescriptionException("Invalid extension.yml! Missing required field (compatible).");
            }
            // The value must begin with [ and end with ]; the text between is split on a comma
            // with or without one following whitespace. For [1.12, 1.13] the array is {1.12,
            // 1.13}; [] yields one empty string, and brackets inside the text are removed as well.
            if(fileManager.getString("compatible").startsWith("[") && fileManager.getString("compatible").endsWith("]")){
                this.name = fileManager.getString("name");
                this.version = fileManager.getString("version");
                this.main = fileManager.getString("main");
                // "[a, b,c]" -> {"a", "b", "c"}
                this.compatibleVersions = fileManager.getString("compatible").replace("[","").replace("]","").split("((,\\s)|(,))");
            } else {
                throw new InvalidDescriptionException("Invalid extension.yml! Invalid field (compatible).");
            }
        } else {
            // A null reader is rejected before any field is read, so no partly filled object is
            // produced.
            throw new InvalidDescriptionException("Invalid extension.yml! Does it has one?");
        }
    }

    /**
     * Stores the arguments as given, with no null or format checks; the annotation lists the
     * property names that bean tools use to match these parameters.
     */
    @ConstructorProperties({"name","version","main","compatibleVersions"})
    public ExtensionDescriptionFile(String name, String version, String main, String[] compatibleVersions){
        this.name = name;
        this.version = version;
        this.main = main;
        this.compatibleVersions = compatibleVersions;
    }

}
