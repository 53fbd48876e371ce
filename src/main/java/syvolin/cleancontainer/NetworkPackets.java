/*
 * Defines the four payloads the client sends to ask for a sort or an item move, each carrying only
 * the hotbar-lock flag. Every record pairs a string ID with a codec that writes and reads that
 * flag as a single boolean. Each record returns its ID so the networking layer can find the codec
 * registered for it in CleanContainerClient.
 */
package syvolin.cleancontainer;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class NetworkPackets {
    public static final String MOD_ID = "cleancontainer";

    public record ClickSortInventory(Boolean isHotBarLocked) implements class_8710 {
        /**
         * The ID string joins MOD_ID and the name with no separator, giving
         * "cleancontainerclicksortinventory".
         */
        public static final class_8710.class_9154<ClickSortInventory> ID = class_8710.method_56483(MOD_ID + "clicksortinventory");
        /**
         * Encode and decode each handle exactly one boolean in the same order; the Boolean is
         * unboxed when written, so a null flag would throw.
         */
        public static final class_9139<class_2540, ClickSortInventory> CODEC = class_9139.method_56438((value, buf) -> buf.method_52964(value.isHotBarLocked), buf -> new ClickSortInventory(buf.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Sent by the container screen's sort button; it has the same wire shape as
     * ClickSortInventory.
     */
    public record ClickSortChest(Boolean isHotBarLocked) implements class_8710 {
        public static final class_8710.class_9154<ClickSortChest> ID = class_8710.method_56483(MOD_ID + "clicksortchest");
        public static final class_9139<class_2540, ClickSortChest> CODEC = class_9139.method_56438((value, buf) -> buf.method_52964(value.isHotBarLocked), buf -> new ClickSortChest(buf.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Sent by the to-container button; same one-boolean layout.
     */
    public record ClickToContainer(Boolean isHotBarLocked) implements class_8710 {
        public static final class_8710.class_9154<ClickToContainer> ID = class_8710.method_56483(MOD_ID + "clicktocontainer");
        public static final class_9139<class_2540, ClickToContainer> CODEC = class_9139.method_56438((value, buf) -> buf.method_52964(value.isHotBarLocked), buf -> new ClickToContainer(buf.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Sent by the to-inventory button; same one-boolean layout.
     */
    public record ClickToInventory(Boolean isHotBarLocked) implements class_8710 {
        public static final class_8710.class_9154<ClickToInventory> ID = class_8710.method_56483(MOD_ID + "clicktoinventory");
        public static final class_9139<class_2540, ClickToInventory> CODEC = class_9139.method_56438((value, buf) -> buf.method_52964(value.isHotBarLocked), buf -> new ClickToInventory(buf.readBoolean()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
