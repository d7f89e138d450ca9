/*
 * Stand-in: a set of event parameters with a timestamp, in protobuf wire format (each parameter
 * as field 1, the timestamp as field 2).
 */
package com.google.android.gms.internal.measurement;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class g1_2 {

    final List<j1_2> params = new ArrayList<>();
    long timestamp;

    public static f1_2 B() {
        return new f1_2();
    }

    public static void y(long timestamp, g1_2 message) {
        message.timestamp = timestamp;
    }

    public byte[] c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream stream = CodedOutputStream.newInstance(out);
        try {
            for (j1_2 param : params) {
                stream.writeByteArray(1, param.bytes());
            }
            stream.writeInt64(2, timestamp);
            stream.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
