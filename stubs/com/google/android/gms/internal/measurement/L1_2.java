/*
 * Obfuscated holder (outside code, not served) of an EditText and its watcher.
 */
package com.google.android.gms.internal.measurement;

import android.text.TextWatcher;
import android.widget.EditText;

public class L1_2 {

    public EditText d;
    public TextWatcher e;
}
