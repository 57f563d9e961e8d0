/*
 * Checks how a provider picks its cost explorer, using two minimal explorers that answer every
 * query with an empty result and differ only in the providers they support. A provider must get a
 * new instance of the explorer chosen for it, and a provider with no supporting explorer must
 * throw UnsupportedOperationException.
 */
package de.valtafen.cloud.cost;

import static de.valtafen.cloud.cost.CloudProvider.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.TreeMap;
import org.junit.Test;

public class CloudProviderTest {
    public static class AwsExplorer implements CostExplorer {
        public CostExplorer during(TimeRange timeRange) { return this; }
        public CostExplorer forInstance(String instance) { return this; }
        public CostExplorer forService(String serviceName) { return this; }
        public List<String> getNames() { return List.of(); }
        public TimeSeries getCosts() { return new TimeSeries(new TreeMap<>()); }
        public TimeSeries getUsage(Usage usage) { return getCosts(); }
        public boolean supports(CloudProvider p) { return p == AMAZON_AWS; }
    }

    public static class AwsAndGoogleExplorer extends AwsExplorer {
        /**
         * Supports AWS too, so AMAZON_AWS has two candidates, and the first test fixes which one
         * wins.
         */
        public boolean supports(CloudProvider p) { return p != MICROSOFT_AZURE; }
    }

    @Test
    public void firstListedSupportingExplorerIsChosen() {
        assertEquals(AwsExplorer.class, AMAZON_AWS.getCostExplorer().getClass());
        assertEquals(AwsAndGoogleExplorer.class, GOOGLE_CLOUD.getCostExplorer().getClass());
    }

    @Test
    public void eachCallCreatesNewExplorer() {
        assertNotSame(AMAZON_AWS.getCostExplorer(), AMAZON_AWS.getCostExplorer());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void unsupportedProviderThrows() {
        MICROSOFT_AZURE.getCostExplorer();
    }

    @Test
    public void chainedQueryReturnsCosts() {
        CostExplorer query = GOOGLE_CLOUD.getCostExplorer().during(TimeRange.LAST_7_DAYS).forService("gcs");
        // The empty series shows that the chained calls kept returning the explorer itself.
        assertTrue(query.getCosts().values().isEmpty());
    }
}
