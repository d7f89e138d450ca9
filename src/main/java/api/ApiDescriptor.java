/*
 * Names one API together with the builder and key of its clients.
 */
package api;

import common.ApiClientBuilder;

public final class ApiDescriptor {

    private final String name;
    public final ApiClientBuilder builder;
    public final ApiClientKey key;

    public ApiDescriptor(String name, ApiClientBuilder builder, ApiClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public String getName() {
        return name;
    }
}
