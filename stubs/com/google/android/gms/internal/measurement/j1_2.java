/*
 * Stand-in: one event parameter message, its name and one typed value, in protobuf wire format
 * (name 1, string 2, integer 3, double 4).
 */
package com.google.android.gms.internal.measurement;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class j1_2 {

    String name;
    String stringValue;
    Long longValue;
    Double doubleValue;

    public static i1_2 C() {
        return new i1_2();
    }

    byte[] bytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream stream = CodedOutputStream.newInstance(out);
        try {
            stream.writeString(1, name);
            if (stringValue != null) {
                stream.writeString(2, stringValue);
            }
            if (longValue != null) {
                stream.writeInt64(3, longValue);
            }
            if (doubleValue != null) {
                stream.writeDouble(4, doubleValue);
            }
            stream.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
