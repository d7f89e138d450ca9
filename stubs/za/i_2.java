/*
 * Flutter stand-in: the obfuscated event channel. A decoded message is a list of a method and
 * its arguments; "listen" hands the handler a sink whose events are sent, encoded, on the channel,
 * and "cancel" stops them.
 */
package za;

import Pa.n_2;

import channel.MessageCodec;

import java.util.List;

public class i_2 {

    private final f_2 messenger;
    private final String name;
    private final MessageCodec codec;

    public i_2(f_2 messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public interface Sink {

        void success(Object event);
    }

    public void a(n_2 handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            Object call = codec.decode(message);
            if (call instanceof List && ((List<?>) call).size() == 2) {
                Object method = ((List<?>) call).get(0);
                Object arguments = ((List<?>) call).get(1);
                if ("listen".equals(method)) {
                    handler.onListen(arguments, event -> messenger.send(name, codec.encode(event), null));
                } else if ("cancel".equals(method)) {
                    handler.onCancel(arguments);
                }
            }
            reply.reply(null);
        });
    }
}
