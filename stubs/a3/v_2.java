/*
 * Obfuscated model-loader registry (outside code, not served): loaders kept by model and data
 * class.
 */
package a3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class v_2 {

    public final HashMap<List<Class<?>>, p_2<?, ?>> loaders = new HashMap<>();

    public p_2<?, ?> a(Class<?> modelClass, Class<?> dataClass) {
        return loaders.get(Arrays.asList(modelClass, dataClass));
    }
}
