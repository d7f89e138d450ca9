/*
 * Runs a supplier as a call; kind 7 returns what it supplies.
 */
package jobs;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class SupplierTask implements Callable<Object> {

    private final int kind;
    private final Object supplier;

    public SupplierTask(int kind, Object supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public Object call() {
        return kind == 7 ? ((Supplier) supplier).get() : null;
    }
}
