/*
 * What a plugin's native classes share: its instance manager, its messenger and codec, and
 * whether calls to the other side are ignored.
 */
package plugins;

import channel.MessageCodec;

public final class Registrar {

    public final Object instanceManager;
    public final Object binaryMessenger;
    public boolean ignoreCallsToDart;
    private final MessageCodec codec;

    public Registrar(Object instanceManager, Object binaryMessenger, MessageCodec codec) {
        this.instanceManager = instanceManager;
        this.binaryMessenger = binaryMessenger;
        this.codec = codec;
    }

    public MessageCodec codec() {
        return codec;
    }
}
