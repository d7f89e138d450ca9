/*
 * Flutter stand-in: the obfuscated method codec, the library's in-process codec.
 */
package Pa;

import channel.InProcessCodec;
import channel.MessageCodec;

public final class m {

    public static final MessageCodec a = new InProcessCodec();

    private m() {
    }
}
