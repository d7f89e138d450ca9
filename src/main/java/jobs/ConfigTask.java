/*
 * Config work of the ads loader run as a call; kind 14 returns the SDK config.
 */
package jobs;

import com.google.ads.interactivemedia.v3.impl.G_2;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;

import java.util.concurrent.Callable;

public class ConfigTask implements Callable<Object> {

    private final int kind;
    private final zzbu config;

    public ConfigTask(int kind, G_2 loader, zzbu config, boolean refresh) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object call() {
        return kind == 14 ? config : null;
    }
}
