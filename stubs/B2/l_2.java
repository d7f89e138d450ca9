/*
 * Flutter stand-in: the obfuscated stream handler; on listen it hands the channel's sink to its
 * queuing sink, and on cancel takes it back.
 */
package B2;

import A2.s_2;

import za.i_2;

public class l_2 {

    private final s_2 sink;

    public l_2(int kind, s_2 sink) {
        this.sink = sink;
    }

    public void onListen(i_2.Sink channelSink) {
        sink.a(channelSink);
    }

    public void onCancel() {
        sink.a(null);
    }
}
