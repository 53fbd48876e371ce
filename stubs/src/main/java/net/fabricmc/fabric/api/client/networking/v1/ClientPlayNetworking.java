// Stand-in for Fabric API's ClientPlayNetworking: send encodes the payload with its C2S codec, decodes it on the stand-in integrated server and hands it to the receiver of its id, with the server's player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139 codec = PayloadTypeRegistry.playC2S().get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for C2S play");
        }
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.getReceiver(id);
        if (handler == null) {
            throw new IllegalStateException("The server has no receiver for " + id);
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_3222 player = class_310.method_1551().serverPlayer;
        handler.receive((class_8710) codec.decode(buf), () -> player);
    }
}
