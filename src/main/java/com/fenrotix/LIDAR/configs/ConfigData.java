/*
 * Holds the settings for one configured item, read by Gson from one element of a JSON array. Each
 * field maps to the JSON key of the same name through @SerializedName. The constructor is used to
 * build default entries in code. When Gson fills this class, the constructor is not run, so any
 * key missing from the JSON leaves its field at 0, false or null.
 */
package com.fenrotix.LIDAR.configs;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ConfigData {

    /**
     * The default entries set both of these to 90.
     */
    @SerializedName("maxAngleHeight")
    public float maxAngleHeight;
    @SerializedName("maxAngleWidth")
    public float maxAngleWidth;

    @SerializedName("length")
    public float length;

    /**
     * The default entries use 50 rows and 50 columns.
     */
    @SerializedName("rowsCount")
    public int rowsCount;
    @SerializedName("columnsCount")
    public int columnsCount;

    @SerializedName("particleWidth")
    public float particleWidth;
    @SerializedName("particleHeight")
    public float particleHeight;
    @SerializedName("allDrawingTimeInTicks")
    public int allDrawingTimeInTicks;
    @SerializedName("rotateEachParticle")
    public boolean rotateEachParticle;

    @SerializedName("useNormalRotation")
    public boolean useNormalRotation;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("itemIdName")
    public String itemIdName;

    /**
     * Despite the name, the defaults store a path relative to the game directory here, for example
     * "/LIDAR/texture1.png".
     */
    @SerializedName("itemTextureURL")
    public String itemTextureURL;

    @SerializedName("removeOnCollideMob")
    public boolean removeOnCollideMob;
    @SerializedName("removeOnCollideBlock")
    public boolean removeOnCollideBlock;

    @SerializedName("particleColorDependsOnPlayerPos")
    public boolean particleColorDependsOnPlayerPos;

    /**
     * The default entries use -1 for the first item and 1200 for the second.
     */
    @SerializedName("particleMaxAge")
    public int particleMaxAge;
    /**
     * This is kept as raw text and is not parsed here; the defaults use "0xff_00_00" and an empty
     * string.
     */
    @SerializedName("particleColorOnCollideMob")
    public String particleColorOnCollideMob;
    @SerializedName("collideLiquids")
    public boolean collideLiquids;
    @SerializedName("collidePlants")
    public boolean collidePlants;

    @SerializedName("depthTestBetweenParticles")
    public boolean depthTestBetweenParticles;

    /**
     * This maps locale codes such as "en_US" to display names.
     */
    @SerializedName("nameLocalizations")
    public Map<String, String> nameLocalizations;

    /**
     * Arguments are positional and follow the field order, and the default array in ConfigManager
     * relies on that order. Swapping two parameters of the same type would compile but silently
     * move the values between fields.
     */
    public ConfigData(float maxAngleHeight, float maxAngleWidth, float length, int rowsCount, int columnsCount, float particleWidth, float particleHeight, int allDrawingTimeInTicks, boolean rotateEachParticle, boolean useNormalRotation, String displayName, String itemIdName, String itemTextureURL, boolean removeOnCollideMob, boolean removeOnCollideBlock, boolean particleColorDependsOnPlayerPos, int particleMaxAge, String particleColorOnCollideMob, boolean collideLiquids, boolean collidePlants, boolean depthTestBetweenParticles, Map<String, String> nameLocalizations) {
        this.maxAngleHeight = maxAngleHeight;
        this.maxAngleWidth = maxAngleWidth;
        this.length = length;
        this.rowsCount = rowsCount;
        this.columnsCount = columnsCount;
        this.particleWidth = particleWidth;
        this.particleHeight = particleHeight;
        this.allDrawingTimeInTicks = allDrawingTimeInTicks;
        this.rotateEachParticle = rotateEachParticle;
        this.useNormalRotation = useNormalRotation;
        this.displayName = displayName;
        this.itemIdName = itemIdName;
        this.itemTextureURL = itemTextureURL;
        this.removeOnCollideMob = removeOnCollideMob;
        this.removeOnCollideBlock = removeOnCollideBlock;
        this.particleColorDependsOnPlayerPos = particleColorDependsOnPlayerPos;
        this.particleMaxAge = particleMaxAge;
        this.particleColorOnCollideMob = particleColorOnCollideMob;
        this.collideLiquids = collideLiquids;
        this.collidePlants = collidePlants;
        this.depthTestBetweenParticles = depthTestBetweenParticles;
        this.nameLocalizations = nameLocalizations;
    }
}
