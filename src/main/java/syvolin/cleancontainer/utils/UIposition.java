/*
 * Places four buttons (sort, lock, container and inventory) in one shared column, from a side
 * label and the current screen's field_22789 and field_22790 values. The constructor does all the
 * work, and the getters hand back the same ButtonPosition objects every time. In every recognised
 * case the rows sit at fixed offsets from half of field_22790: container −2, sort +18, inventory
 * +38 and lock +58, which gives 20 pixels of spacing. Labels that are not recognised leave every
 * coordinate at 0.
 */
package syvolin.cleancontainer.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class UIposition {

    String label;

    ButtonPosition sort;
    ButtonPosition lock;

    ButtonPosition container;
    ButtonPosition inventory;

    public UIposition(String label_, class_437 currentScreen) {

        this.label = label_;
        this.sort = new ButtonPosition();
        this.lock = new ButtonPosition();
        this.container = new ButtonPosition();
        this.inventory = new ButtonPosition();

        // Labels are matched exactly and case-sensitively, and a null label_ throws
        // NullPointerException at this switch.
        switch (label_) {

            case "left":

                // The column sits 108 left of the integer half of field_22789; for example, 320
                // gives 160 − 108 = 52, and 321 also gives 52 because the division truncates.
                this.sort.xPos = (currentScreen.field_22789 / 2) - 108;
                this.sort.yPos = (currentScreen.field_22790 / 2) +18;
                this.lock.xPos = (currentScreen.field_22789 / 2) - 108;
                this.lock.yPos = (currentScreen.field_22790 / 2) +58;
                this.container.xPos = (currentScreen.field_22789 / 2) - 108;
                this.container.yPos = (currentScreen.field_22790 / 2) -2;
                this.inventory.xPos = (currentScreen.field_22789 / 2) - 108;
                this.inventory.yPos = (currentScreen.field_22790 / 2) +38;
                break;

            case "far_left":

                // The column is a fixed 5 pixels, independent of field_22789.
                this.sort.xPos = 5;
                this.sort.yPos = (currentScreen.field_22790 / 2) +18;
                this.lock.xPos = 5;
                this.lock.yPos = (currentScreen.field_22790 / 2) +58;
                this.container.xPos = 5;
                this.container.yPos = (currentScreen.field_22790 / 2) -2;
                this.inventory.xPos = 5;
                this.inventory.yPos = (currentScreen.field_22790 / 2) +38;
                break;

            case "right":

                // The column sits 90 right of the half; for example, 320 gives 160 + 90 = 250.
                this.sort.xPos = (currentScreen.field_22789 / 2) +90;
                this.sort.yPos = (currentScreen.field_22790 / 2) +18;
                this.lock.xPos = (currentScreen.field_22789 / 2) +90;
                this.lock.yPos = (currentScreen.field_22790 / 2) +58;
                this.container.xPos = (currentScreen.field_22789 / 2) +90;
                this.container.yPos = (currentScreen.field_22790 / 2) -2;
                this.inventory.xPos = (currentScreen.field_22789 / 2) +90;
                this.inventory.yPos = (currentScreen.field_22790 / 2) +38;
                break;

            case "far_right":

                // The column is measured from the full field_22789, not from the half; for
                // example, 320 gives 297.
                this.sort.xPos = (currentScreen.field_22789) -23;
                this.sort.yPos = (currentScreen.field_22790 / 2) +18;
                this.lock.xPos = (currentScreen.field_22789) -23;
                this.lock.yPos = (currentScreen.field_22790 / 2) +58;
                this.container.xPos = (currentScreen.field_22789) -23;
                this.container.yPos = (currentScreen.field_22790 / 2) -2;
                this.inventory.xPos = (currentScreen.field_22789) -23;
                this.inventory.yPos = (currentScreen.field_22790 / 2) +38;
                break;

            // All four positions keep their default 0,0, so every button would be drawn at the
            // origin.
            default:
                break;
        }
    }

    /**
     * These return the live objects, so any change a caller makes to them is seen through this
     * instance too.
     */
    public ButtonPosition getSort(){
        return this.sort;
    }

    public ButtonPosition getLock(){
        return this.lock;
    }

    public ButtonPosition getContainer(){
        return this.container;
    }

    public ButtonPosition getInventory(){
        return this.inventory;
    }
}
