/*
 * Flutter stand-in: the obfuscated binary messenger, the library's channel.BinaryMessenger
 * with handlers set by channel name.
 */
package za;

import channel.BinaryMessageHandler;
import channel.BinaryMessenger;

public interface f_2 extends BinaryMessenger {

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
