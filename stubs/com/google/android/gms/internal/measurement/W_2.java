/*
 * IPC stand-in: receives a result bundle from the measurement service.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface W_2 {

    void a(Bundle result);
}
