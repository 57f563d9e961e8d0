package de.valtafen.cloud.cost;

import java.util.ServiceLoader;

/**
 * Cloud providers that may be explored for cost and usage.
 */
public enum CloudProvider {
    AMAZON_AWS,
    GOOGLE_CLOUD,
    MICROSOFT_AZURE;

    /**
     * Return the cost explorer for this cloud provider.
     * Loads the first cost explorer using SPI that supports this cloud provider.
     *
     * @return the cost explorer for this cloud provider;
     * @throws UnsupportedOperationException if no cost explorer could be found.
     */
    public CostExplorer getCostExplorer() {
        ServiceLoader<CostExplorer> loader = ServiceLoader.load(CostExplorer.class);
        // A new loader per call means each call creates a fresh explorer, so filter state never
        // carries over. The stream is lazy: providers are created only until one matches, and
        // discovery order picks among several.
        return loader.stream()
                .map(ServiceLoader.Provider::get)
                .filter(costExplorer -> costExplorer.supports(this))
                .findFirst()
                .orElseThrow(UnsupportedOperationException::new);
    }
}
