// Stand-in: ServerMessageEvents
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerMessageEvents {
    Event<ChatMessage> CHAT_MESSAGE = new Event<>(listeners -> (message, sender, params) -> listeners.forEach(l -> l.onChatMessage(message, sender, params)));
    interface ChatMessage { void onChatMessage(class_7471 message, class_3222 sender, Object params); }
}
