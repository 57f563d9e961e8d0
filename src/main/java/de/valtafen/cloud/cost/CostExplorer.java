package de.valtafen.cloud.cost;

import java.util.List;

/**
 * API to get the costs per time spend.
 */
public interface CostExplorer {
    /**
     * Set the time range to explore
     *
     * @param timeRange the time range to use
     * @return this
     */
    CostExplorer during(TimeRange timeRange);

    /**
     * Limit the query to a specific instance id
     *
     * @param instance a valid instance name (otherwise the query is likely to yield no results)
     * @return this
     */
    CostExplorer forInstance(String instance);

    /**
     * Limit the query to the given service
     *
     * @param serviceName the name of the service to limit the query to
     * @return this
     */
    CostExplorer forService(String serviceName);

    /**
     * The filter methods above return this, so one instance collects the query by chaining, and
     * the explorer holds mutable query state. It should not be shared across unrelated queries.
     */
    List<String> getNames();

    TimeSeries getCosts();

    /**
     * Return time spent for the given usage type.
     *
     * @param usage the type of usage to return
     * @return the time spent with the usage in units of the usage type
     */
    TimeSeries getUsage(Usage usage);

    /**
     * Return true if this implementation supports the given cloud provider.
     *
     * @param cloudProvider the cloud provider in question.
     * @return true if the cloud provider is supported, false otherwise.
     */
    boolean supports(CloudProvider cloudProvider);
}
