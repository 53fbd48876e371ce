/*
 * Holds an x/y pixel pair that UIposition writes directly, since the fields are package-private,
 * and other code reads back.
 */
package syvolin.cleancontainer.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ButtonPosition {

    String buttonLabel;

    int xPos;
    int yPos;

    public int getXPos(){
        return this.xPos;
    }

    public int getYPos(){
        return this.yPos;
    }
}
